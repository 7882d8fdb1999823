/*
 * Loads the next page of talks on click. currentPage is raised first, so if it is 1, the task asks
 * for page 2 with 20 items.
 */
package teltetia.qt.activity;

import android.view.View;

final class LoadMoreClickListener2 implements View.OnClickListener {
    final GroupTalkTure_Cus_Activity activity;

    LoadMoreClickListener2(GroupTalkTure_Cus_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.currentPage = (1 + this.activity.currentPage);
        new LoadTalksTask2(this.activity).execute(new String[] {
                String.valueOf(this.activity.currentPage), "20" });
    }
}
