/*
 * Backs the phone-book list with two sections: the activity's townsmen under a "已加入老乡群" header,
 * then its phoneBooks under a "未加入老乡群" header. Each header takes the place of index 0 of its list,
 * so element 0 of either list is never drawn as a row. getView maps each position to a header or
 * to buildTownsmanRow or buildPhoneBookRow, which attach new click listeners on every bind; the
 * listeners read the bound bean back from the tapped view's tag.
 */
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

public final class PhoneBookFellowsAdapter extends BaseAdapter {

    private CustomDialog townsmanListView = null;
    private ActivateChatDialog phoneBookListView = null;
    private RegionMismatchDialog avatarLoader = null;
    private NonTownsmanCallDialog searchView = null;

    final PhoneBookFellowsActivity activity;
    private String emptyValue = "";
    /**
     * Type code last given to CallConfirmDialog by TownsmanCallClickListener: "1", "2" or "3".
     */
    String pendingType = "";

    public PhoneBookFellowsAdapter(PhoneBookFellowsActivity activity) {
        this.activity = activity;
    }

    /**
     * A view is reused only when its tag is a PhoneBookViewHolder2. A header's null tag fails the
     * instanceof test, and a null view or a townsman holder throws, which is caught; each of these
     * cases inflates a new item_phonebook row.
     */
    private View buildPhoneBookRow(int position,View view,int townsmanSize) {
        PhoneBookViewHolder2 holder = null;
        View rowView = view;
        boolean isHolder = false;
        try {
            holder = (PhoneBookViewHolder2) rowView.getTag();
            if (holder instanceof PhoneBookViewHolder2) {
                isHolder = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!isHolder) {
            holder = new PhoneBookViewHolder2(this);
            rowView = activity.inflater.inflate(R.layout.item_phonebook, null);
            holder.nameText = (TextView) rowView.findViewById(R.id.tv_name);
            holder.phoneText = (TextView) rowView.findViewById(R.id.tv_phone);
            holder.smsLayout = (LinearLayout) rowView.findViewById(R.id.ll_sms);
            holder.callLayout = (LinearLayout) rowView.findViewById(R.id.ll_call);
            rowView.setTag(holder);
        }
        // Example: with 3 townsmen, position 4 reads phoneBooks[1], because the header at position
        // 3 covers phoneBooks[0].
        PhoneBookBean phoneBook = (PhoneBookBean) activity.phoneBooks.get(position-townsmanSize);
        holder.nameText.setText(phoneBook.getUserName());
        holder.phoneText.setText(phoneBook.getUserPhone());
        holder.smsLayout.setTag(phoneBook);
        holder.smsLayout.setOnClickListener(new PhoneBookSmsClickListener(this));
        holder.callLayout.setTag(phoneBook);
        holder.callLayout.setOnClickListener(new PhoneBookCallClickListener(this));
        return rowView;
    }

    /**
     * Binds townsmen[position], reusing a view by the same tag rules as buildPhoneBookRow but with
     * TownsmanViewHolder2 and item_townsman.
     */
    private View buildTownsmanRow(int position,View view) {
        TownsmanViewHolder2 holder = null;
        View rowView = view;
        boolean isHolder = false;
        try {
            holder = (TownsmanViewHolder2) rowView.getTag();
            if (holder instanceof TownsmanViewHolder2) {
                isHolder = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("zhongshanqun", "instanceof ViewHolder_TownsMan:" + isHolder);
        if (!isHolder) {
            holder = new TownsmanViewHolder2(this);
            rowView = activity.inflater.inflate(R.layout.item_townsman, null);
            holder.nameText = (TextView) rowView.findViewById(R.id.tv_name);
            holder.avatarView = (MyImageView) rowView.findViewById(R.id.iv_bg_icon);
            holder.tagText = (TextView) rowView.findViewById(R.id.tv_tag);
            holder.contentLayout = (LinearLayout) rowView.findViewById(R.id.ll_content);
            holder.clickLayout = (LinearLayout) rowView.findViewById(R.id.ll_click);
            holder.firstWordText = (TextView) rowView.findViewById(R.id.tv_firstword);
            rowView.setTag(holder);
        }

        Townsman townsman = (Townsman) activity.townsmen.get(position);

        // An empty remark shows the nickname alone; otherwise the remark follows in brackets, so
        // nickname "A" with remark "B" shows "A(B)".
        if ("".equals(townsman.getRemark())) {
            holder.nameText.setText(townsman.getNickname());
        } else {
            holder.nameText.setText(townsman.getNickname() + "(" + townsman.getRemark() + ")");
        }
        
        townsman.getPhone();
        
        holder.tagText.setText(townsman.getUserTag());
        
        String theFirstWord = townsman.getFirstWord();    //获取网络名首字母
        holder.firstWordText.setText(theFirstWord);
        // The first letter is filled in, but this row always keeps that view hidden.
        holder.firstWordText.setVisibility(View.GONE);
        // A userId of "0" marks the group entry, which gets the fixed group avatar instead of a
        // loaded picture.
        if(!townsman.getUserId().equals("0")) {
        	// The path tag lets PhoneBookFellowsImageCallback find this view. Once the row is rebound, an
        	// image for the old path no longer matches it.
        	holder.avatarView.setTag(townsman.getPicPath());
            Drawable drawable = activity.imageLoader.loadDrawable(townsman.getPicPath(), null, holder.avatarView, 0,
                    new PhoneBookFellowsImageCallback(this));
            // When the loader returns null, a placeholder is chosen by sex: "0" gives icon_nv and
            // any other value gives icon_nan.
            if (drawable == null) {
                if (townsman.getSex().equals("0")) {
                    holder.avatarView.setBackgroundResource(R.drawable.icon_nv);
                } else {
                    holder.avatarView.setBackgroundResource(R.drawable.icon_nan);
                }
            }else {
                holder.avatarView.setBackgroundDrawable(drawable);
            }
        }else {     //置乡亲群头像
        	holder.avatarView.setBackgroundResource(R.drawable.header_qunchat);
        }

        holder.contentLayout.setTag(townsman);
        holder.contentLayout.setOnClickListener(new TownsmanInfoClickListener(this));

        holder.clickLayout.setTag(townsman);
        holder.clickLayout.setOnClickListener(new TownsmanCallClickListener(this));

        return rowView;
    }

    @Override
    public final int getCount() {
        int phonebookSize = activity.phoneBooks.size();
        int townsmanSize = activity.townsmen.size();
        int totalsize = phonebookSize + townsmanSize;
        Log.i("zhongshanqun", "totalsize: " + totalsize);
        return phonebookSize + townsmanSize;
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position itself, not a bean; the listeners get their data from view tags.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        View rowView = null;
        int telSize=activity.phoneBooks.size();
        int townsmanSize = activity.townsmen.size();
        if (position == 0&&townsmanSize>0) {
            rowView = activity.inflater.inflate(R.layout.item_sectionheader, null);
            //标题乡亲
            ((TextView) rowView).setText("已加入老乡群");
        } else if (position > 0 && position <= townsmanSize-1) {
            rowView=buildTownsmanRow(position,view);
        } else if (position == townsmanSize) {
            rowView = activity.inflater.inflate(R.layout.item_sectionheader, null);
          //标题通讯录
            ((TextView) rowView).setText("未加入老乡群");
        } else if (position > townsmanSize) {
            rowView=buildPhoneBookRow(position,view,townsmanSize);
        } else {
        	// Only a negative position gets here, since the branches above cover every position
        	// from 0 upward.
        	Log.i("zhongshanqun","sorry:"+telSize+":"+townsmanSize+"_Positon"+position);
        	rowView = activity.inflater.inflate(R.layout.item_sectionheader, null);
            ((TextView) rowView).setText("sorry");
        }
        return rowView;
    }
}
