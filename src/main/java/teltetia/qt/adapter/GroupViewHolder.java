/*
 * Caches the views of one group message row, from its texts and divider to its icon, type badge
 * and message count, so a recycled row is filled without new lookups.
 */
package teltetia.qt.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import teltetia.qt.view.MyImageView;

public final class GroupViewHolder
{
    //主信息
    public TextView titleText;
    //子信息
    public TextView contentText;
    //底部线
    public View divider;
    //时间
    public TextView timeText;
    //图标
    public MyImageView picture;
    //图标上面的类型
    public ImageView typeIcon;
    //消息数
    public TextView countText;

    final GroupMessageAdapter adapter;

    public GroupViewHolder(GroupMessageAdapter qunmessageadapter)
    {
        adapter = qunmessageadapter;
    }
}
