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
 * Sort choices of the job list, opened by a tap on the anchor (the screen's sort panel). The
 * picked index goes to the listener; JobInfoSortListener turns 0 into sort type "0" and 1 into
 * "2" (by pay).
 */
public class SortPopup extends PopupWindow implements View.OnClickListener {
	private static final String[] ITEMS = { "默认排序", "薪资最高" };
	private IndexSelectListener listener;

	public SortPopup(Context context, View anchor) {
		super(new LinearLayout(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		LinearLayout content = (LinearLayout) getContentView();
		content.setOrientation(LinearLayout.VERTICAL);
		content.setBackgroundColor(Color.WHITE);
		for (int i = 0; i < ITEMS.length; i++) {
			TextView item = new TextView(context);
			item.setText(ITEMS[i]);
			item.setTextColor(Color.BLACK);
			item.setTextSize(16);
			item.setPadding(30, 20, 30, 20);
			item.setTag(Integer.valueOf(i));
			item.setOnClickListener(this);
			content.addView(item);
		}
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		anchor.setOnClickListener(this);
	}

	public void setListener(IndexSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// a tap on the anchor opens the choices below it
		if (!(v.getTag() instanceof Integer)) {
			showAsDropDown(v);
			return;
		}
		dismiss();
		if (listener != null)
			listener.onIndexSelected(((Integer) v.getTag()).intValue());
	}
}
