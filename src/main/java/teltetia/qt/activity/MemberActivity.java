package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.R;
import teltetia.qt.bean.BussinessPackageBean;
import teltetia.qt.view.LoadingDialog;

/**
 * 老乡群会员: the packages of the hometown group business (business type "1"); the chosen one is
 * ordered. Settings reloads the member state when this screen closes.
 */
public class MemberActivity extends Activity {
	Context context;
	TextView introView;
	ListView packageList;
	List<BussinessPackageBean> packages = new ArrayList<BussinessPackageBean>();
	LoadingDialog loadingDialog;
	private ImageButton backButton;
	private TextView titleView;
	private Button orderButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.member_service);
		context = this;
		backButton = (ImageButton) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText("老乡群会员");
		introView = (TextView) findViewById(R.id.member_service_intro);
		introView.setText("加载中...");
		packageList = (ListView) findViewById(R.id.member_package_list);
		packageList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		orderButton = (Button) findViewById(R.id.member_order_button);
		backButton.setOnClickListener(new MemberBackClickListener(this));
		orderButton.setOnClickListener(new MemberOrderClickListener(this));
		new MemberPackageLoadTask(this).execute();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
