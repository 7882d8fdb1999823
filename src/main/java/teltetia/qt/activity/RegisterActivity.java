/*
 * Shows the registration form. onCreate reads optional phone and password extras, binds the form
 * views and gives each listener object a reference to this activity, so the listeners work on its
 * package-visible fields. A background thread runs RegisterReportRunnable as soon as the screen is
 * created. hideSoftInput clears focus from the focused field and closes the keyboard. On resume,
 * the static WelcomeActivity.autoLoggedIn flag sends the user straight to MainActivity.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.LoadingDialog;

/**
 * 注册用户
 * 
 */
public class RegisterActivity extends Activity {

    /**
     * These form fields are package-private so the listener objects built in onCreate can read and
     * change them through the activity reference they receive.
     */
    EditText nickEdit;
    EditText passwordEdit;
    EditText phoneEdit;
    EditText codeEdit;
    
    private Button submitButton;
    private Button loginButton;
    private ImageButton backButton;
    private TextView titleText;

    TextView hintText;
    String pendingText = "";
    private LinearLayout rootLayout;

    LoadingDialog loadingDialog;

    /**
     * Both are filled from the launching intent in onCreate and are never null there: a missing
     * extra leaves "".
     */
    String phone = "";
    String password = "";
    Activity activity;

    /**
     * 清除当前输入框的焦点并收起软键盘
     */
    static void hideSoftInput(RegisterActivity activity) {
        // Checks the phone, code and password fields in that order and acts only on the first one
        // that has focus; if none of them is focused, nothing happens. The focused field's window
        // token is what hideSoftInputFromWindow needs to close the keyboard for that window.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (activity.phoneEdit.hasFocus()) {
            activity.phoneEdit.clearFocus();
            imm.hideSoftInputFromWindow(activity.phoneEdit.getWindowToken(), 0);
        } else if (activity.codeEdit.hasFocus()) {
            activity.codeEdit.clearFocus();
            imm.hideSoftInputFromWindow(activity.codeEdit.getWindowToken(), 0);
        } else if (activity.passwordEdit.hasFocus()) {
            activity.passwordEdit.clearFocus();
            imm.hideSoftInputFromWindow(activity.passwordEdit.getWindowToken(), 0);
        }
    }

    /**
     * Instance form of the static helper, applied to this activity.
     */
    void hideSoftInput() {
        hideSoftInput(this);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Umeng error reporting is hooked up before anything else, so failures later in onCreate
        // are covered too.
        MobclickAgent.onError(this);
        // The no-title feature must be requested before setContentView, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_register );
        
        activity = this;
        
        // Runs on its own thread so its work does not block the UI thread while the form is built.
        new Thread(new RegisterReportRunnable(this)).start();
        
        // getStringExtra is called twice per extra. A missing extra yields "", so later code can
        // treat both values as non-null strings.
        phone = getIntent().getStringExtra("phone") == null ? "" : getIntent().getStringExtra("phone");
        password = getIntent().getStringExtra("password") == null ? "" : getIntent().getStringExtra("password");
        
        rootLayout = (LinearLayout) findViewById(R.id.root_layout);
        hintText = (TextView) findViewById(R.id.text_hint);
        nickEdit = (EditText) findViewById(R.id.edit_nickname);
        passwordEdit = (EditText) findViewById(R.id.edit_register_password);
        phoneEdit = (EditText) findViewById(R.id.edit_password);
        codeEdit = (EditText) findViewById(R.id.edit_newpassword_again);
        submitButton = (Button) findViewById(R.id.button_register);
        loginButton = (Button) findViewById(R.id.button_left);
        loginButton.setText("登录");
        // The login button stays in the layout but is hidden; its listener is still attached
        // below.
        loginButton.setVisibility(View.INVISIBLE);
        backButton = (ImageButton) findViewById(R.id.button_back);
        titleText = (TextView) findViewById(R.id.text_title);
        titleText.setText("注册");
        
        rootLayout.setOnClickListener(new GenderClickListener2(this));
        passwordEdit.addTextChangedListener(new NicknameWatcher(this));
        loginButton.setOnClickListener(new LoginOpenListener(this));
        submitButton.setOnClickListener(new RegisterSubmitListener(this));
        backButton.setOnClickListener(new BackClickListener3(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any loading dialog still open so it does not outlive the paused screen.
        CommonCTQT.dismissQuietly(loadingDialog);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // If a login has completed meanwhile, registration is skipped. MainActivity opens and this
        // screen finishes, so Back does not return to it.
        if (WelcomeActivity.autoLoggedIn) {
            this.startActivity(new Intent(activity, MainActivity.class));
            finish();
        }
    }
}
