/*
 * Sets no layout of its own: it reads an optional AppraisalBean and at once shows
 * AppraisalUpgradeDialog, passing this activity as both arguments.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import teltetia.qt.bean.AppraisalBean;

public class AppraisalActivity extends Activity {
	AppraisalBean appraisal;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.v("update", "onCreate");
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			// Without extras, appraisal stays null when the dialog is built.
			appraisal = (AppraisalBean) bundle.getSerializable("appraisalBean");
		}
		new AppraisalUpgradeDialog(this, this).show();
	}

	protected void onPause() {
		super.onPause();
	}

	protected void onResume() {
		super.onResume();
	}
}
