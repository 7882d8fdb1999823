/*
 * Shows a news article in a WebView, taking its URL, title, summary, picture path and ids from
 * intent extras. onCreate turns JavaScript on and zoom off, then loads the URL or shows a toast
 * when the URL is empty. It also wires the comment and share buttons, passing the share listener
 * the summary, title and picture path. A ShareCountLoadTask is started from both onCreate and
 * onResume, so a fresh launch starts it twice. The back key walks the WebView's history before
 * leaving the screen.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.commond.CommonUtil;
import teltetia.qt.R;

public class TodayHeadWebActivity extends Activity
{
  Context context;
  WebView webView;
  private TextView sharePublish;

  String mainType;

  String newsId;
  TextView sourceView;

  /**
   * The task gets only the activity and an empty argument array, so anything it needs must come
   * from the activity's fields.
   */
  private void loadArticle()
  {
    new ShareCountLoadTask(this).execute(new String[0]);
  }

  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.todayheadweblayout);
    MobclickAgent.onError(this);

    ImageButton closeBtn = ((ImageButton)findViewById(R.id.back));
    this.webView = ((WebView)findViewById(R.id.twebView));
    closeBtn.setOnClickListener(new WebBackClickListener(this));
    ((TextView)findViewById(R.id.title)).setText("详细内容");
    this.context = this;
    this.webView.setHorizontalScrollBarEnabled(false);
    // With a WebViewClient set, followed links load inside this WebView instead of being handed to
    // another app.
    this.webView.setWebViewClient(new TodayHeadWebViewClient(this));
    this.webView.setVerticalScrollBarEnabled(false);
    WebSettings localWebSettings = this.webView.getSettings();
    localWebSettings.setJavaScriptEnabled(true);
    localWebSettings.setSupportZoom(false);

    Intent paramIntent = getIntent();
    this.mainType = paramIntent.getStringExtra("maintype");
    String urlpath=paramIntent.getStringExtra("newspic");
    Log.i("zhongshanqun", "picpath："+"todayheadwebactivity :"+urlpath);
    this.newsId = paramIntent.getStringExtra("newsid");
    this.sharePublish=(TextView) findViewById(R.id.share);
    this.sourceView=(TextView) findViewById(R.id.source);
    // newsId and the share and source views are assigned before this call, so the task finds them
    // set.
    loadArticle();

    String summary = paramIntent.getStringExtra("newssummary");
    String url = paramIntent.getStringExtra("newsurl");
    String title=paramIntent.getStringExtra("newstitle");
    
    if (!TextUtils.isEmpty(url))
      this.webView.loadUrl(url);
    else
    {
      CommonUtil.showToast(this.context, "无效链接!");
    }
    this.sharePublish.setOnClickListener(new CommentOpenClickListener(this));
    ((TextView)findViewById(R.id.tv_share)).setOnClickListener(new ShareClickListener2(this,summary,title,urlpath));
  }

  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    boolean bFlag = true;
    // Back with web history goes one page back and consumes the key. Any other key, and back on
    // the first page, gets the default handling.
    if ((paramInt == KeyEvent.KEYCODE_BACK) && (this.webView.canGoBack()))
      this.webView.goBack();
    else
      bFlag = super.onKeyDown(paramInt, paramKeyEvent);
    return bFlag;
  }
  protected void onPause()
  {
    super.onPause();
    MobclickAgent.onPause(this.context);
  }

  protected void onResume()
  {
    super.onResume();
    loadArticle();
    MobclickAgent.onResume(this);
  }
}
