/*
 * Opens ChooseArea_For_ZS_Activity to pick an area for the address form, passing a fixed city id
 * "1" and city name in a Bundle. Before starting it, the keyboard is hidden and the static
 * isAreaPicked flag on WCAddAddressActivity is set.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Choose Address Click Listener.
 */
final class ChooseAreaClickListener implements View.OnClickListener {
    final WCAddAddressActivity activity;

    /**
     * Create Choose-Area Click Listener.
     * @param activity the host activity
     */
    ChooseAreaClickListener(WCAddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyBoard();

        Intent intent = new Intent(activity.context,
                ChooseArea_For_ZS_Activity.class);
        // The static flag is set before the picker starts, so it is true whether or not an area
        // ends up being chosen.
        WCAddAddressActivity.isAreaPicked = true;
        Bundle bundle = new Bundle();
        bundle.putString("mCityId", "1");
        bundle.putString("mCityName", "广州市");

        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
