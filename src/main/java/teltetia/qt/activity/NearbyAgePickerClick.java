package teltetia.qt.activity;

import android.app.AlertDialog;
import android.view.View;

final class NearbyAgePickerClick implements View.OnClickListener {
    final Filter_NearbyFellowActivity activity;

    NearbyAgePickerClick(Filter_NearbyFellowActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the age choices for the nearby filter. The dialog rows and items share one array id,
     * so their indexes match.
     */
    public final void onClick(View view) {
        String[] items = activity.getResources().getStringArray(2131099668);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.self);
        builder.setItems(2131099668, new NearbyAgePickerItemClick(this, items));
        builder.show();
    }
}
