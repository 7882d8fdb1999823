/*
 * Fills a list with one row per Townsman, showing nickname, age, hometown, category ids, distance
 * with online status, a gender badge and an avatar. The avatar view is tagged with its picture
 * path; a drawable returned at once by the ImageLoader is shown directly, otherwise a gender
 * placeholder stands in until TownsmanImageCallback2 finds the view by that tag in listView. Rows
 * are recycled through a holder stored in the view tag.
 */
package teltetia.qt.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

import teltetia.qt.R;
import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.ImageLoader;

/**
 * 同城人列表适配器
 */
public final class TownsmanListAdapter extends ArrayAdapter<Townsman>{

    /**
     * 上下文
     */
    private Context context;

    /**
     * 布局填充器
     */
    private LayoutInflater inflater;

    /**
     * Read by TownsmanImageCallback2 to look up the row view tagged with a loaded path.
     */
    ListView listView;
    
    private ImageLoader imageLoader;
    /**
     * Reset at the start of each getView call, so it only holds the age of the row being bound.
     */
    int age;

    /**
     * 构造方法
     * @param context
     * @param townsmans
     * @param listView
     */
    public TownsmanListAdapter(Context context, List<Townsman> townsmans, ListView listView) {
        super(context, 0 , townsmans);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = new ImageLoader();
        this.listView = listView;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

      TownsmanListViewHolder holder = null;

        if (convertView == null) {

            holder = new TownsmanListViewHolder(this);
            convertView = inflater.inflate(R.layout.townsman_list_item, null);
            holder.nicknameView = (TextView) convertView .findViewById(R.id.tv_name);
            holder.ageView = (TextView) convertView .findViewById(R.id.tv_townsman_age);
            holder.hometownView = (TextView) convertView .findViewById(R.id.tv_townsman_hometown);
            holder.distanceView = (TextView) convertView .findViewById(R.id.tv_townsman_distance);
            holder.genderLayout = (LinearLayout) convertView.findViewById(R.id.ll_gender);
            holder.genderIcon = (ImageView) convertView.findViewById(R.id.iv_gender);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_townsman_icon);
            holder.categoryView = (TextView) convertView.findViewById(R.id.tv_townsman_companyid);
            convertView.setTag(holder);
        } else {
            holder = (TownsmanListViewHolder) convertView.getTag();
        }
        Townsman townsman = getItem(position);
        holder.nicknameView.setText(townsman.getNickname());
        final Calendar myCalendar = Calendar.getInstance();
        //计算年龄
        age = 0;
        // Age is the current year minus the year in the birthday's first four characters, which
        // must be digits; birthdays of four characters or fewer, and differences of zero or less,
        // show 0. A birthday starting with a year 30 before the current one shows 30.
        if(townsman.getBirthday().toString().length()>4){
        	if(myCalendar.get(Calendar.YEAR) - Integer.valueOf(townsman.getBirthday().substring(0, 4)) >0 ){
        	age = myCalendar.get(Calendar.YEAR) - Integer.valueOf(townsman.getBirthday().substring(0, 4));
        	}else{
        		age = 0;
        	}
        }
        holder.ageView.setText(String.valueOf(age));
        // "0" picks the female icon and badge, "1" the male ones; other values keep whatever a
        // recycled row had.
        if (townsman.getSex().equals("0")) {
	      //女
	        holder.genderIcon.setBackgroundResource(R.drawable.main_femail_sign);
	        holder.genderLayout.setBackgroundResource(R.drawable.info_gender_f_bg);
	      } else if (townsman.getSex().equals("1")) {
	        //男
	        holder.genderIcon.setBackgroundResource(R.drawable.main_male_sign);
	        holder.genderLayout.setBackgroundResource(R.drawable.info_gender_m_bg);
	      }
        holder.hometownView.setText(townsman.getHometown()); 
        holder.categoryView.setText(townsman.getCategoryids());
        // Distance and online status are joined with a vertical bar.
        holder.distanceView.setText(townsman.getDistance()+"|"+townsman.getOnLine());
        
        String imagePath = townsman.getPicPath();
        // The tag must be set before loadDrawable, since the callback matches views by this path;
        // a recycled row is retagged so an older load no longer finds it.
        holder.avatarView.setTag(townsman.getPicPath());
        // 为ImageView设置Tag,主要用于在回调时锁定ImageView
        Drawable drawable = imageLoader.loadDrawable(
        		imagePath, null, holder.avatarView, 0,
               new TownsmanImageCallback2(this));
        if (drawable == null) {
        	// Any sex other than "0" gets the male placeholder here, unlike the icon above which
        	// handles only "0" and "1".
        	if (townsman.getSex().equals("0")) {
      	      //女
      	        holder.avatarView.setBackgroundResource(R.drawable.love_def_f);
      	      } else {
      	        //男
      	        holder.avatarView.setBackgroundResource(R.drawable.love_def_m);
      	      }
        } else
        	holder.avatarView.setBackgroundDrawable(drawable);
        return convertView;
    }
}
