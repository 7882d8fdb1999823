/*
 * Warns before a call that the two parties are in different regions, so the local free call does
 * not apply. The confirm button is the "later" choice and only dismisses. The cancel button
 * continues the call: it dials the stored phone, records the call and dismisses. The townsman must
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

public final class RegionMismatchDialog extends Dialog implements View.OnClickListener
{
  private Context context;
  private String phone = "";
  private Button callButton;
  private Button laterButton;
  private TextView titleView, messageView;
  private Townsman townsman;
  private Window window = null;

  public RegionMismatchDialog(final Context context, final Townsman townsman)
  {
    super(context, R.style.MyDialog);
    this.context = context;
    this.phone = townsman.getPhone();
    this.townsman = townsman;
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.kkd_dialog);
    // The roles are swapped here: the confirm-button id holds the "later" action and the
    // cancel-button id holds the call action.
    laterButton = (Button)findViewById(R.id.confirmDialogBtn);
    callButton = (Button)findViewById(R.id.cancelDialogBtn);
    messageView = (TextView)findViewById(R.id.messageTxt);
    titleView = (TextView)findViewById(R.id.titleTxt);
    laterButton.setOnClickListener(this);
    callButton.setOnClickListener(this);
    titleView.setText("提示");
    messageView.setText("您与Ta不在一个地区，不能享受本地免费热聊哦！");
    laterButton.setText("稍后再说");
    callButton.setText("继续拨打");
    Display display = ((Activity)this.context).getWindowManager().getDefaultDisplay();
    this.window = getWindow();
    WindowManager.LayoutParams lp = this.window.getAttributes();
    lp.x = 0;
    lp.y = 0;
    // The window is 40% of the display height by 95% of its width, for example 512x684 on a
    // 1280x720 display.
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
    case R.id.confirmDialogBtn:
      dismiss();
      break;
    case R.id.cancelDialogBtn:
      CommonUtil.dialPhone(this.context, this.phone);
      CommonCTQT.recordTownsmanCall(this.context, this.townsman);
      dismiss();
      break;
    default:
      break;
    }
  }
}
