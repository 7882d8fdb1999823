/*
 * Closes the screen on click by calling finish on the activity it was built with.
 */
package teltetia.qt.activity;

import android.view.View;

final class FinishClickListener4 implements View.OnClickListener {
    final GroupTalkTure_Cus_Activity activity;

    FinishClickListener4(GroupTalkTure_Cus_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

}
