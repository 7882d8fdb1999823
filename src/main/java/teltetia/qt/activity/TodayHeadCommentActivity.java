/*
 * Shows the comment list for one news item, whose id and type arrive as the intent extras "newsid"
 * and "maintype", and loads more comments as the user scrolls to the bottom. onCreate wires the
 * views, adds a hidden footer to the ListView, sets the adapter and registers the activity as the
 * list's scroll listener. onScroll shows the footer and starts a LoadCommentsTask when the end of
 * the list is reached. It uses loadingMore and lastLoadedPosition so that one scroll does not
 * start several loads. Posting a comment is left to PostCommentClickListener on the submit button,
 * and MobclickAgent is told of every resume and pause.
 */
package teltetia.qt.activity;

import android.view.WindowManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MapView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.bean.CommentBean;
import teltetia.qt.view.CustomDialog;
import teltetia.qt.R;

public class TodayHeadCommentActivity extends Activity
  implements AbsListView.OnScrollListener
{
  private ImageButton backButton;
  CommentAdapter commentAdapter;
  private ListView commentListView;
  String commentText = "";
  EditText commentInput;
  private Handler handler = new Handler();
  private CustomDialog progressDialog = null;

  String mainType;
  private int pageSize = 5;


  int pageLimit= 7;

  String newsId;

  List<CommentBean> comments = null;

  private List<CommentBean> pendingComments = new ArrayList();
  private boolean loading = false;
  public static String currentCategory2 = "";

  String defaultPicName = "phone.jpg";

  private Button replyButton;
  private Button submitButton;
  private TextView titleView;
View footerView; 

  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);   
    MobclickAgent.onError(this);
    setContentView(R.layout.todayheadcommentlayout);
  
    // Keeps the soft keyboard hidden when the screen opens, even though the layout holds a text
    // input.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    this.activityContext = this;

    
    // The footer is inflated with no parent; it is attached to the ListView below and made visible
    // only when a load starts.
    footerView = LayoutInflater.from(activityContext).inflate(R.layout.footer, null);
    Intent intent = getIntent();
    this.newsId = intent.getStringExtra("newsid");
    this.mainType = intent.getStringExtra("maintype");
    this.titleView = ((TextView)findViewById(R.id.title));
  
    this.submitButton = ((Button)findViewById(R.id.btn_reply));
    this.replyButton = ((Button)findViewById(R.id.btn_comment));
    this.backButton = ((ImageButton)findViewById(R.id.back));
    this.backButton.setOnClickListener(new CommentBackClickListener(this));
    this.commentInput = ((EditText)findViewById(R.id.comment_input));

    this.commentListView = ((ListView)findViewById(R.id.listview));
    this.comments = new ArrayList();
    this.commentAdapter = new CommentAdapter(this,this);
  
    this.footerView.setVisibility(View.GONE);
    // The footer is added before setAdapter, which older ListView versions require for
    // addFooterView to take effect.
    this.commentListView.addFooterView(this.footerView);
    this.commentListView.setAdapter(this.commentAdapter);
    this.commentListView.setFooterDividersEnabled(false);
    this.commentListView.setOnScrollListener(this);
    this.titleView.setText("全部评论");

    this.submitButton.setOnClickListener(new PostCommentClickListener(this));
    
  }

  protected void onDestroy()
  {
    super.onDestroy();
  }

  protected void onPause()
  {
    super.onPause();   
    MobclickAgent.onPause(this);
  }

  protected void onResume()
  {
    super.onResume();  
    MobclickAgent.onResume(this);
  }

  public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
	  // The footer is counted in getCount, so this test holds only when the footer row itself is
	  // on screen. A load also needs a non-empty list, a first visible row past the one recorded
	  // at the last load, and loadingMore unset. Example: lastLoadedPosition -1 and first visible
	  // row 3 start a load and record 3, so later callbacks with first visible row 3 start
	  // nothing.
	  if (this.commentListView.getLastVisiblePosition() == -1 + paramAbsListView.getCount())
      if ((paramInt3 > 0) && (this.lastLoadedPosition < paramInt1) && !this.loadingMore)
      {

        this.footerView.setVisibility(View.VISIBLE);
        this.loadingMore = true;
        new LoadCommentsTask(this).execute(new String[0]);

       this.lastLoadedPosition = paramInt1;
      }
  }

  public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
  }

  MapView mapView = null;
  public BMapManager mapManager = null;
  public String currentTitle = "";
  Activity activityContext;
  int currentPage = 1;
  boolean loadingMore = false;
  /**
   * First visible row when the last load was started; -1 lets the first qualifying scroll pass the
   * check.
   */
  int lastLoadedPosition = -1;
  public static boolean needRefresh = false;
}
