/*
 * Warns before a call that the other party is not a townsman, so normal charges apply. The confirm
 * button continues the call: it dials the stored phone, records the call, then falls through to
 * the cancel case to dismiss. Cancel only dismisses, and other ids are ignored. The townsman must
 * not be null and the context must be an Activity, because the constructor dereferences and casts
 * them.
 */
package teltetia.qt.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import teltetia.qt.R;
import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;

public final class NonTownsmanCallDialog extends Dialog implements View.OnClickListener
{
  private Context context;
  private String phone = "";
  private Button callButton, cancelButton;
  private TextView titleView, messageView;
  private Townsman townsman;
  private Window window = null;

  public NonTownsmanCallDialog(final Context context, final Townsman townsman)
  {
    super(context, R.style.MyDialog);
    this.context = context;
    this.phone = townsman.getPhone();
    this.townsman = townsman;
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.kkd_dialog);
    callButton = (Button)findViewById(R.id.confirmDialogBtn);
    cancelButton = (Button)findViewById(R.id.cancelDialogBtn);
    messageView = (TextView)findViewById(R.id.messageTxt);
    titleView = (TextView)findViewById(R.id.titleTxt);
    callButton.setOnClickListener(this);
    cancelButton.setOnClickListener(this);
    titleView.setText("提示");
    messageView.setText("对方不是你的老乡，此次通话按正常资费标准收取！");
    callButton.setText("继续拨打");
    cancelButton.setText("取消");
    Display display = ((Activity)this.context).getWindowManager().getDefaultDisplay();
    this.window = getWindow();
    WindowManager.LayoutParams lp = this.window.getAttributes();
    lp.x = 0;
    lp.y = 0;
    // The window is 40% of the display height by 95% of its width, so a 1280x720 display gives
    // 512x684.
    lp.height = ((int)(display.getHeight() * 0.4D));
    lp.width = ((int)(display.getWidth() * 0.95D));
    lp.alpha = 1.0F;
    this.window.setAttributes(lp);
  }

  @Override
  public final void onClick(final View view)
  {
    switch (view.getId())
    {
    default:
      return;
    case R.id.confirmDialogBtn:
      CommonUtil.dialPhone(this.context, this.phone);
      // No break here, so execution falls into the cancel case and the dialog closes after
      // dialling.
      CommonCTQT.recordTownsmanCall(this.context, this.townsman);
    case R.id.cancelDialogBtn:
      dismiss();
    }
  }
}
