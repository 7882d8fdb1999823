/*
 * Click handler that calls each checked contact on the call screen. For every position marked true
 * in checkedStates it reports the call through ApiClient2, starts a CALL intent to that phone and
 * records the job call through CommonCTQT.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;

final class CallLinkManCallClickListener
    implements View.OnClickListener
{
    final CallLinkManActivity activity;

    CallLinkManCallClickListener(CallLinkManActivity calllinkmanactivity)
    {
        activity = calllinkmanactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // Positions run from 0 to the map size minus one, so the keys must be the indices into
        // activity.phones that the adapter creates; with two numbers checked, two calls are
        // started one after the other.
        for(int i = 0; i < CallLinkManActivity.checkedStates.size(); i++)
            if(((Boolean)CallLinkManActivity.checkedStates.get(i)).booleanValue())
            {
                (new ApiClient2(activity.context)).recordJobCall(activity.jobId, activity.phones[i]);
                // A failed call start shows a toast. recordJobCall runs only when startActivity did not
                // throw, but the send task has already started either way.
                try
                {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.CALL");
                    intent.setData(Uri.parse((new StringBuilder("tel:")).append(activity.phones[i]).toString()));
                    activity.startActivity(intent);
                    CommonCTQT.recordJobCall(activity.context, activity.job);
                }
                catch(Exception exception)
                {
                    Toast.makeText(activity.context, "无法拨打电话", Toast.LENGTH_SHORT).show();
                }
            }

    }
}
