/*
 * On click, records an analytics event and then starts a direct call to a fixed hotline number.
 * Intent.ACTION_CALL dials without a confirmation step and needs the platform's CALL_PHONE
 * permission.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

//拨打热线
final class JobHotlineClickListener implements View.OnClickListener {
	
	final JobActivity activity;
	
	
	JobHotlineClickListener(JobActivity jobActivity) {
		activity = jobActivity;
	}

	@Override
	public final void onClick(View v) {
		MobclickAgent.onEvent(activity.context,
				"YM_Event_JobHotline");
		Log.i("zhongshanqun",
				"umeng: YM_Event_JobHotline");
		Intent localIntent = new Intent();
		localIntent.setAction(Intent.ACTION_CALL);
		localIntent.setData(Uri.parse("tel:4000000000"));
		activity.context.startActivity(localIntent);
	}
}
