package teltetia.qt.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;
import teltetia.qt.broadcast.SmsObserver;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.commond.DialogHelper;
import teltetia.qt.commond.ImageLoader;
import teltetia.qt.view.MyImageView;

/**
 * 更多
 * 
 *
 */
public class SettingActivity extends Activity{

	private ImageButton closeButton;
	Context context;
	private TextView titleView;
	private String versionName;
	private LinearLayout logoutLayout;
	private LinearLayout changePasswordLayout;
	private LinearLayout jifenLayout;
	int versionCode = 0;
	int state = 0;
	private int position = 0;
	int count = 0;
	private LinearLayout aboutLayout;
	private LinearLayout favoritesLayout;
	private TextView versionView;
	private LinearLayout myFutureLayout;
	private LinearLayout memberLayout;
	private LinearLayout launchTaskLayout;
	private Button dialogButton;
	MyImageView avatarView;
	private View wcMallView;


	String cachedPath;
	private LinearLayout vipLayout;
	private boolean loading;
	String vipState;
	String cachedValue;
	private Handler handler = new Handler();
	SharedPreferences prefs;
	
	private SmsObserver smsObserver;
	private ContentResolver contentResolver;

	

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onError(this);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = this;
        this.setContentView(R.layout.activity_setting);
        
        PackageManager manager = this.getPackageManager();
        try{
            // If the package lookup fails, versionCode stays 0 and versionName stays null. The
            // version view is then left empty.
            PackageInfo info = manager.getPackageInfo(
            		this.getPackageName(),
            		0
            );
            versionCode = info.versionCode;
            versionName = info.versionName;
        }catch(PackageManager.NameNotFoundException ex){}
        
        logoutLayout = (LinearLayout)this.findViewById(R.id.btnLogout);
        wcMallView = this.findViewById(R.id.btnWcMall);
        vipLayout = (LinearLayout)this.findViewById(R.id.btnVip);
        changePasswordLayout = (LinearLayout)this.findViewById(R.id.btnChangePassword);
        jifenLayout = (LinearLayout)this.findViewById(R.id.btnJifen);
        memberLayout = (LinearLayout)this.findViewById(R.id.btnStardom);
        launchTaskLayout = (LinearLayout)this.findViewById(R.id.btnLaunchTask);
        aboutLayout = (LinearLayout)this.findViewById(R.id.btnAbout);
        myFutureLayout= (LinearLayout)this.findViewById(R.id.btnMyFuture);
        favoritesLayout = (LinearLayout)this.findViewById(R.id.btnFavorites);
        closeButton = (ImageButton)this.findViewById(R.id.btnMenu);
        titleView = (TextView)this.findViewById(R.id.myTitle);
        titleView.setText("更多");
        versionView = (TextView)this.findViewById(R.id.textViewVersion);
        versionView.setText(versionName);
        dialogButton = (Button)this.findViewById(R.id.btnDialog);
        avatarView = (MyImageView)this.findViewById(R.id.imgViewAvatar);
        //RegisterContentObserver
        Uri uri = Uri.parse( "content://sms" );
        SettingHandler handler = new SettingHandler(this);
        // Messages from the observer are delivered through this handler on the main thread.
        smsObserver = new SmsObserver(this, handler,"2");
        contentResolver = this.getContentResolver();
        //注册短信变化监听 (在 onResume 中注册)

        logoutLayout.setOnClickListener(new SettingLogoutClickListener(this));
        aboutLayout.setOnClickListener(new SettingAboutClickListener(this));
        wcMallView.setOnClickListener(new SettingWCMallClickListener(this));
        vipLayout.setOnClickListener(new SettingVipClickListener(this));
        closeButton.setVisibility(View.INVISIBLE);
        changePasswordLayout.setOnClickListener(new SettingChangePasswordClickListener(this));
        jifenLayout.setOnClickListener(new SettingJifenClickListener(this));
        memberLayout.setOnClickListener(new SettingMemberClickListener(this));
        launchTaskLayout.setOnClickListener(new SettingLaunchTaskClickListener(this));
        myFutureLayout.setOnClickListener(new OpenMyFutureListener(this));
        favoritesLayout.setOnClickListener(new SettingFavoritesClickListener(this));
        closeButton.setOnClickListener(new SettingCloseClickListener(this));
        dialogButton.setOnClickListener(new SettingDialogClickListener(this));
        refreshPicture();
    }
    

    /**
     * vipView must already be looked up, which onResume does. "2" shows the opened state in grey
     * normal text. Any other value, null included, shows the red bold prompt to open.
     */
    final void updateVipText(){
		if("2".equals(vipState)){
			vipView.setText("已开通");
			vipView.setTextColor(Color.GRAY);
			vipView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}else{
			vipView.setText("马上开通");
			vipView.setTextColor(Color.RED);
			vipView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}
    }
    
    private TextView vipView;
	/**
	 * Shows the cached state at once. The server is queried only when the cache is not "2".
	 */
	public final void loadVipStatus() {
		vipState = CommonUtil.getLxqOrder(context);
		updateVipText();
		if (!"2".equals(vipState)) {
			new LoadLxqOrderTask(this).execute();
		}
		loading = false;
	}

	/** The membership SMS has come: shows the new state and asks the server again. */
	final void refreshMemberInfo() {
		loadVipStatus();
	}
    
	public void click_recharge(View view){
		CommonCTQT.openPhoneRecharge(context);
	}

	public void click_surfing(View view){
		startActivity(new android.content.Intent(context, SurfingMainActivity.class));
	}

	public void click_city(View view){
		startActivity(new android.content.Intent(context, CityListActivity.class));
	}

	public void click_warning(View view){
		startActivity(new android.content.Intent(context, WarningActivity.class));
	}

	public void click_information(View view){
		startActivity(new android.content.Intent(context, ChooseInformationActivity.class));
	}

	public void click_help(View view){
		startActivity(new android.content.Intent(context, MyHelpActivity.class));
	}
	
	protected void onDestroy() {
		super.onDestroy();
	}
	
	
	/**
	 * Back opens a dialog instead of finishing, and returning true consumes the key. All other
	 * keys take the default handling.
	 */
	public boolean onKeyDown(int keyCode,KeyEvent event){
    	boolean result = false;
    	if(keyCode == KeyEvent.KEYCODE_BACK){
        	DialogHelper.showDialog(context);
        	result = true;
    	}else{
        	result = super.onKeyDown(keyCode, event);
    	}
        return result;
    }
	
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// The static flag is cleared after the reload, so each change redraws the picture once.
		if (MyFutureActivity.sexChanged) {
			refreshPicture();
			MyFutureActivity.sexChanged = false;
		}
		// Looked up before loadVipStatus, because updateVipText writes to it.
		vipView = (TextView) this.findViewById(R.id.tvVipState);
		loadVipStatus();
		contentResolver.registerContentObserver(Uri.parse("content://sms"), true, smsObserver);
		Log.i("zhongshanqun", " settingactivity onresume");
	}

	

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		Log.i("zhongshanqun", " settingactivity onPause");
		// Wrapped so that a failed unregister is only logged and pause still completes.
		try {
			contentResolver.unregisterContentObserver(smsObserver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



	/**
	 * The loader may return a drawable at once. If it returns null, a placeholder is chosen by
	 * sex: "0" gives avatar_b and anything else gives avatar_g, until the listener supplies the
	 * image.
	 */
	private void refreshPicture() {
		ImageLoader loader = new ImageLoader();
		String url = CommonUtil.getPicPath(context);
		Log.i("zhongshanqun", "settingpic:" + url);
		String sex = CommonUtil.getSex(context);
		// This local hides the field, so the loader is always given a null cache path.
		String cachedPath = null;
		Drawable d = loader.loadDrawable(url, cachedPath, avatarView, 0,
				new SettingImageLoadListener(this));
		if (d == null) {
			if ("0".equals(sex)) {
				avatarView.setBackgroundResource(R.drawable.avatar_b);
			} else {
				avatarView.setBackgroundResource(R.drawable.avatar_g);
			}
		} else {
			avatarView.setBackgroundDrawable(d);
		}
	}
}
