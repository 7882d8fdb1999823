/*
 * Adapts the shield-removal list, drawing each shielded user with nickname, age, gender styling,
 * hometown, category, distance with online status, an avatar and a checkbox. Checkbox state is
 * kept outside the rows, in the static RemoveShieldActivity.selectedMap keyed by position. The
 * constructor resets that map, getView reads it, and ShieldItemClickListener2 and
 * RemoveShieldClickListener use it. Avatars come from ImageLoader: a drawable returned directly is
 * shown at once. Otherwise a gender default shows until ImageLoadCallbackImpl finds the row by its
 * path tag.
 */
package teltetia.qt.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import teltetia.qt.R;
import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.ImageLoader;

final class TownsmanAdapter3 extends ArrayAdapter<Townsman>
{

    public TownsmanAdapter3(RemoveShieldActivity removeshieldactivity, Context context1, List list, ListView listview)
    {
        super(context1, 0, list);
        activity = removeshieldactivity;
        townsmen = null;
        context = context1;
        // The literal is the system service name that returns a LayoutInflater.
        inflater = (LayoutInflater)context1.getSystemService("layout_inflater");
        imageLoader = new ImageLoader();
        listView = listview;
        townsmen = list;
        // Must run after townsmen is assigned, because initSelection sizes the map from it.
        initSelection();
    }

    private void initSelection()
    {
        // A new map replaces any earlier one, so selections from a previous list are dropped and
        // every position starts unchecked.
        RemoveShieldActivity.selectedMap = new HashMap<>();
        for(int i = 0; i < townsmen.size(); i++)
            RemoveShieldActivity.selectedMap.put(Integer.valueOf(i), Boolean.valueOf(false));

    }

    @Override
    public final long getItemId(int i)
    {
        // Every row reports id 0, so item ids cannot tell rows apart; the listeners here work with
        // positions instead.
        return 0L;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        TownsmanViewHolder4 townsmanviewholder4;
        Townsman townsman;
        // Only a new row inflates the layout and looks up its child views. A recycled row reuses
        // the holder stored in its tag.
        if (view == null)
        {
            townsmanviewholder4 = new TownsmanViewHolder4(activity);
            view = inflater.inflate(R.layout.townsman_item3, null);
            townsmanviewholder4.nicknameText = (TextView)view.findViewById(R.id.nickname);
            townsmanviewholder4.ageText = (TextView)view.findViewById(R.id.tv_age);
            townsmanviewholder4.hometownText = (TextView)view.findViewById(R.id.hometown_text);
            townsmanviewholder4.distanceText = (TextView)view.findViewById(R.id.tv_distance);
            townsmanviewholder4.sexLayout = (LinearLayout)view.findViewById(R.id.gender_layout);
            townsmanviewholder4.sexIcon = (ImageView)view.findViewById(R.id.gender_icon);
            townsmanviewholder4.avatarImage = (ImageView)view.findViewById(R.id.avatar_image);
            townsmanviewholder4.categoryText = (TextView)view.findViewById(R.id.category_text);
            townsmanviewholder4.checkBox = (CheckBox)view.findViewById(R.id.item_check);
            // The checkbox does not take taps itself. Its state is set from selectedMap below.
            townsmanviewholder4.checkBox.setClickable(false);
            view.setTag(townsmanviewholder4);
        } else
        {
            townsmanviewholder4 = (TownsmanViewHolder4)view.getTag();
        }
        townsman = getItem(i);
        townsmanviewholder4.nicknameText.setText(townsman.getNickname());
        Calendar calendar = Calendar.getInstance();
        // age is reset for every row, so a row without a usable birthday shows 0 instead of the
        // previous row's value.
        age = 0;
        // The age is the current year minus the first four characters of the birthday read as a
        // number. For example, a prefix 25 below the current year gives 25. Birthdays of four or
        // fewer characters, and differences of zero or less, give 0.
        if (townsman.getBirthday().toString().length() > 4)
        {
            if (calendar.get(Calendar.YEAR) - Integer.valueOf(townsman.getBirthday().substring(0, 4)).intValue() > 0)
                age = calendar.get(Calendar.YEAR) - Integer.valueOf(townsman.getBirthday().substring(0, 4)).intValue();
            else
                age = 0;
        }
        townsmanviewholder4.ageText.setText(String.valueOf(age));
        // Sex "0" picks the female icon and background and "1" the male ones. Other values set
        // neither.
        if (townsman.getSex().equals("0"))
        {
            townsmanviewholder4.sexIcon.setBackgroundResource(R.drawable.sex_icon_female);
            townsmanviewholder4.sexLayout.setBackgroundResource(R.drawable.gender_bg_female);
        } else
        if (townsman.getSex().equals("1"))
        {
            townsmanviewholder4.sexIcon.setBackgroundResource(R.drawable.sex_icon_male);
            townsmanviewholder4.sexLayout.setBackgroundResource(R.drawable.gender_bg_male);
        }
        townsmanviewholder4.hometownText.setText(townsman.getHometown());
        townsmanviewholder4.categoryText.setText(townsman.getCategoryids());
        // Distance and online status are joined by "|". For example, distance "1.2" and online "1"
        // display as "1.2|1".
        townsmanviewholder4.distanceText.setText((new StringBuilder(String.valueOf(townsman.getDistance()))).append("|").append(townsman.getOnLine()).toString());
        // The tag is set before loadDrawable so that ImageLoadCallbackImpl can find this view by
        // path when the image arrives later.
        townsmanviewholder4.avatarImage.setTag(townsman.getPicPath());
        Drawable drawable = imageLoader.loadDrawable(townsman.getPicPath(), null, townsmanviewholder4.avatarImage, 0, new ImageLoadCallbackImpl(this));
        // A null result means no image is available yet, so a default shows until the callback
        // replaces it. Any sex other than "0" gets the male default.
        if (drawable == null)
        {
            if (townsman.getSex().equals("0"))
                townsmanviewholder4.avatarImage.setBackgroundResource(R.drawable.avatar_default_female);
            else
                townsmanviewholder4.avatarImage.setBackgroundResource(R.drawable.avatar_default_male);
        } else
        {
            townsmanviewholder4.avatarImage.setBackgroundDrawable(drawable);
        }
        // Reading the state by position makes a recycled row show its own checkbox state, not that
        // of the row it last displayed.
        boolean flag = RemoveShieldActivity.selectedMap.get(Integer.valueOf(i)).booleanValue();
        townsmanviewholder4.checkBox.setChecked(flag);
        return view;
    }

    private Context context;
    /**
     * Scratch value for the row being bound, rewritten on each getView call.
     */
    int age;
    final RemoveShieldActivity activity;
    private ImageLoader imageLoader;
    private LayoutInflater inflater;
    /**
     * Package-visible so that ImageLoadCallbackImpl can search it for the tagged avatar view.
     */
    ListView listView;
    /**
     * The same list given to ArrayAdapter. initSelection sizes selectedMap from it.
     */
    private List<Townsman> townsmen;
}
