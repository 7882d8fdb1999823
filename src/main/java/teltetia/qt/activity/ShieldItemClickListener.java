/*
 * Item click handler for the shield list; onItemClick has an empty body, so tapping a row has no
 * effect.
 */
package teltetia.qt.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 屏蔽列表条目点击事件
 */
final class ShieldItemClickListener implements AdapterView.OnItemClickListener {
    final ShieldActivity activity;

    ShieldItemClickListener(ShieldActivity shieldActivity) {
        super();
        activity = shieldActivity;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
