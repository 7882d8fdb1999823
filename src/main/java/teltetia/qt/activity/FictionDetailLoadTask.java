/*
 * Fetches one fiction by the activity's fictionId in the background, wrapped in showLoading and
 * hideLoading. On success it fills the title, author, introduction and cover views, then replaces
 * the activity's chapter list and notifies the chapter adapter. A null result changes nothing
 * except hiding the loader.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;

import net.tsz.afinal.FinalBitmap;

import org.json.JSONException;

import teltetia.qt.bean.FictionVo;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;

public final class FictionDetailLoadTask extends AsyncTask
{
  final FictionDetailActivity activity;

  public FictionDetailLoadTask(FictionDetailActivity paramFictionDetailActivity)
  {
    this.activity = paramFictionDetailActivity;
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return new ApiClient2(this.activity.context).fetchFiction(this.activity.fictionId);
  }

  protected final void onPostExecute(Object paramObject)
  {
    FictionVo localFictionVo = (FictionVo)paramObject;
    super.onPostExecute(localFictionVo);
    // This runs before the null check, so the loader is hidden whether or not the fetch returned
    // data.
    this.activity.hideLoading();
    if (localFictionVo != null)
    {
      String str1 = localFictionVo.getFictionTitle();
      this.activity.titleView.setText(str1);
      String str2 = localFictionVo.getAuthor();
      this.activity.authorView.setText(str2);
      String str3 = localFictionVo.getIntroduction();
      this.activity.contentView.setText(str3);
      // The cover path is normalized by CommonCTQT before FinalBitmap loads it into picView.
      String str4 = CommonCTQT.normalizePicPath(localFictionVo.getFictionPic());
      FinalBitmap.create(this.activity.context).display(this.activity.picView, str4);
      // The date comes from System.currentTimeMillis, so it shows the device's current day rather
      // than a value from the fetched fiction.
      String str5 = CommonCTQT.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
      this.activity.statusView.setText("更新日期:" + str5);
      try
      {
        // If getChapterVoList throws, the previous chapter list and the adapter are left as they
        // were.
        this.activity.chapters = localFictionVo.getChapterVoList();
        this.activity.chapterAdapter.notifyDataSetChanged();
        return;
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
      }
    }
  }

  protected final void onPreExecute()
  {
    super.onPreExecute();
    this.activity.showLoading();
  }
}
