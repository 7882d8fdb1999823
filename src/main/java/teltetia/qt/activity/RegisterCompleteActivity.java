/*
 * Collects profile details after registration. onCreate reads the phone number and a
 * "province,city" pair from the intent, derives a phone suffix, opens the area database helper and
 * binds the name, location and sex views. A 定位中... progress dialog is shown and closed by a
 * one-shot timer after two seconds. The location row opens city choice through its listener. On
 * resume, a hometown picked on MyFutureActivity is copied into the location text. Submission and
 * sex choice go to listener objects holding this activity.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.Timer;

import teltetia.qt.R;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.Dialogs;
import teltetia.qt.database.AreaDataSource;
import teltetia.qt.database.AreaDbHelper;
import teltetia.qt.view.LoadingDialog;

/**
 * 完善资料
 * 
 */
public class RegisterCompleteActivity extends Activity {

    Context context;
    SharedPreferences versionPrefs;

    EditText nameEdit;
    /**
     * Starts as "1" before any radio choice is made.
     */
    String gender  = "1";
    TextView locationText;

    private Button submitButton;
    private TextView titleText;
    private RadioGroup sexGroup;

    LoadingDialog loadingDialog;
    
    AreaDbHelper locationHelper;
    
    private View locationRow;
    TextView statusText;
    
    String phone = "";
    private String phoneArea;
    /**
     * province and city come from phoneArea. phoneSuffix stays "" unless the phone has 11
     * characters.
     */
    String province, city, phoneSuffix = "";
    String regionName = "", regionCode = "", selectedRegion = "";
    
    private String regionText = "";
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onError(this);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_register_completeinfo);;
        
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        
        context = this;
        
        new Thread(new RegisterCompleteReportRunnable(this)).start();
        
        Intent intent = getIntent();
        phone = (intent.getStringExtra("phone") == null ? "" : intent.getStringExtra("phone"));
        // The extra must hold a comma-separated pair. With the default "中山,24", province is "中山"
        // and city is "24". A value without a comma makes str[1] throw
        // ArrayIndexOutOfBoundsException.
        phoneArea = (intent.getStringExtra("phoneArea") == null? "中山,24" : intent.getStringExtra("phoneArea"));
        String[] str = phoneArea.split(",");
        province = str[0];
        city = str[1];
        // For an 11-character number the suffix is the last six characters: "13812345678" gives
        // "345678".
        if (phone.length() == 11) {
            phoneSuffix = phone.substring(5, phone.length()); 
        }
        locationHelper = AreaDataSource.getHelper(context);
        versionPrefs = this.getSharedPreferences("version", Context.MODE_PRIVATE);
        
        
        nameEdit = (EditText) findViewById(R.id.edit_name);
        locationRow = findViewById(R.id.row_location);
        locationRow.setOnClickListener(new CityChooseClickListener(this));
        locationText = (TextView) findViewById(R.id.edit_location);
        statusText = (TextView) findViewById(R.id.info_status);
        // The cast holds because context is this activity.
        final Dialog progressDialog = Dialogs.showProgressDialog((Activity)context, "定位中...");
        
        // The timer's task runs on the Timer's own thread, not on the UI thread.
        final java.util.Timer timer = new java.util.Timer(); // 两秒后关闭定位提示
        final java.util.TimerTask dismissTask = new DelayedDismissTask(this, progressDialog);
        // The wrapper runs the dismiss task once after 2000 ms, then cancels the timer in finally
        // so its thread ends even if the task throws.
        timer.schedule(new java.util.TimerTask() {
            @Override
            public void run() {
                try {
                    dismissTask.run();
                } finally {
                    timer.cancel();
                }
            }
        }, 2000);
        
        titleText = (TextView) findViewById(R.id.text_title);
        titleText.setText("完善信息");
        
        submitButton = (Button) findViewById(R.id.button_left);
        submitButton.setText("完成");
        sexGroup = (RadioGroup) findViewById(R.id.radioGroup_sex);
        
        submitButton.setOnClickListener(new ChooseInfoSubmitListener(this));
        sexGroup.setOnCheckedChangeListener(new GenderRadioListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        CommonCTQT.dismissQuietly(loadingDialog);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        
        // Reads MyFutureActivity's static hometown value on every resume; it must be non-null for
        // trim to work.
        regionText = MyFutureActivity.pendingHometown.trim();
        // The location text changes only when the hometown is flagged as changed and is not blank
        // after trimming.
        if (MyFutureActivity.hometownChanged) {
            if (regionText.length() > 0) {
                // Collapses the county-level placeholder segment: "河南-省直辖县级行政区-济源" becomes
                // "河南-济源".
                regionText = regionText.replace("-省直辖县级行政区-", "-");
                locationText.setText(regionText);
            }
        }
    }
}
