package teltetia.qt.activity;

import android.os.AsyncTask;

/**
 * The register check of RegisterVerifyActivity. Its listener validates exactly as the submit
 * listener does, and the check is the same: VerifySubmitTask's phone status check.
 */
final class RegisterCheckTask extends AsyncTask<String, Object, Object> {

	private final VerifySubmitTask task;

	RegisterCheckTask(RegisterVerifyActivity activity) {
		task = new VerifySubmitTask(activity);
	}

	@Override
	protected void onPreExecute() {
		task.onPreExecute();
	}

	@Override
	protected Object doInBackground(String... params) {
		return task.doInBackground();
	}

	@Override
	protected void onPostExecute(Object result) {
		task.onPostExecute(result);
	}
}
