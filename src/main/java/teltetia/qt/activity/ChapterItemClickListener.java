/*
 * Opens the tapped chapter in TodayHeadWebActivity. The chapter's url, title, summary and id and
 * the activity's picPath go in as intent extras, with maintype fixed to "4".
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import teltetia.qt.bean.ChapterVo;

public final class ChapterItemClickListener
  implements AdapterView.OnItemClickListener
{
  final FictionDetailActivity activity;

  public ChapterItemClickListener(FictionDetailActivity paramFictionDetailActivity)
  {
    this.activity = paramFictionDetailActivity;
  }

  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The click position indexes activity.chapters directly, the same list ChapterListAdapter
    // draws, so both read one list at click time.
    ChapterVo localChapterVo = (ChapterVo)this.activity.chapters.get(paramInt);
    String str1 = localChapterVo.getChapterUrl();
    String str2 = localChapterVo.getChapterTitle();
    // The picture comes from the activity rather than from the chapter, so every chapter is opened
    // with the same picPath.
    String str3 = this.activity.picPath;
    String str4 = localChapterVo.getSummary();
    String str5 = localChapterVo.getChapterId();
    Intent localIntent = new Intent(this.activity.context, TodayHeadWebActivity.class).putExtra("newsurl", str1).putExtra("newstitle", str2).putExtra("newspic", str3).putExtra("newssummary", str4).putExtra("maintype", "4").putExtra("newsid", str5);
    this.activity.startActivity(localIntent);
  }
}
