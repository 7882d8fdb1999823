/*
 * Code entry screen with a resend button. onCreate reads the phone number and phoneArea (default
 * 中山,24) from the intent and shows the number the SMS went to. It then gives back, verify and
 * resend listener objects a reference to this activity. Each resume sends the
 * YM_Event_RegisterVerify_Fail analytics event and logs lifecycle steps under the zhongshanqun
 * tag.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.Timer;

import teltetia.qt.R;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.LoadingDialog;

/**
 * 输入验证码 的页面
 * 
 */
public class RegisterRandomcodeActivity2 extends Activity {

    Context context;

    EditText codeEdit;
    private String lastCode = "";
    private String lastPhone = "";
    private Button confirmButton;
    private Button resendButton;
    private TextView titleText;
    
    String phoneNumber, phoneArea;
    
    private ImageButton backButton;
    
    LoadingDialog loadingDialog;
    
    /**
     * Seconds for the resend countdown, starting at 60. countdownTimer stays null until something
     * schedules it; this class never does.
     */
    private int countdownSeconds = 60;
    Timer countdownTimer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onError(this);
        this.setContentView(R.layout.activity_register_randomcode2);
        context = this;
        
        // Missing extras fall back to "" and "中山,24".
        phoneNumber = (getIntent().getStringExtra("phonenumber") == null ? "" : getIntent().getStringExtra("phonenumber"));
        phoneArea = (getIntent().getStringExtra("phoneArea") == null ? "中山,24" : getIntent().getStringExtra("phoneArea"));

        codeEdit = (EditText) findViewById(R.id.edittext_number);
        confirmButton = (Button) findViewById(R.id.button_confirm);
        backButton = (ImageButton) findViewById(R.id.button_back);
        resendButton = (Button) findViewById(R.id.button_resend);
        
        // From here on, confirmButton refers to the header's button_left, which gets the 确定 label
        // and the verify listener below.
        confirmButton = (Button) findViewById(R.id.button_left);
        confirmButton.setText("确定");
        
        TextView tView = (TextView) findViewById(R.id.text_number_sended);
        // Tells the user which number the code was sent to; nothing follows the label when the
        // extra was missing.
        tView.setText("短信验证码已发送至" + phoneNumber);
        
        titleText = (TextView) findViewById(R.id.text_title);
        titleText.setText("输入验证码");

        backButton.setOnClickListener(new RandomCodeBackListener(this));
        confirmButton.setOnClickListener(new RandomCodeVerifyListener(this));
        resendButton.setOnClickListener(new RandomCodeResendListener(this));
        Log.i("zhongshanqun", "randomcode: oncreate");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        CommonCTQT.dismissQuietly(this.loadingDialog);

        MobclickAgent.onPause(this);
        Log.i("zhongshanqun", "randomcode: onpause");
        super.onPause();
    }

    @Override
    protected void onResume() {        
        MobclickAgent.onResume(this);
        super.onResume();
        Log.i("zhongshanqun", "randomcode: onresume");
        // The event is sent on every resume, including the first one after onCreate.
        MobclickAgent.onEvent(context, "YM_Event_RegisterVerify_Fail");
        Log.i("zhongshanqun", "umeng: YM_Event_RegisterVerify_Fail");
    }
}
