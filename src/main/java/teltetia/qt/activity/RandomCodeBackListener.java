/*
 * Closes the verification-code screen by finishing RegisterRandomcodeActivity2 when its back
 * button is clicked.
 */
package teltetia.qt.activity;

import android.view.View;

final class RandomCodeBackListener implements View.OnClickListener {

	private RegisterRandomcodeActivity2 activity;
	
	RandomCodeBackListener(RegisterRandomcodeActivity2 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
