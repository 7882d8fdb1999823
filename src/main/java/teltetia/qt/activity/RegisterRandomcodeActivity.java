/*
 * Screen for typing an SMS verification code for the number passed in the phonenumber extra. The
 * confirm button is handled by RandomCodeConfirmListener, which receives this activity. When an
 * intent carrying randomcode is delivered to the running instance, onNewIntent fills the code
 * field, closes the progress dialog if it is showing and marks the code as received.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.LoadingDialog;

/**
 * 输入验证码  
 * 
 */
public class RegisterRandomcodeActivity extends Activity {

    Context context;

    EditText codeEdit;

    private Button submitButton;
    private TextView titleText;
    
    String phoneNumber = "";
    /**
     * Becomes true once a code arrives through onNewIntent; nothing here resets it.
     */
    boolean codeReceived;
    
    private LoadingDialog loadingDialog;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        MobclickAgent.onError(this);
        this.setContentView(R.layout.activity_register_randomcode);
        context = this;
        
        // A missing extra becomes "".
        phoneNumber = (getIntent().getStringExtra("phonenumber") == null ? "" : getIntent().getStringExtra("phonenumber"));

        codeEdit = (EditText) findViewById(R.id.edit_randomcode);
        
        submitButton = (Button) findViewById(R.id.button_left);
        submitButton.setText("确定");
        titleText = (TextView) findViewById(R.id.text_title);
        titleText.setText("输入验证码");

        submitButton.setOnClickListener(new RandomCodeConfirmListener(this));
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent reaches an existing instance, so the code is read from the new intent;
        // getIntent() would still return the original one.
        String getCode = intent.getStringExtra("randomcode");
        // Ignores null or empty codes and any intent that arrives before the field is bound.
        if (codeEdit != null && !TextUtils.isEmpty(getCode)) {
            if(progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            codeEdit.setText(getCode);
            codeReceived = true;
        }
    }

    @Override
    protected void onPause() {
        // Here the dialog is closed and analytics paused before the superclass call.
        CommonCTQT.dismissQuietly(this.loadingDialog);

        MobclickAgent.onPause(this);

        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);

        super.onResume();
    }
}
