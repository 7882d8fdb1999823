/*
 * Validates the register-complete form and starts RegisterCompleteTask when every check passes.
 * Each click logs a MobclickAgent event and copies the trimmed nickname into the activity's
 * selectedRegion field. It then checks, in order, network connectivity, a non-empty nickname and a
 * non-empty hometown, showing a toast on the first failure.
 */
package teltetia.qt.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.commond.CommonUtil;

final class ChooseInfoSubmitListener implements View.OnClickListener {
    final RegisterCompleteActivity activity;

    ChooseInfoSubmitListener(RegisterCompleteActivity registercompleteactivity) {
        activity = registercompleteactivity;
    }

	@Override
	public final void onClick(View view) {
		MobclickAgent.onEvent(activity.context, "YM_Event_ChooseInformation");
        Log.i("zhongshanqun", "umeng: YM_Event_ChooseInformation");
		// Stored before any check runs, so the field holds the latest trimmed input even when
		// validation fails.
		activity.selectedRegion = activity.nameEdit.getText().toString().trim();
		if (CommonUtil.isNetworkConnected(activity.context)) {
			if("".equals(activity.selectedRegion)){
				Toast.makeText(activity.context, "请填写昵称", Toast.LENGTH_SHORT).show();
			}else if ("".equals(activity.locationText.getText().toString())) {
				Toast.makeText(activity.context, "请选择老家", Toast.LENGTH_SHORT).show();
			} else {
				new RegisterCompleteTask(activity).execute(new String[0]);
			}
		} else {
			CommonUtil.showNoNetworkToast(activity.context);
		}
	}
}
