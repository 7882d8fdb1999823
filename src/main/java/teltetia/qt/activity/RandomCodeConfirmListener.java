package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

import teltetia.qt.commond.AppState;

final class RandomCodeConfirmListener implements View.OnClickListener {

	private RegisterRandomcodeActivity activity;

	RandomCodeConfirmListener(RegisterRandomcodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String code = activity.codeEdit.getText().toString().trim();
		// an empty entry matches no code, not even the empty value left when none is awaited
		if (code.length() > 0 && AppState.value.equals(code)) {
			AppState.value = "";
			Intent intent = new Intent(activity.context, RegisterCompleteActivity.class);
			intent.putExtra("phone", activity.phoneNumber);
			activity.startActivity(intent);
		}
	}

}
