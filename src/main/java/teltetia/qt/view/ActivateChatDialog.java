/*
 * Shows a prompt before a call, telling the user the free-call service is not active and offering
 * to activate it. With a network connection, the confirm button starts BusinessQueryTask, which
 * fetches business records and, on a match, dismisses this dialog and opens the business page. The
 * cancel button dials the townsman's phone, records the call and closes. The context must be an
 * Activity, because the constructor casts it to reach the window manager.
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

public final class ActivateChatDialog extends Dialog implements View.OnClickListener
{
  private Window window = null;
  private Button callButton, activateButton;
  private TextView titleView, messageView;
  private String phone = "";
  /**
   * Package-private so BusinessQueryTask can read it for its network client, toasts and activity
   * start.
   */
  Context context;
  private Townsman townsman;

  public ActivateChatDialog(final Context context, final Townsman townsman)
  {
    super(context, R.style.MyDialog);
    this.context = context;
    // The townsman is dereferenced at once, so a null townsman throws here; the phone is kept for
    // dialling in onClick.
    this.phone = townsman.getPhone();
    this.townsman = townsman;
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.kkd_dialog);
    activateButton = ((Button)findViewById(R.id.confirmDialogBtn));
    callButton = ((Button)findViewById(R.id.cancelDialogBtn));
    messageView = ((TextView)findViewById(R.id.messageTxt));
    titleView = ((TextView)findViewById(R.id.titleTxt));
    activateButton.setOnClickListener(this);
    callButton.setOnClickListener(this);
    titleView.setText("提示");
    messageView.setText("您尚未开通“钱途畅聊”，您们此次通话暂不能享受免费的特惠。现在“钱途畅聊”提供一个月的免费体验，现在就去开通吧！");
    activateButton.setText("立即开通");
    callButton.setText("继续拨打");
    Display display = ((Activity)this.context).getWindowManager().getDefaultDisplay();
    this.window = getWindow();
    WindowManager.LayoutParams lp = this.window.getAttributes();
    lp.x = 0;
    lp.y = 0;
    // The window is sized from the display at 40% of its height and 95% of its width, so a
    // 1280x720 display gives 512x684 pixels.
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
      if (CommonUtil.isNetworkConnected(this.context))
      {
        // The dialog stays open here; BusinessQueryTask dismisses it only when it finds a matching
        // business.
        new BusinessQueryTask(this).execute(new String[0]);
        return;
      }
      dismiss();
      CommonUtil.showNoNetworkToast(this.context);
      return;
    // This case has no body, so control leaves the switch and runs the dial, record and dismiss
    // steps below.
    case R.id.cancelDialogBtn:
    }
    CommonUtil.dialPhone(this.context, this.phone);
    CommonCTQT.recordTownsmanCall(this.context, this.townsman);
    dismiss();
  }
}
