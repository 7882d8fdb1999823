/*
 * Adapter that shows one 80-pixel square image per entry of the activity's townsmanList. It reuses
 * a passed-in view where it can, and picks for each position either the add-member icon, a default
 * avatar or a picture loaded by FinalBitmap.
 */
package teltetia.qt.activity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import net.tsz.afinal.FinalBitmap;

import teltetia.qt.R;
import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.MyImageView;

public final class BuildGroupAdapter extends BaseAdapter
{
    final BuildGroupActivity activity;

    public BuildGroupAdapter(BuildGroupActivity buildgroupactivity)
    {
        activity = buildgroupactivity;
    }

    @Override
    public final int getCount()
    {
        // The count is read live from the activity's list, so after townsmanList changes the
        // adapter must be told with notifyDataSetChanged.
        return activity.townsmanList.size();
    }

    @Override
    public final Object getItem(int i)
    {
        // Returns the boxed position rather than the Townsman; getView reads townsmanList
        // directly.
        return Integer.valueOf(i);
    }

    @Override
    public final long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        MyImageView myimageview;
        String s;
        // A view is built only when none is recycled. A recycled view is cast back to MyImageView,
        // so only views made here may come back in.
        if(view == null)
        {
            MyImageView myimageview1 = new MyImageView(activity.context);
            myimageview1.setLayoutParams(new AbsListView.LayoutParams(80, 80));
            myimageview1.setAdjustViewBounds(false);
            myimageview1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            myimageview = myimageview1;
        } else
        {
            myimageview = (MyImageView)view;
        }
        Townsman townsman = (Townsman)activity.townsmanList.get(i);
        // After the last cell, the normalized path picks the image: "0" gives the female default,
        // "1" or an empty path gives the male default, and any other value is loaded through
        // FinalBitmap; a path of "1", for example, shows the male avatar.
        s = CommonCTQT.normalizePicPath(townsman.getPicPath());
        townsman.getSex();
        Log.i("zhongshanqun", (new StringBuilder("BuildGroupActivitynick\uFF1A")).append(townsman.getNickname()).append(" pic ").append(s).toString());
        // The last cell is the "add member" button
        if(i == activity.townsmanList.size() - 1)
        {
            myimageview.setImageResource(R.drawable.add_member_icon);
        } else
        if("0".equals(s))
        {
            myimageview.setImageResource(R.drawable.avatar_default_female);
        } else
        if(!"1".equals(s) && !"".equals(s))
        {
            FinalBitmap.create(activity.context).display(myimageview, s);
        } else
        {
            myimageview.setImageResource(R.drawable.avatar_default_male);
        }
        return myimageview;
    }
}
