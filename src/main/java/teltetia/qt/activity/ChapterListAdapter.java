/*
 * Feeds FictionDetailActivity's chapters list to a ListView, one row per chapter. Each row shows
 * "第N章:title" and either a points cost or a read-now label. Rows are recycled through a
 * ChapterViewHolder kept as the view tag, so findViewById runs only when a new row is inflated.
 * The count is read live from activity.chapters, so replacing that list and calling
 * notifyDataSetChanged, as FictionDetailLoadTask does, redraws the rows.
 */
package teltetia.qt.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import org.json.JSONException;

import teltetia.qt.R;
import teltetia.qt.bean.ChapterVo;

public final class ChapterListAdapter extends BaseAdapter
{
  final FictionDetailActivity activity;

  public ChapterListAdapter(FictionDetailActivity paramFictionDetailActivity)
  {
    this.activity = paramFictionDetailActivity;
  }

  public final int getCount()
  {
    return this.activity.chapters.size();
  }

  /**
   * Returns the position rather than the chapter; callers that need the ChapterVo read
   * activity.chapters themselves.
   */
  public final Object getItem(int paramInt)
  {
    return Integer.valueOf(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ChapterViewHolder localChapterViewHolder;
    // A null convertView means no row to reuse, so a row is inflated and its two text views are
    // cached in a new holder.
    if (paramView == null)
    {
      localChapterViewHolder = new ChapterViewHolder(this.activity);
      paramView = this.activity.inflater.inflate(R.layout.chapter_list_item, null);
      localChapterViewHolder.titleView = ((TextView)paramView.findViewById(R.id.chapter_title));
      localChapterViewHolder.jifenView = ((TextView)paramView.findViewById(R.id.chapter_jifen));
      paramView.setTag(localChapterViewHolder);
    }
    else
    {
      localChapterViewHolder = (ChapterViewHolder)paramView.getTag();
    }
    ChapterVo localChapterVo = (ChapterVo)this.activity.chapters.get(paramInt);
    String str1 = localChapterVo.getChapterNo();
    String str2 = localChapterVo.getChapterTitle();
    String str3;
    // getJifen can throw JSONException, and the row then falls back to "0", which shows the
    // read-now label.
    try
    {
      str3 = localChapterVo.getJifen();
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      str3 = "0";
    }
    localChapterViewHolder.titleView.setText("第" + str1 + "章:" + str2);
    // A value of "0" shows the read-now text; any other value, e.g. "5", is shown as "5积分".
    if ("0".equals(str3))
      localChapterViewHolder.jifenView.setText("马上阅读");
    else
      localChapterViewHolder.jifenView.setText(str3 + "积分");
    return paramView;
  }
}
