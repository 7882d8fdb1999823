/*
 * Shows a prompt that the other party is not yet a friend, with a text box for a verification note
 * and two buttons. Confirm starts a FriendRequestTask when the network is up and otherwise shows
 * the network error, then closes the dialog either way; cancel only closes it. FriendRequestTask
 * reads phone, inputEdit, context and listener from this dialog, and CharCountWatcher writes into
 * countView, which is why these fields are package-visible. Call setListener before confirm can be
 * pressed, because the task may call the listener.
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
import android.widget.EditText;
import android.widget.TextView;

import teltetia.qt.R;
import teltetia.qt.commond.CommonUtil;

/**
 * 添加好友对话框
 */
public final class AddFriendDialog extends Dialog implements View.OnClickListener {

    /**
     * 标题
     */
    private TextView titleView;
    /**
     * 提示内容
     */
    private TextView messageView;

    /**
     * 字数计数
     */
    TextView countView;
    /**
     * 输入框
     */
    EditText inputEdit;

    /**
     * 窗口对象

     */
    private Window window = null;
    /**
     * 对方号码
     */
    String phone = "";
    /**
     * 确认按钮
     */
    private Button confirmButton;
    /**
     * 取消按钮
     */
    private Button cancelButton;
    /**
     * 上下文
     */
    Context context;
    /**
     * Set through setListener; FriendRequestTask calls it when the response code is 1314.
     */
    FriendAddedListener listener;

    public AddFriendDialog(Context context, String phone) {
        super(context, R.style.Theme_Dialog);

        this.context = context;

        // This has to come before setContentView, because Android refuses window feature requests
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //dialog布局
        setContentView(R.layout.confirm_dialog);

        //按钮
        confirmButton = (Button) findViewById(R.id.positive_button);
        cancelButton = (Button) findViewById(R.id.negative_button);

        //提示内容
        messageView = (TextView) findViewById(R.id.message);

        //标题
        titleView = (TextView) findViewById(R.id.title);

        //字数计数

        countView = (TextView) findViewById(R.id.count_text);
        inputEdit = (EditText) findViewById(R.id.phone_content);
        //按钮事件监听
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        //标题
        titleView.setText("提示");
        messageView.setText("您跟TA还不是好友，暂不能发送消息，您需要发送验证请求，并在对方通过后才能成为好友");
        confirmButton.setText("立即添加");
        cancelButton.setText("稍后再说");
        //编辑框监听
        inputEdit.addTextChangedListener(new CharCountWatcher(this));

        // The context must be an Activity, or this cast throws ClassCastException. The dialog is
        // 95% of the display width, so a display 1080 pixels wide gives 1026.
        Display display = ((Activity) this.context).getWindowManager().getDefaultDisplay();
        window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = (int) (display.getWidth() * 0.95);
        lp.alpha = 1.0f;
        window.setAttributes(lp);

        // Stored after layout setup. It is only read when FriendRequestTask runs, which happens
        // after the user presses confirm.
        this.phone = phone;

    }

    public final void setListener(FriendAddedListener listener) {
        this.listener = listener;
    }

    /**
     * 按钮点击事件处理
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.positive_button:
                // Dismissing right after execute() does not lose the note, because the task holds
                // this dialog and reads inputEdit from it in the background.
                if (CommonUtil.isNetworkConnected(context)) {
                    new FriendRequestTask(this).execute();
                } else {
                    CommonUtil.showNetworkError(context);
                }

                //关闭对话框
                dismiss();
                break;
            case R.id.negative_button:
                dismiss();
                break;
        }
    }

}
