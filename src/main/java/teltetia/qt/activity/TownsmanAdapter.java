/*
 * Supplies rows for the share screen's townsman list, each with a name, an avatar and a check
 * mark. getView reuses rows through TownsmanViewHolder, chooses remark over nickname, loads the
 * avatar with ImageLoader and sets the check mark from ShareWithMessageActivity.checkedStates by
 * position. The avatar is tagged with its picture path so AdapterImageCallback can find the right
 * row when the image arrives later. The constructor calls activity.initCheckedStates, so check
 * states are set up each time an adapter is built.
 */
package teltetia.qt.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import teltetia.qt.R;
import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.ImageLoader;
import teltetia.qt.view.MyImageView;

final class TownsmanAdapter extends ArrayAdapter<Townsman> {
    List<Townsman> items = new ArrayList<Townsman>();
    int age;
    ListView listView;
    private Context context;
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    final ShareWithMessageActivity activity;


    public TownsmanAdapter(ShareWithMessageActivity activity,Context context, List items, ListView listView) {
        super(context, 0, items);
        this.activity = activity;

        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.listView = listView;
        this.items = items;
        imageLoader = new ImageLoader();
        activity.initCheckedStates();
    }

    /**
     * Returns 0 for every position, so the id argument of item clicks is always 0.
     */
    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        TownsmanViewHolder holder;
        // A new row is inflated only when there is no recycled view; a recycled row gets its views
        // back from the holder in its tag.
        if (convertView == null) {
            holder = new TownsmanViewHolder(activity);
            convertView = inflater.inflate(R.layout.addfriend_townsman_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.avatarView = (MyImageView) convertView.findViewById(R.id.avatar);
            holder.checkView = (ImageView) convertView.findViewById(R.id.checkFriend);
            convertView.setTag(holder);
        } else {
            holder = (TownsmanViewHolder) convertView.getTag();
        }

        Townsman p = getItem(position);

        // Only an exactly empty remark falls back to the nickname; unlike ShareToFriendsTask, a
        // null remark is passed to setText.
        if ("".equals(p.getRemark())) {
            holder.nameView.setText(p.getNickname());
        } else {
            holder.nameView.setText(p.getRemark());
        }

        Calendar cal = Calendar.getInstance();
        // Age is the current year minus the first four characters of birthday, and only when
        // birthday is longer than four characters. A birthday whose year is 30 years before the
        // current year gives 30; the same year or a later one gives 0.
        if (p.getBirthday().toString().length() > 4) {
            if (cal.get(Calendar.YEAR)
                    - Integer.valueOf(p.getBirthday().substring(0, 4)).intValue() > 0) {
                this.age = (cal.get(Calendar.YEAR) - Integer.valueOf(p.getBirthday().substring(0, 4))
                        .intValue());
            } else {
                this.age = 0;
            }
        } else {
            this.age = 0;
        }

        // The tag is set before loading starts so the callback can match this row; recycling the
        // row replaces the tag.
        holder.avatarView.setTag(p.getPicPath());
        Drawable drawable = imageLoader.loadDrawable(p.getPicPath(), null, holder.avatarView, 0,
                new AdapterImageCallback(this));
        // A null drawable means the image is not ready yet, so a default picture is shown until
        // the callback supplies the real one: sex "0" gets album_person and any other value gets
        // item_default_photo.
        if (drawable == null) {
            if (p.getSex().equals("0")) {
                holder.avatarView.setBackgroundResource(R.drawable.album_person);
            } else {
                holder.avatarView.setBackgroundResource(R.drawable.item_default_photo);
            }
        } else {
            holder.avatarView.setBackgroundDrawable(drawable);
        }

        // checkedStates is static and indexed by row position, so it must hold an entry for every
        // position in items.
        if (ShareWithMessageActivity.checkedStates.get(position)) {
            holder.checkView.setVisibility(View.VISIBLE);
        } else {
            holder.checkView.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }
}
