/*
 * Shows the image_zoom layout as a full-screen dialog that closes on a leftward fling or the back
 * key. Touches on the dialog_layout container go through onTouch into a GestureDetector. Its
 * callbacks here all return false, and only onFling acts.
 */
package teltetia.qt.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import teltetia.qt.R;

/**
 * 全屏对话框，向左滑动或按返回键关闭
 *
 */
public final class SwipeDismissDialog extends Dialog implements GestureDetector.OnGestureListener, View.OnTouchListener {
	
	private Context context;
	/**
	 * 窗口对象
	 */
	private Window window = null;
	GestureDetector detector;
	
	public SwipeDismissDialog(Context context) {
		super(context, R.style.Theme_Dialog);
		
		this.context = context;
		// Built with this dialog as its listener, so the detector reports gestures to the methods
		// below.
		detector = new GestureDetector(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//dialog布局
		setContentView(R.layout.image_zoom);
		
		Display display = ((Activity)this.context).getWindowManager().getDefaultDisplay();
		
		//将布局注册成可触摸的
		LinearLayout dlLayout = (LinearLayout) findViewById(R.id.dialog_layout);
		// The layout is also made long-clickable below. Because onDown returns false, the detector
		// does not claim ACTION_DOWN; only the long-clickable view consuming it keeps the later
		// move and up events, and with them onFling, arriving.
		dlLayout.setOnTouchListener(this);
		//把dlLayout设置为可以长按
		dlLayout.setLongClickable(true);
		
		display = ((Activity)this.context).getWindowManager().getDefaultDisplay();
		window = getWindow();
		WindowManager.LayoutParams magidsmLP = window.getAttributes();
		magidsmLP.x = 0;
		magidsmLP.y = 0;
		magidsmLP.height = display.getHeight();
		magidsmLP.width = display.getWidth();
		magidsmLP.alpha = 1.0f;
		window.setAttributes(magidsmLP);
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return detector.onTouchEvent(event);
	}

	@Override
	public final boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A fling counts as leftward when it ends more than 50 pixels left of where it began, at
		// any nonzero horizontal speed. From x=300 to x=200 the gap is 100, so the dialog
		// dismisses. Rightward flings do nothing.
		if (e1.getX() - e2.getX() > 50 && Math.abs(velocityX) > 0) {
        	//消失掉
			dismiss();
		} else if (e2.getX() - e1.getX() > 50) {
			if (Math.abs(velocityX) > 0) {
				
			}
		}
		return false;
	}

	@Override
	public final void onLongPress(MotionEvent e) {
		
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public final void onShowPress(MotionEvent e) {
		
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key dismisses here and is still passed on to super.onKeyDown for the default
		// handling.
		if(keyCode == KeyEvent.KEYCODE_BACK){
        	this.dismiss();
        }
		return super.onKeyDown(keyCode, event);
	}
}
