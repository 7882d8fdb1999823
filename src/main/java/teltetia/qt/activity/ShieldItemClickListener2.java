/*
 * Toggles a row's checkbox when a shield-list row is tapped, then stores the new state in
 * RemoveShieldActivity.selectedMap under the row position.
 */
package teltetia.qt.activity;

import android.view.View;
import android.widget.AdapterView;

final class ShieldItemClickListener2
    implements android.widget.AdapterView.OnItemClickListener
{

    ShieldItemClickListener2(RemoveShieldActivity removeshieldactivity)
    {
        super();
        activity = removeshieldactivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // The tag is the TownsmanViewHolder4 that TownsmanAdapter3.getView sets. The adapter makes
        // the checkbox itself not clickable, so taps reach the row and the toggle happens here.
        TownsmanViewHolder4 townsmanviewholder4 = (TownsmanViewHolder4)view.getTag();
        townsmanviewholder4.checkBox.toggle();
        RemoveShieldActivity.selectedMap.put(Integer.valueOf(i), Boolean.valueOf(townsmanviewholder4.checkBox.isChecked()));
    }

    final RemoveShieldActivity activity;
}
