package teltetia.qt.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import teltetia.qt.R;
import teltetia.qt.bean.QunAllMessageBean;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.commond.ImageLoader;
import teltetia.qt.view.MyImageView;

public final class GroupMessageAdapter
    extends BaseAdapter
{

    private List<QunAllMessageBean> groups = null;

    private Context context;

    private LayoutInflater inflater;

    private ImageLoader imageLoader;

    ListView listView;

    int selectedIndex = 0;

    public GroupMessageAdapter(Context context, List<QunAllMessageBean> groups, ListView listView)
    {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = new ImageLoader();
        this.listView = listView;

        this.groups = groups;
    }

    /**
     * Wraps the text and replaces each regex match that names an R.drawable field with that image.
     * Any exception is logged, and the text comes back with whatever spans were already set.
     */
    private static SpannableString buildExpression(Context context, String full, String regex)
    {
        SpannableString spannableString = new SpannableString(full);
        Pattern pattern = Pattern.compile(regex);
        try
        {
            applyExpressions(context, spannableString, pattern, 0);
        }
        catch (Exception e)
        {
            Log.e("dealExpression", e.getMessage());
        }
        return spannableString;
    }

    /**
     * Handles matches at or after start. After placing one span it recurses from the span's end
     * and stops, so each call level adds one image. For example, "hi f001 f002" gets spans at 3..7
     * and 8..12. A match with no such drawable field throws NoSuchFieldException, which ends the
     * whole scan.
     */
    private static void applyExpressions(Context context, SpannableString spannableString,
            Pattern patten, int start)
        throws IllegalAccessException, NoSuchFieldException
    {
        Matcher matcher = patten.matcher(spannableString);
        do
        {
            if (!matcher.find())
                break;
            String key = matcher.group();
            Log.d("Key", key);
            // Matches before start were already handled by an outer call.
            if (matcher.start() < start)
                continue;
            Field field = R.drawable.class.getDeclaredField(key);
            // The static field is read by reflection. A value of 0 means no image, so the loop
            // moves on to the next match.
            int resId = Integer.parseInt(field.get(null).toString());
            if (resId != 0)
            {
                Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), resId);
                ImageSpan imageSpan = new ImageSpan(bmp);
                int end = matcher.start() + key.length();
                // key is the whole match, so end equals matcher.end().
                spannableString.setSpan(imageSpan, matcher.start(), end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // If the span reaches the end of the text, there is nothing left to scan.
                if (end < spannableString.length())
                    applyExpressions(context, spannableString, patten, end);
                break;
            }
        } while (true);

    }

    private void setExpressionText(TextView tv, String text)
    {
        try
        {
            // Matches f000 to f099 and f100 to f107. A match is used only if R.drawable has a
            // field with that exact name.
            tv.setText(buildExpression(context, text, "f0[0-9]{2}|f10[0-7]"));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public int getCount()
    {
        return groups.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the position, not the bean. Callers read groups directly.
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        GroupViewHolder holder;
        View rowView = convertView;
        if (rowView == null)
        {
            holder = new GroupViewHolder(this);
            rowView = inflater.inflate(R.layout.row_qun_table_main, null);

            holder.divider = rowView.findViewById(R.id.v_line01);
            holder.titleText = (TextView) rowView.findViewById(R.id.tv_ljyphone_type);
            holder.contentText = (TextView) rowView.findViewById(R.id.tv_table_main_content);
            holder.timeText = (TextView) rowView.findViewById(R.id.tv_table_main_time);
            holder.picture = (MyImageView) rowView.findViewById(R.id.iv_table_main_bullet);
            holder.typeIcon = (ImageView) rowView.findViewById(R.id.iv_ljyphone_picture);
            holder.countText = (TextView) rowView.findViewById(R.id.tv_table_main_currentcount);

            rowView.setTag(holder);
        }
        else
        {
            holder = (GroupViewHolder) rowView.getTag();
        }

        QunAllMessageBean bean = groups.get(position);
        String allname = bean.getAll_name();
        bean.getAllId();
        holder.titleText.setText(allname);
        String info = bean.getAll_info();
        Log.i("zhongshanqun", "position of getview: " + position);
        String type = bean.getType();

        //显示消息数
        if (bean.getCount().equals("0") || type.equals("2"))
        {
            // The count badge is hidden for a count of "0" and for every type "2" row. getCount()
            // and getType() must not be null.
            holder.countText.setVisibility(View.GONE);
        }
        else
        {
            holder.countText.setVisibility(View.VISIBLE);
            holder.countText.setText(bean.getCount());
        }
        //日期
        holder.timeText.setText(bean.getTimestamp());
        // The type branches below clear this tag to null whenever no remote image is loaded, so
        // GroupImageCallback cannot reach those rows.
        holder.picture.setTag(bean.getAll_pic());

        boolean isPic = false;
        // Rows 0 and 1 never load a remote picture for types "1" and "6".
        if (position == 0 || position == 1)
        {
            isPic = false;
        }
        else
        {
            isPic = true;
        }

        if (type.equals("0"))
        {
            holder.picture.setTag(null);
            holder.picture.setImageResource(CommonUtil.getDefaultIconResId());
            setExpressionText(holder.contentText, info);

            holder.typeIcon.setVisibility(View.GONE);
            holder.contentText.setVisibility(View.VISIBLE);
        }
        else if (type.equals("1") || type.equals("6"))
        {
            if (isPic)
            {
                holder.picture.setTag(bean.getAll_pic());
                setExpressionText(holder.contentText, info);
                // A picture value of "0" or "1" selects a built-in male or female image instead of
                // a URL.
                if ("0".equals(bean.getAll_pic()))
                {
                    holder.picture.setImageResource(R.drawable.img_table_male);
                }
                else if ("1".equals(bean.getAll_pic()))
                {
                    holder.picture.setImageResource(R.drawable.img_table_female);
                }
                else
                {
                    Drawable cachedImage =
                        imageLoader.loadDrawable(bean.getAll_pic(), null, holder.picture, 0,
                                new GroupImageCallback(this));
                    // The picture value here is neither "0" nor "1", so the female image is the
                    // placeholder until GroupImageCallback sets the loaded one.
                    if (cachedImage == null)
                    {
                        if ("0".equals(bean.getAll_pic()))
                        {
                            holder.picture.setImageResource(R.drawable.img_table_male);
                        }
                        else
                        {
                            holder.picture.setImageResource(R.drawable.img_table_female);
                        }
                    }
                    else
                    {
                        holder.picture.setImageDrawable(cachedImage);
                    }
                }
                holder.typeIcon.setVisibility(View.GONE);
                holder.contentText.setVisibility(View.VISIBLE);
            }
            else
            {
                // Rows 0 and 1 keep their current picture and content text. Only the tag is
                // cleared, so no pending image load lands here.
                holder.picture.setTag(null);
                holder.typeIcon.setVisibility(View.GONE);
                holder.contentText.setVisibility(View.VISIBLE);
            }
        }
        else if (type.equals("2"))
        {
            //前两项以外保持原样
            if (!isPic)
            {
                // The tag is cleared so a pending image load cannot reach rows 0 and 1.
                holder.picture.setTag(null);
                holder.typeIcon.setVisibility(View.GONE);
                holder.contentText.setVisibility(View.VISIBLE);
            }
        }
        else if (type.equals("3"))
        {
            holder.picture.setTag(null);
            holder.picture.setImageResource(R.drawable.img_qun_table_pic_video);

            setExpressionText(holder.contentText, info);

            holder.typeIcon.setVisibility(View.GONE);
            holder.contentText.setVisibility(View.VISIBLE);
        }
        else if (type.equals("4"))
        {
            holder.picture.setTag(null);
            holder.picture.setImageResource(R.drawable.qdtk_icon);
            setExpressionText(holder.contentText, info);

            holder.typeIcon.setVisibility(View.GONE);
            holder.contentText.setVisibility(View.VISIBLE);
        }
        else
        {
            // Unknown types only reset the tag and view visibility.
            holder.picture.setTag(null);
            holder.typeIcon.setVisibility(View.GONE);
            holder.contentText.setVisibility(View.VISIBLE);
        }

        return rowView;
    }
}
