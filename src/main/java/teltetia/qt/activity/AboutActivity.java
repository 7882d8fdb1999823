/*
 * Shows the about screen. onCreate fills the version label from CommonUtil.getAppVersionName and
 * the title from a string resource, then wires the help, activity and back buttons to listener
 * classes that are each given this activity. onResume and onPause report to MobclickAgent, and
 * onPause also passes the loading dialog to CommonCTQT.dismissQuietly.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.LoadingDialog;
import teltetia.qt.R;

/**
 * 关于我们
 *
 */
public class AboutActivity extends Activity {

	Context context;

	private ImageButton backButton;
	private TextView titleView; 
	private Handler handler = new Handler();
	private LoadingDialog loadingDialog;


    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us);
		MobclickAgent.onError(this);
		context = AboutActivity.this;
		TextView version = (TextView) this.findViewById(R.id.tv_version);
		// The returned version name is prefixed with the label "版本：", so a returned name X shows
		// as "版本：X".
		version.setText("版本："+CommonUtil.getAppVersionName(context));
		
		((Button)findViewById(R.id.btn_help)).setOnClickListener(new AboutHelpClickListener(this));
		
		((Button)findViewById(R.id.btn_activity)).setOnClickListener(new AboutActivityActionClickListener(this));		
		
		backButton = (ImageButton) findViewById(R.id.btn_back);
		backButton.setOnClickListener(new AboutFinishListener(this));

		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(context.getString(R.string.setting_about)); 
	}
     
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // This runs on every pause, after the analytics call, so the dialog is handed over for
        // closing whenever the screen leaves the foreground.
        CommonCTQT.dismissQuietly(loadingDialog);
    }
    
    @Override
	protected void onResume() {
    	super.onResume();
    	MobclickAgent.onResume(this);
	}
}
