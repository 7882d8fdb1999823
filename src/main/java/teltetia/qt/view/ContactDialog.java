package teltetia.qt.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import teltetia.qt.bean.JobsBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;

/**
 * Lists the job's contact numbers when there are several. Tapping one logs the call, dials it
 * and keeps the job in the local called-jobs list, like the single-number path of the detail
 * screen.
 */
public class ContactDialog extends PopupWindow implements View.OnClickListener {
	private final Context context;
	private final View anchor;
	private final JobsBean job;

	public ContactDialog(Context context, View anchor, String[] phones, JobsBean job) {
		super(new LinearLayout(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		this.context = context;
		this.anchor = anchor;
		this.job = job;
		LinearLayout content = (LinearLayout) getContentView();
		content.setOrientation(LinearLayout.VERTICAL);
		content.setBackgroundColor(Color.WHITE);
		TextView title = new TextView(context);
		title.setText("确认电话号码");
		title.setTextColor(Color.BLACK);
		title.setTextSize(18);
		title.setPadding(30, 20, 30, 20);
		content.addView(title);
		if (phones != null)
			for (String phone : phones) {
				TextView item = new TextView(context);
				item.setText(phone);
				item.setTextColor(Color.BLACK);
				item.setTextSize(16);
				item.setPadding(30, 20, 30, 20);
				item.setTag(phone);
				item.setOnClickListener(this);
				content.addView(item);
			}
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	public void show() {
		showAtLocation(anchor, Gravity.CENTER, 0, 0);
	}

	@Override
	public void onClick(View v) {
		String phone = (String) v.getTag();
		dismiss();
		new ApiClient2(context).recordJobCall(job.getJobId(), phone);
		// As on the other call paths, the job is kept only when the call could start.
		try {
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
			context.startActivity(intent);
			CommonCTQT.recordJobCall(context, job);
		} catch (Exception ex) {
		}
	}
}
