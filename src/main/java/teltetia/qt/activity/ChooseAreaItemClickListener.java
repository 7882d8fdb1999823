/*
 * Handles a tap on an area row, using the parallel arrays that ChooseAreaLoadTask publishes on the
 * activity. Three cases are checked in order. If WCAddAddressActivity's static flag is set, the
 * row goes to ChooseTownsActivity and its name is saved as pickedArea. If the activity already has
 * a city chosen, the area name is appended to the shared hometown text and the flow returns to
 * MyFutureActivity or RegisterCompleteActivity. Otherwise the same state is recorded and
 * ChooseTownsActivity opens with the register flag.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

final class ChooseAreaItemClickListener
implements android.widget.AdapterView.OnItemClickListener
{

    final ChooseAreaActivity activity;

    ChooseAreaItemClickListener(ChooseAreaActivity chooseAreaActivity)
    {
        activity = chooseAreaActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int i, long l)
    {
        // This flag is tested first, so it wins even when cityChosen is also true.
        if(WCAddAddressActivity.isAreaPicked)
        {
            Intent intent = new Intent(activity.context, ChooseTownsActivity.class);
            Bundle bundle = new Bundle();
            // provinceCodes holds column 0 of each row (id), townCodes column 2 (name) and
            // districtCodes column 1 (parent id), as filled by ChooseAreaLoadTask.
            bundle.putString("mAreaIdStr", activity.provinceCodes[i]);
            bundle.putString("mAreaNameStr", activity.townCodes[i]);
            bundle.putString("mAreaFathIdStr", activity.districtCodes[i]);
            WCAddAddressActivity.pickedArea = activity.townCodes[i];
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else
        if(activity.cityChosen)
        {
            // isMyFuture is tested before isRegisterComplete, so MyFutureActivity wins when both
            // are set.
            Class target = null;
            if(activity.isMyFuture)
                target = MyFutureActivity.class;
            else
            if(activity.isRegisterComplete)
                target = RegisterCompleteActivity.class;
            Intent intent = new Intent(activity.context, target);
            // Appends "-" and the area name to the city text already stored, so "A" with area "B"
            // becomes "A-B".
            MyFutureActivity.pendingHometown = (new StringBuilder(String.valueOf(MyFutureActivity.pendingHometown))).append("-").append(activity.townCodes[i]).toString();
            ChooseAreaActivity.selectedCity = activity.townCodes[i];
            MyFutureActivity.pendingAddress = activity.provinceCodes[i];
            MyFutureActivity.hometownChanged = true;
            activity.startActivity(intent);
            // Finishing removes the chooser, so the target screen is left on top.
            activity.finish();
        } else
        {
            Intent intent = new Intent(activity.context, ChooseTownsActivity.class);
            MyFutureActivity.pendingHometown = (new StringBuilder(String.valueOf(MyFutureActivity.pendingHometown))).append("-").append(activity.townCodes[i]).toString();
            ChooseAreaActivity.selectedCity = activity.townCodes[i];
            MyFutureActivity.pendingAddress = activity.provinceCodes[i];
            Bundle bundle = new Bundle();
            bundle.putString("register", activity.registerFlag);
            bundle.putString("mAreaIdStr", activity.provinceCodes[i]);
            bundle.putString("mAreaNameStr", activity.townCodes[i]);
            bundle.putString("mAreaFathIdStr", activity.districtCodes[i]);
            intent.putExtras(bundle);
            MyFutureActivity.hometownChanged = true;
            // Unlike the cityChosen branch, this one keeps the chooser open, so backing out of
            // ChooseTownsActivity returns here.
            activity.startActivity(intent);
        }
    }
}
