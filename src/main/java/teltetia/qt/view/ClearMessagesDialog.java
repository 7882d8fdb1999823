/*
 * Confirms clearing the stored common messages. Confirm clears them through CommonCTQT, notifies
 * the listener, then falls through to the cancel case to dismiss; ignore only dismisses. It needs
 * no network, and the context must be an Activity, because the constructor casts it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import teltetia.qt.R;
import teltetia.qt.commond.CommonCTQT;

public final class ClearMessagesDialog extends Dialog implements View.OnClickListener
{
  private Context context;
  private Button cancelButton;
  private Button confirmButton;
  private TextView messageView;
  /**
   * Package-private and set via setListener. It must be set before confirm, because onClick calls
   * it on every confirm.
   */
  OnMessagesClearedListener listener;
  private Window window = null;

  public ClearMessagesDialog(final Context context)
  {
    super(context, R.style.MyDialog);
    this.context = context;
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.clear_cache_dialog);
    confirmButton = ((Button)findViewById(R.id.confirmDialogBtn));
    cancelButton = ((Button)findViewById(R.id.cancelDialogBtn));
    messageView = ((TextView)findViewById(R.id.messageTxt));
    TextView titleView = (TextView)findViewById(R.id.titleTxt);
    titleView.setText("提示");
    ((RelativeLayout)findViewById(R.id.layoutinput)).setVisibility(View.GONE);
    confirmButton.setOnClickListener(this);
    cancelButton.setOnClickListener(this);
    titleView.setText("提示");
    messageView.setText("确认清除公共消息？");
    confirmButton.setText("确认");
    cancelButton.setText("忽略");
    Display display = ((Activity)this.context).getWindowManager().getDefaultDisplay();
    this.window = getWindow();
    WindowManager.LayoutParams params = this.window.getAttributes();
    params.x = 0;
    params.y = 0;
    // The window is 35% of the display height by 95% of its width, for example 448x684 on a
    // 1280x720 display.
    params.height = ((int)(display.getHeight() * 0.35D));
    params.width = ((int)(display.getWidth() * 0.95D));
    params.alpha = 1.0F;
    this.window.setAttributes(params);
  }

  public final void setListener(final OnMessagesClearedListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void onClick(final View view)
  {
    switch (view.getId())
    {
    case R.id.confirmDialogBtn:
      // Messages are cleared before the listener fires, so the listener sees the emptied store.
      CommonCTQT.clearCommonMessages(this.context);
      listener.onMessagesCleared();
      // falls through to dismiss
    case R.id.cancelDialogBtn:
      dismiss();
      break;
    default:
      break;
    }
  }
}
