/*
 * Opens AskActivity when the ask button on the answer list is clicked; the answer list is not
 * finished, so Back returns to it.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class AskButtonListener implements View.OnClickListener {
    final AnswerListActivity activity;

    AskButtonListener(AnswerListActivity answerListActivity) {
        super();
        activity = answerListActivity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(activity, AskActivity.class);
        activity.startActivity(intent);
    }
}
