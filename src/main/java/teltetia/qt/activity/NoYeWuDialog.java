/*
 * Builds a title-less dialog that tells the user the service has not been opened in their area,
 * with one button that places a call and one that puts it off. Both buttons and the back key
 * finish the owning NoYeWuActivity. The constructor sets all texts and the window size.
 */
package teltetia.qt.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import teltetia.qt.R;

final class NoYeWuDialog extends Dialog implements View.OnClickListener
{
	/**
	 * The activity supplies the display size and is the one finished; paramContext themes the
	 * dialog and is kept in context.
	 */
	public NoYeWuDialog(NoYeWuActivity paramNoYeWuActivity,Context paramContext)
	{
		 super(paramContext, R.style.listener_activity_dialog);
		  activity=paramNoYeWuActivity;
		  this.context = paramContext;
		  // It must be requested before setContentView.
		  requestWindowFeature(Window.FEATURE_NO_TITLE);
		  setContentView(R.layout.loading_battery);
		  // The layout must hold views with these four ids, or findViewById returns null and the
		  // calls after it fail.
		  this.consultButton = ((Button)this.findViewById(R.id.confirmButton));
		  this.cancelButton = ((Button)this.findViewById(R.id.cancelButton));
		  this.contentText = ((TextView)this.findViewById(R.id.contentText));
		  this.titleText = ((TextView)this.findViewById(R.id.titleText));
		  this.consultButton.setOnClickListener(this);
		  this.cancelButton.setOnClickListener(this);
		  this.cancelButton.setText("以后再说");
		  this.consultButton.setText("开通咨询");
		  this.titleText.setText("提示");
		  this.contentText.setText("对不起，您所在的地区运营商未开通就业维权服务。详情可咨询当地运营商。");
		  Display localDisplay = paramNoYeWuActivity.getWindowManager().getDefaultDisplay();
		  this.window = getWindow();
		  WindowManager.LayoutParams localLayoutParams = this.window.getAttributes();
		  // Zero offsets leave the dialog where the theme's gravity places it.
		  localLayoutParams.x = 0;
		  localLayoutParams.y = 0;
		  // Sizes are fractions of the screen, truncated to int: on a 720 x 1280 display the
		  // dialog is 512 high (0.4 x 1280) and 684 wide (0.95 x 720).
		  int i = (int)(0.4D * localDisplay.getHeight());
		  localLayoutParams.height = i;
		  int j = (int)(0.95D * localDisplay.getWidth());
		  localLayoutParams.width = j;
		  localLayoutParams.alpha = 1.0F;
		  this.window.setAttributes(localLayoutParams);
	}

	private Context context;
	  private Button cancelButton;
	  private Button consultButton;
	  private TextView contentText;
	  private TextView titleText;
	  private Window window;

	  public final void onClick(View paramView){
	    switch (paramView.getId())
	    {
	    // Clicks from any other view do nothing.
	    default:
	      break;
	    
	    // after placing the call the activity is closed as well
	    case R.id.confirmButton:
	      // ACTION_CALL dials at once instead of opening the dialer, and it needs the CALL_PHONE
	      // permission.
	      Intent localIntent = new Intent();
	      localIntent.setAction("android.intent.action.CALL");
	      localIntent.setData(Uri.parse("tel:4000000000"));
	      this.activity.startActivity(localIntent);
	    
	    case R.id.cancelButton:
	      this.activity.finish();
	    }
	  }

	  public final boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
	  {
	    // The activity is finished, and the dialog's normal back handling still
	    // runs.
	    if (paramInt == KeyEvent.KEYCODE_BACK)
	      this.activity.finish();
	    return super.onKeyDown(paramInt, paramKeyEvent);
	  }
	  NoYeWuActivity activity;
}
