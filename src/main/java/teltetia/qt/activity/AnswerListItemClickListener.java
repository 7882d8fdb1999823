/*
 * Opens AskInfoActivity for the tapped list row: the row's AskBean is taken from the adapter and
 * passed on as the serializable extra "askBean".
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import teltetia.qt.bean.AskBean;

// 查看某条记录详情
final class AnswerListItemClickListener implements AdapterView.OnItemClickListener {
    final AnswerListMyActivity activity;

    AnswerListItemClickListener(AnswerListMyActivity answerListMyActivity) {
        activity = answerListMyActivity;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int position, long arg3) {
        // The cast holds only while the list's adapter returns AskBean items; getItemAtPosition
        // gives the adapter's item for this position.
        AskBean askBean = (AskBean) adapterview.getItemAtPosition(position);
        Intent intent = new Intent(activity.context, AskInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("askBean", askBean);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
