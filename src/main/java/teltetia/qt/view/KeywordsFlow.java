package teltetia.qt.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Hot words of the job search, scattered one per row at random places. showKeywords fades the
 * words on screen out and the collected ones in; a tap hands the word's TextView to the item
 * listener.
 */
public class KeywordsFlow extends FrameLayout {
	private static final long DURATION = 800L;
	private static final int[] HORIZONTAL = { Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT };
	private final List<String> keywords = new ArrayList<String>();
	private final Random random = new Random();
	private View.OnClickListener itemClickListener;

	public KeywordsFlow(Context context) {
		super(context);
	}

	public KeywordsFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KeywordsFlow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** Starts empty: no pending words and no words on screen. */
	public void init() {
		keywords.clear();
		removeAllViews();
	}

	public void addKeyword(String keyword) {
		keywords.add(keyword);
	}

	/** Forgets the words collected for the next showKeywords; the shown ones stay until then. */
	public void clearKeywords() {
		keywords.clear();
	}

	public void setOnItemClickListener(View.OnClickListener listener) {
		this.itemClickListener = listener;
	}

	public void showKeywords() {
		for (int i = getChildCount() - 1; i >= 0; i--) {
			View old = getChildAt(i);
			if (old.getVisibility() != View.VISIBLE) {
				removeViewAt(i);
			} else if (old instanceof TextView) {
				AlphaAnimation out = new AlphaAnimation(1f, 0f);
				out.setDuration(DURATION);
				out.setAnimationListener(new HideViewAnimationListener(this, (TextView) old));
				old.startAnimation(out);
			}
		}
		if (keywords.isEmpty())
			return;
		float density = getResources().getDisplayMetrics().density;
		int rowHeight = getHeight() > 0 ? getHeight() / keywords.size() : (int) (20 * density);
		for (int i = 0; i < keywords.size(); i++) {
			TextView word = new TextView(getContext());
			word.setText(keywords.get(i));
			word.setTextSize(14 + random.nextInt(9));
			word.setTextColor(Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160)));
			word.setSingleLine(true);
			word.setOnClickListener(itemClickListener);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, HORIZONTAL[random.nextInt(HORIZONTAL.length)] | Gravity.TOP);
			params.topMargin = i * rowHeight;
			params.leftMargin = params.rightMargin = random.nextInt((int) (24 * density) + 1);
			addView(word, params);
			AlphaAnimation in = new AlphaAnimation(0f, 1f);
			in.setDuration(DURATION);
			word.startAnimation(in);
		}
	}
}
