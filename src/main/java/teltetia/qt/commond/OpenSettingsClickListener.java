package teltetia.qt.commond;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * "Yes" in the no-network dialog: closes it and opens the system network settings.
 */
final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    final Context context;

    OpenSettingsClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
