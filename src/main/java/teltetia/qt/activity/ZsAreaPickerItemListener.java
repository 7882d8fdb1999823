/*
 * Handles a choice made in the ZS area picker dialog. It stores the chosen id as cityId and shows
 * its label on the confirm button. It then branches on MyFutureActivity.dataChanged and on whether
 * areaIds[i] equals areaNames[i]. Equal ids with the flag set open ChooseTownsActivity and end the
 * selection. Unequal ids reload through ZsAreaLoadTask. Equal ids with the flag clear set
 * WelcomeActivity's city and open MainActivity.
 */
package teltetia.qt.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

final class ZsAreaPickerItemListener
implements android.content.DialogInterface.OnClickListener
{

    final ZsAreaPickerClickListener listener;

    ZsAreaPickerItemListener(ZsAreaPickerClickListener zsAreaPickerClickListener)
    {
        super();
        listener = zsAreaPickerClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        // cityId is assigned before the branches, so a reload started below uses the chosen id.
        listener.activity.cityId = listener.activity.areaIds[i];
        listener.activity.confirmButton.setText(listener.activity.areaExtras[i]);
        if(MyFutureActivity.dataChanged && listener.activity.areaIds[i].equals(listener.activity.areaNames[i]))
        {
            Intent intent = new Intent(listener.activity.context, ChooseTownsActivity.class);
            Bundle bundle = new Bundle();
            MyFutureActivity.hometownChanged = true;
            bundle.putString("register", listener.activity.registerFlag);
            bundle.putString("mAreaIdStr", listener.activity.areaIds[i]);
            bundle.putString("mAreaNameStr", listener.activity.areaExtras[i]);
            bundle.putString("mAreaFathIdStr", listener.activity.areaIds[i]);
            intent.putExtras(bundle);
            listener.activity.startActivity(intent);
            // pendingHometown is replaced by the chosen label; later area picks append "-" and the
            // area name to it.
            MyFutureActivity.pendingHometown = listener.activity.areaExtras[i];
            MyFutureActivity.pendingAddress = listener.activity.areaIds[i];
            ChooseArea_For_ZS_Activity.finishSelection(listener.activity);
        } else
        if(MyFutureActivity.dataChanged && !listener.activity.areaIds[i].equals(listener.activity.areaNames[i]))
            (new ZsAreaLoadTask(listener.activity)).execute(new String[0]);
        else
        if(!MyFutureActivity.dataChanged && listener.activity.cityId.equals(listener.activity.areaNames[i]))
        {
            // cityId equals areaIds[i] here, so this is the equal-ids case with the flag clear.
            // The final branch thus reloads for any unequal ids.
            Intent intent1 = new Intent(listener.activity.context, MainActivity.class);
            WelcomeActivity.cityId = listener.activity.cityId;
            WelcomeActivity.cityName = listener.activity.areaExtras[i];
            listener.activity.startActivity(intent1);
            listener.activity.finish();
        } else
        if(!listener.activity.areaIds[i].equals(listener.activity.areaNames[i]))
            (new ZsAreaLoadTask(listener.activity)).execute(new String[0]);
        // Every branch reaches this line, so the dialog closes even when the activity finishes.
        dialogInterface.dismiss();
    }
}
