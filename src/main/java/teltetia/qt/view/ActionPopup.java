package teltetia.qt.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Report menu of one job: each reason is sent for jobId, and the listener marks the job as
 * reported once the server accepts it. The item index is the report code, as in the detail
 * screen's own report menu.
 */
public class ActionPopup extends PopupWindow implements View.OnClickListener {
	private static final String[] REASONS = { "虚假信息", "过期信息", "广告嫌疑" };
	final Context context;
	final String jobId;
	ReportListener listener;

	public ActionPopup(Context context, View anchor, String jobId) {
		super(new LinearLayout(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		this.context = context;
		this.jobId = jobId;
		LinearLayout content = (LinearLayout) getContentView();
		content.setOrientation(LinearLayout.VERTICAL);
		content.setBackgroundColor(Color.WHITE);
		for (int i = 0; i < REASONS.length; i++) {
			TextView item = new TextView(context);
			item.setText(REASONS[i]);
			item.setTextColor(Color.BLACK);
			item.setTextSize(16);
			item.setPadding(30, 20, 30, 20);
			item.setTag(String.valueOf(i));
			item.setOnClickListener(this);
			content.addView(item);
		}
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	public void setListener(ReportListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		dismiss();
		new ActionReportTask(this).execute(new String[] { (String) v.getTag() });
	}
}
