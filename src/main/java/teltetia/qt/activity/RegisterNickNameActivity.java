/*
 * Prompts for a nickname right after registration succeeds. onCreate starts NickNameLoadRunnable
 * on a background thread and reads phone, password, sex and group id from the intent. It then
 * shows a welcome line built from the group name returned by CommonUtil.getGroupNameByArea. Text
 * changes and the start button are handled by listener objects that receive this activity.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.LoadingDialog;

/**
 * 请输入昵称 的页面
 * 
 */
public class RegisterNickNameActivity extends Activity {

    EditText nickEdit;

    private Button submitButton;
    private TextView titleText;
    private TextView welcomeText;

    /**
     * The default "1" is overwritten in onCreate by the sex extra, which is null if the launching
     * intent lacks it.
     */
    String sex = "1";
    String phone = "";
    String password = "";

    LoadingDialog loadingDialog;

    Context context;
    
    String groupId = "";
    String groupName = "";
    String extraText = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onError(this);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_register_guide2);
        context = this;
        
        new Thread(new NickNameLoadRunnable(this)).start();

        Intent intent = getIntent();
        // These extras are taken as given, with no "" fallback, so any missing one leaves its
        // field null.
        phone = intent.getStringExtra("phone");
        password = intent.getStringExtra("psd");
        sex = intent.getStringExtra("sex");
        groupId = intent.getStringExtra("groupid");
        // Maps the group id to the display name inserted into the welcome sentence.
        groupName = CommonUtil.getGroupNameByArea(groupId);
        welcomeText = (TextView) findViewById(R.id.text_welcome);
        welcomeText.setText("恭喜你加入" + groupName + "！赶紧给自己起个响亮的名字吧，让大家都能认识你");
        titleText = (TextView) findViewById(R.id.text_title);
        titleText.setText("注册成功");

        submitButton = (Button) findViewById(R.id.button_left);
        submitButton.setText("开始");

        nickEdit = (EditText) findViewById(R.id.edit_name);
        
        nickEdit.addTextChangedListener(new NickNameTextWatcher(this));
        submitButton.setOnClickListener(new NickNameSubmitListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any loading dialog left open before the screen pauses.
        CommonCTQT.dismissQuietly(loadingDialog);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
