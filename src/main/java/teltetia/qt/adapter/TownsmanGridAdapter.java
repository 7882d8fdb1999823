/*
 * Fills a grid of square cells, one per Townsman, each with avatar, nickname, distance and gender
 * icon. The avatar view is tagged with its picture path; a drawable returned at once by the
 * ImageLoader is shown directly, otherwise a gender placeholder is shown and
 * TownsmanGridImageCallback later finds the view by that tag in the grid. The context must be an
 * Activity, since getView casts it to read the display size.
 */
package teltetia.qt.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

import teltetia.qt.R;
import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.ImageLoader;
import teltetia.qt.view.MyImageViewTwo;

/**
 * 网格同城人适配器
 */
public final class TownsmanGridAdapter extends ArrayAdapter<Townsman>{
	
    private Context context;

    private LayoutInflater inflater;
   
    private ImageLoader imageLoader ;
   
    /**
     * Read by TownsmanGridImageCallback to find the cell still tagged with a loaded image's path.
     */
    GridView gridView;
   /**
    * 构造方法
    * @param context
    * @param townsmans
    * @param gridView
    */
   public TownsmanGridAdapter(Context context, List<Townsman> townsmans, GridView gridView) {
       super(context, 0 , townsmans);
       this.context = context;
       inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
       imageLoader = new ImageLoader();
       this.gridView = gridView;
   }
   
   @Override
   public long getItemId(int position) {
       return 0;
   }
   
   @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
	   TownsmanGridViewHolder holder = null;
	   Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
       if (convertView == null) {
           holder = new TownsmanGridViewHolder(this);
           convertView = inflater.inflate(R.layout.townsman_grid_item, null);
           //网格布局
           convertView.setLayoutParams(new AbsListView.LayoutParams((int)(display.getWidth()*0.31),(int)(display.getWidth()*0.31)));
           holder.genderIcon = (ImageView) convertView.findViewById(R.id.iv_gender);
           holder.distanceView = (TextView) convertView.findViewById(R.id.tv_townsman_distance);
           holder.avatarView = (MyImageViewTwo) convertView.findViewById(R.id.iv_townsman_icon);
           holder.nicknameView = (TextView) convertView .findViewById(R.id.tv_townsman_name);
           convertView.setTag(holder);
       } else {
           holder = (TownsmanGridViewHolder) convertView.getTag();
       }
       Townsman townsmans = getItem(position);
       holder.distanceView.setText(townsmans.getDistance());
       // Nicknames longer than four characters are cut to the first three plus "...", so "abcde"
       // shows "abc..." while a four-character name shows whole.
       if(townsmans.getNickname().length() > 4){
    	   holder.nicknameView.setText((townsmans.getNickname()).substring(0,3)+"...");
       }else{
       holder.nicknameView.setText(townsmans.getNickname());
       }
       final Calendar myCalendar = Calendar.getInstance();
       //计算年龄
       age = 0;
       if(townsmans.getBirthday().length()>4){
    	   age = myCalendar.get(Calendar.YEAR) - Integer.valueOf(townsmans.getBirthday().substring(0, 4));	
       }
       // Sex "0" gets the female sign and "1" the male sign; any other value leaves the icon's
       // current background as it was.
       if (townsmans.getSex().equals("0")) {
     	      //女
     	        holder.genderIcon.setBackgroundResource(R.drawable.main_femail_sign);
     	      } else if (townsmans.getSex().equals("1")) {
     	        //男
     	        holder.genderIcon.setBackgroundResource(R.drawable.main_male_sign);
     	      }
       
       // The tag is set before loading so a late callback can match this view by path; a recycled
       // cell is retagged with its new row's path.
       holder.avatarView.setTag(townsmans.getPicPath());
       //为ImageView设置Tag,主要用于在回调时锁定ImageView
       Drawable drawable = imageLoader.loadDrawable(townsmans.getPicPath(),
             null, holder.avatarView, townsmans.getPage(), new TownsmanGridImageCallback(this));
       if (drawable == null) {
         // With no drawable yet, only sex "0" gets the female placeholder; every other value falls
         // to the male one.
         if (townsmans.getSex().equals("0"))
         {
           //女
           holder.avatarView.setBackgroundResource(R.drawable.love_def_f);
         }
         else
         {
           //男
           holder.avatarView.setBackgroundResource(R.drawable.love_def_m);
         }
       } else
       {
         holder.avatarView.setBackgroundDrawable(drawable);
       }
         return convertView;
        

   }
	   int age;
	
	
}
