package teltetia.qt.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import teltetia.qt.R;

/**
 * Loading popup with a message, shown at once in the middle of the anchor's window. The anchor
 * must be attached already (callers wait for its layout); CommonCTQT.dismissQuietly dismisses it.
 */
public class LoadingDialog extends PopupWindow
{
	public LoadingDialog(Context context, View anchor, String text)
	{
		super(LayoutInflater.from(context).inflate(R.layout.progress_dialog, null),
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		((TextView)getContentView().findViewById(R.id.progress_message)).setText(text);
		showAtLocation(anchor, Gravity.CENTER, 0, 0);
	}

	public final boolean isActive()
	{
		return isShowing();
	}

	public final boolean isDisplayed()
	{
		return isShowing();
	}
}
