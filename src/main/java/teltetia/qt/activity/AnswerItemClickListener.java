package teltetia.qt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import teltetia.qt.bean.AskBean;

/**
 * Opens the tapped question with its answer.
 */
final class AnswerItemClickListener implements AdapterView.OnItemClickListener {
	private final AnswerListActivity activity;

	AnswerItemClickListener(AnswerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AskBean askBean = (AskBean) parent.getItemAtPosition(position);
		Intent intent = new Intent(activity.context, AskInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("askBean", askBean);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
