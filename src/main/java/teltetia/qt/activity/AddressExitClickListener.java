/*
 * Decides whether leaving the address form can close at once or must ask first. The activity
 * finishes directly if an existing address reports no changes, or if all four text inputs are
 * blank after trimming. Otherwise an ExitConfirmDialog is shown for the host activity.
 */
package teltetia.qt.activity;

import android.view.View;

/**
 * Exit Click Listener.
 */
final class AddressExitClickListener implements View.OnClickListener {
    final WCAddAddressActivity activity;

    /**
     * Create a Click listener that exits directly or asks for confirmation.
     * @param activity the host activity
     */
    AddressExitClickListener(WCAddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Because && binds tighter than ||, either case alone is enough to exit. The area view is
        // not part of this check, so a picked area with otherwise blank inputs still exits without
        // asking.
        if (((activity.address != null && !activity.hasChanges()
                || (activity.shipPersonInput.getText().toString().trim()
                .equals("") &&
                activity.contactInput.getText().toString()
                        .trim().equals("") &&
                activity.addressInput.getText().toString().trim()
                        .equals("") &&
                activity.postalInput.getText().toString().trim()
                        .equals(""))))) {
            activity.finish();
        } else {
            new ExitConfirmDialog(activity, activity.context).show();
        }
    }
}
