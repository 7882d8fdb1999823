package teltetia.qt.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import teltetia.qt.R;
import teltetia.qt.activity.ZoomImageActivity;

/**
 * Menu at the bottom of the screen for a picture in a chat: view it large, or cancel.
 */
public final class BottomMenu extends Dialog implements View.OnClickListener {
	private final Activity activity;
	private final String picture;

	public BottomMenu(Activity activity, String picture) {
		super(activity, R.style.CommonDialog);
		this.activity = activity;
		this.picture = picture;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.chat_bottom_menu);
		findViewById(R.id.chat_bottom_menu_view).setOnClickListener(this);
		findViewById(R.id.chat_bottom_menu_cancel).setOnClickListener(this);
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(params);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.chat_bottom_menu_view) {
			Intent intent = new Intent(activity, ZoomImageActivity.class);
			intent.putExtra("picture", picture);
			activity.startActivity(intent);
		}
		dismiss();
	}
}
