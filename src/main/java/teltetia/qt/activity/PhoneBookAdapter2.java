package teltetia.qt.activity;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import teltetia.qt.R;
import teltetia.qt.bean.PhoneBookBean;
import teltetia.qt.bean.Townsman;
import teltetia.qt.view.ActivateChatDialog;
import teltetia.qt.view.CustomDialog;
import teltetia.qt.view.MyImageView;
import teltetia.qt.view.NonTownsmanCallDialog;
import teltetia.qt.view.RegionMismatchDialog;

/**
 * Search result list combining two sources: registered townsmen first, then phone book contacts,
 * each group under a section header row.
 */
public final class PhoneBookAdapter2 extends BaseAdapter {
    private CustomDialog customDialog;
    private ActivateChatDialog activateChatDialog;
    private RegionMismatchDialog regionMismatchDialog;
    private NonTownsmanCallDialog nonTownsmanCallDialog;
    String friendAction;
    private String savedState;
    final PhoneBookFellows_Search_Activity activity;

    public PhoneBookAdapter2(PhoneBookFellows_Search_Activity phonebookfellows_search_activity) {
        customDialog = null;
        activateChatDialog = null;
        regionMismatchDialog = null;
        nonTownsmanCallDialog = null;
        friendAction = "";
        savedState = "";
        activity = phonebookfellows_search_activity;
    }

    /**
     * Reuses convertView only if its tag is a TownsmanViewHolder3. A null view throws on getTag
     * and a holder of the other type fails the cast; both are caught and lead to a fresh inflate.
     */
    private View getTownsmanView(int i, View view) {
        TownsmanViewHolder3 holder3 = null;
        boolean flag = false;
        try {
            holder3 = (TownsmanViewHolder3) view.getTag();
            if (holder3 instanceof TownsmanViewHolder3)
                flag = true;
        } catch (Exception exception) {
            flag = false;
            exception.printStackTrace();
        }
        Log.i("zhongshanqun", (new StringBuilder("instanceof ViewHolder_TownsMan:")).append(flag).toString());
        if (!flag) {
            holder3 = new TownsmanViewHolder3(this);
            view = activity.inflater.inflate(R.layout.mainpersonitem_survey, null);
            holder3.nameView = (TextView) view.findViewById(R.id.textTownsMan);
            holder3.avatarView = (MyImageView) view.findViewById(R.id.friendImage);
            holder3.tagView = (TextView) view.findViewById(R.id.textTownsManTag);
            holder3.callLayout = (LinearLayout) view.findViewById(R.id.contactbg_layout);
            holder3.rowLayout = (LinearLayout) view.findViewById(R.id.friendLinearLayout);
            holder3.initialView = (TextView) view.findViewById(R.id.first_word);
            view.setTag(holder3);
        }
        Townsman townsman = (Townsman) activity.townsmen.get(i);
        // An empty remark shows the nickname alone; otherwise the row shows "nickname(remark)".
        if ("".equals(townsman.getRemark())) {
            holder3.nameView.setText(townsman.getNickname());
        } else {
            Object obj1 = (new StringBuilder(String.valueOf(townsman.getNickname()))).append("(").append(townsman.getRemark()).append(")").toString();
            holder3.nameView.setText(((CharSequence) (obj1)));
        }
        String s = townsman.getPhone();
        holder3.tagView.setText(townsman.getUserTag());
        String s1 = townsman.getFirstWord();
        holder3.initialView.setText(s1);
        holder3.initialView.setVisibility(View.GONE);
        // User id "0" gets the fixed custom avatar and no network load.
        if (!townsman.getUserId().equals("0")) {
            // ImageLoadListener searches for this tag, so a late image lands only on a row still
            // showing this path.
            holder3.avatarView.setTag(townsman.getPicPath());
            Drawable drawable = activity.imageLoader.loadDrawable(townsman.getPicPath(), null, holder3.avatarView, 0, new ImageLoadListener(this));
            if (drawable == null) {
                if (townsman.getSex().equals("0"))
                    holder3.avatarView.setBackgroundResource(R.drawable.avatar_default_man_image);
                else
                    holder3.avatarView.setBackgroundResource(R.drawable.avatar_default_woman_image);
            } else {
                holder3.avatarView.setBackgroundDrawable(drawable);
            }
        } else {
            holder3.avatarView.setBackgroundResource(R.drawable.avatar_default_custom_image);
        }

        // The call layout opens the profile, while a tap on the whole row goes through the call
        // rules.
        holder3.callLayout.setTag(townsman);
        holder3.callLayout.setOnClickListener(new TownsmanInfoClickListener2(this));
        holder3.rowLayout.setTag(townsman);
        holder3.rowLayout.setOnClickListener(new TownsmanCallClickListener2(this));

        return view;
    }

    private View getPhoneBookView(int i, View view, int j) {
        PhoneBookViewHolder3 holder = null;
        boolean flag = false;
        try {
            holder = (PhoneBookViewHolder3) view.getTag();
            if (holder instanceof PhoneBookViewHolder3)
                flag = true;
        } catch (Exception exception) {
            flag = false;
            exception.printStackTrace();
        }
        if (!flag) {
            holder = new PhoneBookViewHolder3(this);
            view = activity.inflater.inflate(R.layout.lxqitem_survey, null);
            holder.nameView = (TextView) view.findViewById(R.id.textTownsMan);
            holder.phoneView = (TextView) view.findViewById(R.id.phoneNumberView);
            holder.smsLayout = (LinearLayout) view.findViewById(R.id.sms_linearlayout);
            holder.callLayout = (LinearLayout) view.findViewById(R.id.call_linearlayout);
            view.setTag(holder);
        }
        PhoneBookBean phonebookbean = (PhoneBookBean) activity.phoneBooks.get(i - j);
        holder.nameView.setText(phonebookbean.getUserName());
        holder.phoneView.setText(phonebookbean.getUserPhone());
        holder.smsLayout.setTag(phonebookbean);
        holder.smsLayout.setOnClickListener(new PhoneBookItemClickListener(this));
        holder.callLayout.setTag(phonebookbean);
        holder.callLayout.setOnClickListener(new PhoneBookCallClickListener2(this));
        return view;
    }


    /**
     * This is the plain sum of both list sizes. The two header rows take positions out of it
     * rather than being added.
     */
    public final int getCount() {
        int i = activity.phoneBooks.size();
        int j = activity.townsmen.size();
        Log.i("zhongshanqun", (new StringBuilder("totalsize: ")).append(i + j).toString());
        return i + j;
    }

    /**
     * Returns the position itself, not the row's data.
     */
    public final Object getItem(int i) {
        return Integer.valueOf(i);
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    /**
     * Position map with j townsmen: 0 is a header when j>0, 1..j-1 read townsmen.get(i), j is the
     * second header, and positions above j read phoneBooks.get(i - j). Example: j=3 makes position
     * 5 read phoneBooks[2].
     */
    public final View getView(int i, View view, ViewGroup viewgroup) {
        int k = activity.phoneBooks.size();
        int j = activity.townsmen.size();
        Object obj = null;
        // Header rows are inflated fresh on every call and ignore convertView.
        if (i == 0 && j > 0) {
            obj = (TextView) activity.inflater.inflate(R.layout.contactitem_section_survey, null);
            ((TextView) obj).setText("已加入老乡群");
            return ((View) (obj));
        }
        if (i > 0 && i <= j - 1) {
            view = getTownsmanView(i, view);
        } else {
            if (i == j) {
                obj = (TextView) activity.inflater.inflate(R.layout.contactitem_section_survey, null);
                ((TextView) obj).setText("未加入老乡群");
                return ((View) (obj));
            }
            if (i > j) {
                view = getPhoneBookView(i, view, j);
            } else {
                // Only a negative position reaches this branch.
                Log.i("zhongshanqun", (new StringBuilder("sorry:")).append(k).append(":").append(j).append("_Positon").append(i).toString());
                obj = (TextView) activity.inflater.inflate(R.layout.contactitem_section_survey, null);
                ((TextView) obj).setText("sorry");//非法
                return ((View) (obj));
            }
        }

        return view;
    }




}
