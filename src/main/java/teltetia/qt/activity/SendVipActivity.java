package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;
import teltetia.qt.bean.AppraisalBean;
import teltetia.qt.bean.OrderPackageBean;

/**
 * VIP 短信
 *
 */
public class SendVipActivity extends Activity {
	Context context;
    private Button cancelButton;
	private Button backButton;
	OrderPackageBean codeInfo;
	AppraisalBean spInfo;
	private TextView spNumberView;
	private TextView codeView;
	private Button sendSmsButton;


	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onError(this);
        this.setContentView(R.layout.activity_send_vip);
        context = this;
        // The extras can be missing, and then both beans stay null.
        Bundle bundle = this.getIntent().getExtras();
        if(bundle!=null){
        	spInfo = (AppraisalBean)bundle.getSerializable("appraisalBean");
        	codeInfo = (OrderPackageBean)bundle.getSerializable("orderPackageBean");
        }
        spNumberView = (TextView)this.findViewById(R.id.textViewSpNumber);
        codeView = (TextView)this.findViewById(R.id.textViewCode);
        sendSmsButton = (Button)this.findViewById(R.id.btnSendSms);
        backButton = (Button)this.findViewById(R.id.btnSettings);
        cancelButton = (Button)this.findViewById(R.id.btnMainMenu);
        // The number and code are shown only when both beans arrived. Otherwise the views keep
        // their layout text.
        if(spInfo!=null && codeInfo!=null){
        	spNumberView.setText(spInfo.getSpnumber());
        	codeView.setText(codeInfo.getCode());
        }
        // The listeners are attached even when the beans are null, so they must cope with null
        // fields.
        sendSmsButton.setOnClickListener(new SendSmsClickListener2(this));
        backButton.setOnClickListener(new SendVipBackClickListener(this));
        cancelButton.setOnClickListener(new SendVipCancelClickListener(this));
    }
        
}
