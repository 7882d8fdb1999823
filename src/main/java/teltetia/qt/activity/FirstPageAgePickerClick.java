package teltetia.qt.activity;

import android.app.AlertDialog;
import android.view.View;

final class FirstPageAgePickerClick implements View.OnClickListener {
    final FirstPage_Filter_NearbyFellowActivity activity;

    FirstPageAgePickerClick(FirstPage_Filter_NearbyFellowActivity activity) {
        this.activity = activity;
    }

    /**
     * Age picker for this screen. Dialog rows and items come from one array id, so a row index
     * addresses items.
     */
    public final void onClick(View view) {
        String[] items = activity.getResources().getStringArray(2131099668);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.self);
        builder.setItems(2131099668, new FirstPageAgePickerItemClick(this, items));
        builder.show();
    }
}
