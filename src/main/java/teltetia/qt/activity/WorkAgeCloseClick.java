/*
 * Closes FliterWorkAgeActivity with no change to the stored work-age choice or its changed flag.
 */
package teltetia.qt.activity;

import android.view.View;

final class WorkAgeCloseClick implements View.OnClickListener {
    final FliterWorkAgeActivity activity;
    WorkAgeCloseClick(FliterWorkAgeActivity activity) {
            this.activity = activity;
    }
    public final void onClick(View view) {
        this.activity.finish();
    }
}
