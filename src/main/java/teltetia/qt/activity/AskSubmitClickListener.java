/*
 * Checks the question box before submitting: trimmed empty input shows a toast and sends nothing;
 * otherwise AskSubmitTask posts the question.
 */
package teltetia.qt.activity;

import android.view.View;
import android.widget.Toast;

// 提交问题
final class AskSubmitClickListener implements View.OnClickListener {
    final AskActivity activity;

    AskSubmitClickListener(AskActivity askActivity) {
        activity = askActivity;
    }

    public void onClick(View v) {
        // Trimming first means input made only of spaces, such as "   ", counts as empty.
        if ("".equals(activity.contentEdit.getText().toString().trim())) {
            Toast.makeText(activity.context,
                    "\u8bf7\u8f93\u5165\u60a8\u60f3\u95ee\u7684\u95ee\u9898",
                    Toast.LENGTH_SHORT).show();
        } else {
            new AskSubmitTask(activity).execute(new String[0]);
        }
    }
}
