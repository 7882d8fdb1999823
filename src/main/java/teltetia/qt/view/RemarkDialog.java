/*
 * Edits a remark for a target id, with a counter showing how many of eight characters are left.
 * The constructor seeds the counter from the trimmed initial remark, and RemarkTextWatcher keeps
 * it current. Confirming with a network connection and non-blank text starts SubmitRemarkTask,
 * which reads targetId, remarkInput, listener and context from this dialog and dismisses it. Blank
 * input only shows a toast, and without a network the dialog closes with a toast.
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
import android.widget.Toast;

import teltetia.qt.R;
import teltetia.qt.commond.CommonUtil;

public final class RemarkDialog extends Dialog implements View.OnClickListener {
	private Window window = null;
	private Button cancelButton, confirmButton;
	private TextView titleView, messageView;
	String targetId;
	private String initialRemark;
	TextView counterView;
	EditText remarkInput;
	/**
	 * Characters left out of 8. Only the constructor uses this field; after that the watcher
	 * recomputes the count from the field text.
	 */
	private int remainingChars = 8;
	OnRemarkSavedListener listener;
	Context context;

	public RemarkDialog(Context context, String targetId,
                        String initialRemark) {
		super(context, R.style.MyDialog);
		this.context = context;
		this.targetId = targetId;
		this.initialRemark = initialRemark;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.remark_dialog);
		if (!"".equals(initialRemark)) {
			// Uses the trimmed length, so an initial remark of " ab " leaves 6 and an empty remark
			// keeps 8.
			remainingChars -= initialRemark.trim().length();
		}
		confirmButton = (Button) findViewById(R.id.confirmDialogBtn);
		cancelButton = (Button) findViewById(R.id.cancelDialogBtn);
		messageView = (TextView) findViewById(R.id.messageTxt);
		titleView = (TextView) findViewById(R.id.titleTxt);
		counterView = (TextView) findViewById(R.id.countTv);
		counterView.setText(new StringBuilder(String.valueOf(remainingChars)).toString());
		remarkInput = (EditText) findViewById(R.id.remarkEt);
		remarkInput.setText(initialRemark);
		confirmButton.setOnClickListener(RemarkDialog.this);
		cancelButton.setOnClickListener(RemarkDialog.this);
		remarkInput.addTextChangedListener(new RemarkTextWatcher(RemarkDialog.this));
		Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
		this.window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.x = 0;
		params.y = 0;
		params.height = (int) (display.getHeight() * 0.4);
		params.width = (int) (display.getWidth() * 0.95);
		params.alpha = 1.0f;
		this.window.setAttributes(params);
	}

	public final void setListener(OnRemarkSavedListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
			case R.id.confirmDialogBtn:
				if (CommonUtil.isNetworkConnected(context)) {
					// The text is trimmed before the check, so a remark of only spaces counts as
					// empty and the dialog stays open.
					if ("".equals(remarkInput.getText().toString().trim())) {
						Toast.makeText(context, "请输入备注信息", 1000).show();
						break;
					}
					// Not dismissed here; SubmitRemarkTask closes the dialog after the reply.
					new SubmitRemarkTask(RemarkDialog.this).execute(new String[0]);
					break;
				}
				dismiss();
				CommonUtil.showNoNetworkToast(context);
				break;
			case R.id.cancelDialogBtn:
				dismiss();
				break;
		}
	}
}
