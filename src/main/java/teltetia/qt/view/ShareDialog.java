/*
 * Dialog offering six share targets for one item, made up of a title, text, URL, picture path and
 * type. Each button's listener calls one share method, which dismisses the dialog, stores the
 * channel name in shareChannel and passes the item to ShareHelper with a new ShareCallback; that
 * callback records the share only on success. The system option instead opens the platform chooser
 * and records right away. Recording runs ShareRecordTask on a new thread, which reads type, url
 * and shareChannel, so shareChannel must be set before recordShare is called.
 */
package teltetia.qt.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import teltetia.qt.R;
import teltetia.qt.commond.ShareHelper;

public final class ShareDialog extends Dialog {
	Activity activity;
	/**
	 * Item type: ShareRecordTask treats "3" as news and "4" as a book, and records nothing for any
	 * other value.
	 */
	String type;
	private String title;
	private String content;
	String url;
	private String picPath;
    private Window window = null;
    /**
     * Set by each share method just before sharing, and read later by ShareRecordTask on its own
     * thread.
     */
    String shareChannel;

	public ShareDialog(Activity activity, String title, String content, String picPath, String url, String type) {
		super(activity, R.style.CommonDialog);
		this.activity = activity;
		this.content = content;
		this.url = url;
		this.title = title;
		this.picPath = picPath; 
		this.type = type;
		// The no-title feature must be requested before setContentView, otherwise Android throws
		// when the feature is requested.
		this.requestWindowFeature(getWindow().FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_share);
		
		findViewById(R.id.btnsina)
				.setOnClickListener(new ShareClickListenerSina(this));
		findViewById(R.id.btnWeixinSession)
				.setOnClickListener(new ShareClickListenerWeixinSession(this));
		findViewById(R.id.btnWeixinTimeline)
				.setOnClickListener(new ShareClickListenerWeixinTimeline(this));
		findViewById(R.id.btnQqLogin)
				.setOnClickListener(new ShareClickListenerQqLogin(this));
		findViewById(R.id.btnQqWeibo)
				.setOnClickListener(new ShareClickListenerQqWeibo(this));
		findViewById(R.id.btnSystem)
				.setOnClickListener(new ShareClickListenerSystem(this));
		
		Display display = this.activity.getWindowManager().getDefaultDisplay(); 
		window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.x = 0;
		lp.y = 0;
		// Full screen width and 60% of the height, so a 1080x1920 display gives 1080 by 1152.
		lp.height = (int) (display.getHeight() * 0.6);
		lp.width = (int) display.getWidth();
		lp.alpha = 1.0f;
		window.setAttributes(lp);
	}
    
    void recordShare() {
    	// Recording runs off the calling thread, which is the main thread when this is reached
    	// from the success task or shareBySystem.
    	new Thread(new ShareRecordTask(this)).start();
    }
    
    public void shareToSina() {
    	// The dialog is dismissed before sharing, but the object stays reachable through
    	// ShareCallback so the share can still be recorded.
    	this.dismiss();
    	shareChannel = "sinaweibo";
    	ShareHelper.share(activity, shareChannel, title, content, url, picPath, new ShareCallback(this));
    }
    
    public void shareToWeixinSession() {
    	this.dismiss();
    	shareChannel = "weixin_session";
    	Log.i("zhongshanqun", "picpath click_weix : "+picPath);
    	ShareHelper.share(activity, shareChannel, title, content, url, picPath, new ShareCallback(this));
    }
    
    public void shareToWeixinTimeline() {
    	this.dismiss();
    	shareChannel = "weixin_timeline";
    	ShareHelper.share(activity, shareChannel, title, content, url, picPath, new ShareCallback(this));
    }
    
    public void shareToQqLogin() {
    	this.dismiss();
    	shareChannel = "qqdenglu";
    	ShareHelper.share(activity, shareChannel, title, content, url, picPath, new ShareCallback(this));
    }
    
    public void shareToQqWeibo() {
    	this.dismiss();
    	shareChannel = "qqweibo";
    	ShareHelper.share(activity, shareChannel, title, content, url, picPath, new ShareCallback(this));
    }
    
    public void shareBySystem() {
    	this.dismiss();
    	Intent shareintent = new Intent();
		shareintent.setAction(Intent.ACTION_SEND);  
		// Only text extras are attached below, and picPath is not used on this path.
		shareintent.setType("image/png;message/rfc822");
		if(title != null) {
			shareintent.putExtra(Intent.EXTRA_TITLE, "上老乡群看新鲜事儿/"+title);
		}
		// With a null title, the text is the prefix followed directly by the URL; a null url is
		// appended as the text "null".
		shareintent.putExtra(Intent.EXTRA_TEXT, "上老乡群看新鲜事儿/"+(title != null ? title : "") + url);
		activity.startActivity(Intent.createChooser(shareintent, "分享"));
		// Recorded as soon as the chooser opens, whether or not the user finishes a share, unlike
		// the SDK channels, which record only on success.
		shareChannel = "more";
		recordShare();
    }

}
