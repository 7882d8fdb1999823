package teltetia.qt.activity;

import android.app.AlertDialog;
import android.view.View;

final class FirstPageJobPickerClick implements View.OnClickListener {
    final FirstPage_Filter_NearbyFellowActivity activity;

    FirstPageJobPickerClick(FirstPage_Filter_NearbyFellowActivity activity) {
        this.activity = activity;
    }

    /**
     * Job picker for this screen. It is built from the same array id as items, so the clicked
     * index lines up with items.
     */
    public final void onClick(View view) {
        String[] items = activity.getResources().getStringArray(2131099649);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.self);
        builder.setItems(2131099649, new FirstPageJobPickerItemClick(this, items));
        builder.show();
    }
}
