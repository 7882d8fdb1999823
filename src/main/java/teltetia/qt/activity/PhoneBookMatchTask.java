package teltetia.qt.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.BaseAdapter;

import java.util.List;
import java.util.Map;

import teltetia.qt.bean.PhoneBookBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.view.LoadingDialog;

/**
 * Sends the phone book's numbers to the server, which tells for each whether its owner has joined,
 * and shows the answer in place of the list. Params: keyword, isJucai.
 */
final class PhoneBookMatchTask extends AsyncTask<String, Void, List<PhoneBookBean>> {
	private final Context context;
	private final Map<String, String> form;
	private final List<PhoneBookBean> contacts;
	private final BaseAdapter adapter;
	private final LoadingDialog loadingDialog;

	PhoneBookMatchTask(Context context, Map<String, String> form, List<PhoneBookBean> contacts,
			BaseAdapter adapter, LoadingDialog loadingDialog) {
		this.context = context;
		this.form = form;
		this.contacts = contacts;
		this.adapter = adapter;
		this.loadingDialog = loadingDialog;
	}

	@Override
	protected final List<PhoneBookBean> doInBackground(String... params) {
		return new ApiClient2(context).fetchPhoneBook(params[0], params[1], form);
	}

	@Override
	protected final void onPostExecute(List<PhoneBookBean> result) {
		contacts.clear();
		contacts.addAll(result);
		adapter.notifyDataSetChanged();
		CommonCTQT.dismissQuietly(loadingDialog);
	}
}
