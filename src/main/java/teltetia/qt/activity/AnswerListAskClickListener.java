/*
 * Opens AskActivity when clicked, using the owning answer list activity itself as the Intent's
 * context; no extras are passed to the ask screen.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

// 发表提问
final class AnswerListAskClickListener implements View.OnClickListener {
    final AnswerListMyActivity activity;

    AnswerListAskClickListener(AnswerListMyActivity answerListMyActivity) {
        activity = answerListMyActivity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, AskActivity.class);
        activity.startActivity(intent);
    }
}
