/*
 * Base for the mall screens that fixes the order of setup. A subclass sets its content view before
 * calling onCreate here, which looks up the header views and then calls loadData and initViews in
 * that order. Any Throwable from those steps is printed, reported with a toast and closes the
 * activity. It also offers a blocking progress dialog, a title bar with back handling,
 * red-highlighted text and a jump to WCMallActivity. Each resume dismisses any loadingDialog still
 * showing.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.LoadingDialog;
import teltetia.qt.R;

public abstract class WCBaseActivity extends Activity
{
  private Dialog progressDialog;
  public TextView headerTitleView;
  public TextView headerSubtitleView;
  public LoadingDialog loadingDialog;

  /**
   * Joins the three parts and colors only the middle one red. For example, "ab", "cd", "e" gives
   * "abcde" with a span from 2 to 5-1=4, which covers "cd". The first and third parts must be
   * non-null because their lengths are read. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text later
   * inserted at either edge of the span is not colored.
   */
  public static void highlightText(TextView paramTextView, String paramString1, String paramString2, String paramString3)
  {
    String str1 = paramString1+paramString2+paramString3;
    SpannableString localSpannableString = new SpannableString(str1);
    localSpannableString.setSpan(new ForegroundColorSpan(Color.RED), paramString1.length(), 
      str1.length() - paramString3.length(), 33);
    paramTextView.setText(localSpannableString);
  }
  public final void openMall()
  {
    Intent localIntent = new Intent(getApplicationContext(), WCMallActivity.class);
    startActivity(localIntent);
    // The current screen is finished, so back from the mall does not return here.
    finish();
  }

  public abstract void initViews();

  public abstract void loadData();

  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    try
    {
      this.headerTitleView = ((TextView)findViewById(R.id.header_title));
      this.headerSubtitleView = ((TextView)findViewById(R.id.header_subtitle));
      // loadData runs before initViews, so it cannot rely on views that initViews looks up.
      loadData();
      initViews();
    }
    catch (Throwable localThrowable)
    {
      localThrowable.printStackTrace();
      Toast.makeText(getApplicationContext(), "网络传输出现错误", Toast.LENGTH_LONG).show();
      finish();
    }
    MobclickAgent.onError(this);
  }

  public final void showLoadingDialog()
  {
    // Each call creates a new dialog and overwrites the field, so dismissLoadingDialog can close
    // only the most recent one.
    this.progressDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
    View localView = LayoutInflater.from(this).inflate(R.layout.progress_dialog, null);
    ((TextView)localView.findViewById(R.id.progress_message)).setText("正在加载...");
    this.progressDialog.setContentView(localView);
    this.progressDialog.show();
  }

  public final void showMessageDialog(String paramString)
  {
    this.progressDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
    View localView = LayoutInflater.from(this).inflate(R.layout.progress_dialog, null);
    ((TextView)localView.findViewById(R.id.progress_message)).setText(paramString);
    this.progressDialog.setContentView(localView);
    this.progressDialog.show();
  }

  protected void onPause()
  {
    super.onPause();
    MobclickAgent.onPause(this);
  }
  protected void onResume()
  {
    super.onResume();
    CommonCTQT.dismissQuietly(this.loadingDialog);
    MobclickAgent.onResume(this);
  }
  public void setTitleBar(String paramString)
  {
    // Both views are optional and are skipped if absent, but the content view must already be set
    // for them to be found.
    TitleBackClickListener localTitleBackListener = new TitleBackClickListener(this);
    View localView1 = findViewById(R.id.back);
    if (localView1 != null)
      localView1.setOnClickListener(localTitleBackListener);
    TextView localTextView = (TextView)findViewById(R.id.title);
    if (localTextView != null)
      localTextView.setText(paramString);
  }
  public final void showViewWithClick(int paramInt, View.OnClickListener paramOnClickListener)
  {
    View localView = findViewById(paramInt);
    // The view is used without a null check, so the id must exist in the current layout.
    localView.setVisibility(View.VISIBLE);
    localView.setOnClickListener(paramOnClickListener);
  }

  public final void dismissLoadingDialog()
  {
    if ((this.progressDialog != null) && (this.progressDialog.isShowing()))
      this.progressDialog.dismiss();
  }

}
