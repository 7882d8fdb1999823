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
	EditText phone1Edit;
	EditText phone2Edit;
	int maxLength = 5;
    Handler handler = new Handler();
    LoadingDialog loadingDialog;
    boolean edited = false;

    void markEdited() {
        edited = true;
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
        phone1Edit = (EditText)this.findViewById(R.id.editTextSetPhone1);
        phone2Edit = (EditText)this.findViewById(R.id.editTextSetPhone2);
        // Each phone field has its own watcher, so edits to either one are seen.
        phone1Edit.addTextChangedListener(new SetFamilyPhone1Watcher(this));
        phone2Edit.addTextChangedListener(new SetFamilyPhone2Watcher(this));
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
