package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;
import teltetia.qt.view.LoadingDialog;

/**
 * 业务办理
 *
 */
public class SetFamilyActivity extends Activity {
	Context context;
    private Button submitButton;
	private ImageButton closeButton;
	private TextView titleView;
	EditText phoneEdit1;
	EditText phoneEdit2;
	int checkDelay = 5;
	boolean firstPhoneBound = false;
    Handler handler = new Handler();
    LoadingDialog loadingDialog;
    boolean edited = false;

    void markEdited() {
        edited = true;
    }

    /** The first number came from the server and is bound already. */
    void toSettingDeskIcon() {
        firstPhoneBound = true;
    }

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onError(this);
        this.setContentView(R.layout.activity_setfamily);
        context = this;
        closeButton = (ImageButton)this.findViewById(R.id.btnMainMenu);
        closeButton.setOnClickListener(new SetFamilyCloseClickListener(this));
        titleView = (TextView)this.findViewById(R.id.myTitle);
        titleView.setText("业务办理");
        submitButton = (Button)this.findViewById(R.id.btnTitleRight);
        submitButton.setText("保存");
        phoneEdit1 = (EditText)this.findViewById(R.id.editTextSetPhone1);
        phoneEdit2 = (EditText)this.findViewById(R.id.editTextSetPhone2);
        // Each phone field has its own watcher, so edits to either one are seen.
        phoneEdit1.addTextChangedListener(new SetFamilyPhone1Watcher(this));
        phoneEdit2.addTextChangedListener(new SetFamilyPhone2Watcher(this));
        submitButton.setOnClickListener(new SetFamilySubmitClickListener(this));
        SetFamilyLayoutWaiter waitForLayoutRunnable = new SetFamilyLayoutWaiter(this);
        // Posted instead of run directly, so it runs on the main thread after onCreate returns and
        // the view tree is set up.
        handler.post(waitForLayoutRunnable);
    }
        
        
    protected void onResume(){
    	super.onResume();
    	MobclickAgent.onResume(this);
    }
    
    protected void onPause(){
    	super.onPause();
    	MobclickAgent.onPause(this);
    }
}
