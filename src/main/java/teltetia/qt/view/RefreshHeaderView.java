/*
 * Header for a pull-to-refresh list, with a status text, a direction arrow and a progress bar. The
 * constructor inflates the layout into this view and prepares two 150 ms rotations. showPullState
 * and showReleaseState use them to turn the arrow between 0 and −180 degrees, and showLoadingState
 * swaps the arrow for the spinner. reset restores the pull text and the arrow. The three texts are
 * fixed at construction.
 */
package teltetia.qt.view;

import android.view.View;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import teltetia.qt.R;

public final class RefreshHeaderView extends FrameLayout
{
  private final ImageView arrowView;
  private final ProgressBar progressBar;
  private String pullText;
  private final TextView textView;
  private String loadingText;
  private final Animation rotateUpAnimation;
  private final Animation rotateDownAnimation;
  private String releaseText;

  public RefreshHeaderView(final Context context, final int mode, final String releaseText, final String pullText, final String loadingText)
  {
    super(context);
    // Inflating with this view as root attaches the layout to the header, so root is the header
    // itself.
    ViewGroup root = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.pull_torefresh, this);
    this.textView = ((TextView)root.findViewById(R.id.pull_to_refresh_text));
    this.arrowView = ((ImageView)root.findViewById(R.id.pull_to_refresh_image));
    this.progressBar = ((ProgressBar)root.findViewById(R.id.pull_to_refresh_progress));
    LinearInterpolator interpolator = new LinearInterpolator();
    // Pivot type 1 is Animation.RELATIVE_TO_SELF, so both pivots sit at the arrow's centre.
    this.rotateUpAnimation = new RotateAnimation(0.0F, -180.0F, 1, 0.5F, 1, 0.5F);
    this.rotateUpAnimation.setInterpolator(interpolator);
    this.rotateUpAnimation.setDuration(150L);
    // fillAfter keeps the arrow at its end angle after the animation stops, instead of snapping
    // back.
    this.rotateUpAnimation.setFillAfter(true);
    this.rotateDownAnimation = new RotateAnimation(-180.0F, 0.0F, 1, 0.5F, 1, 0.5F);
    this.rotateDownAnimation.setInterpolator(interpolator);
    this.rotateDownAnimation.setDuration(150L);
    this.rotateDownAnimation.setFillAfter(true);
    this.releaseText = releaseText;
    this.pullText = pullText;
    this.loadingText = loadingText;
    // Mode 2 breaks out of the switch to set the up arrow below; any other mode gets the down
    // arrow and returns early.
    switch (mode)
    {
    default:
      this.arrowView.setImageResource(R.drawable.pull_to_refresh_arrow_down);
      return;
    case 2:
    }
    this.arrowView.setImageResource(R.drawable.pull_to_refresh_arrow_up);
  }

  public final void reset()
  {
    this.textView.setText(this.pullText);
    this.arrowView.setVisibility(View.VISIBLE);
    this.progressBar.setVisibility(View.GONE);
  }

  public final void setTextColor(final int color)
  {
    this.textView.setTextColor(color);
  }

  public final void showReleaseState()
  {
    this.textView.setText(this.releaseText);
    this.arrowView.clearAnimation();
    this.arrowView.startAnimation(this.rotateUpAnimation);
  }

  public final void showLoadingState()
  {
    this.textView.setText(this.loadingText);
    this.arrowView.clearAnimation();
    // INVISIBLE keeps the arrow's space in the layout; reset makes the arrow visible again.
    this.arrowView.setVisibility(View.INVISIBLE);
    this.progressBar.setVisibility(View.VISIBLE);
  }

  public final void showPullState()
  {
    this.textView.setText(this.pullText);
    this.arrowView.clearAnimation();
    this.arrowView.startAnimation(this.rotateDownAnimation);
  }
}
