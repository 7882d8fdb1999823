/*
 * Item click handler for the group-building screen that maps the tapped position to a screen: 2
 * opens the member chooser with the current user's id, 0 opens MyFutureActivity, and any other
 * position opens FriendInfoActivity with that townsman.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import teltetia.qt.bean.Townsman;

final class BuildGroupItemClickListener implements AdapterView.OnItemClickListener
{
    final BuildGroupActivity activity;

    BuildGroupItemClickListener(BuildGroupActivity buildgroupactivity)
    {
        activity = buildgroupactivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The Townsman is fetched for every position, so the position must lie inside townsmanList
        // even where it goes unused.
        Townsman townsman = (Townsman)activity.townsmanList.get(i);
        if(i == 2)
        {
            Intent intent = new Intent(activity.context, ChooseFellows2Add2GroupActivity_BuildGroup.class);
            intent.putExtra("userid", activity.user.getUserId());
            activity.startActivity(intent);
        } else
        if(i == 0)
            activity.startActivity(new Intent(activity.context, MyFutureActivity.class));
        else
        {
            Intent intent2 = new Intent(activity.context, FriendInfoActivity.class);
            intent2.putExtra("townsMan", townsman);
            activity.startActivity(intent2);
        }
    }
}
