/*
 * Lets the user pick one package of the business passed in as the serialized "businessBean" extra,
 * listed through BussinessAdapter. Row clicks keep at most one entry of the static checkedMap
 * true. The confirm and cancel buttons go to listener classes that receive this activity.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

import teltetia.qt.bean.BusinessBean;
import teltetia.qt.bean.BussinessPackageBean;
import teltetia.qt.view.LoadingDialog;
import teltetia.qt.R;

/**
 *	选择商家套餐
 */
public class ChooseBussinessActivity extends Activity implements
		AdapterView.OnItemClickListener {
	private TextView titleView;
	public static String selectedName = "";
	Context context;
	BussinessAdapter packageAdapter;
	private ListView listView;
	private BusinessBean businessBean;
	/**
	 * Stays null when the activity starts without extras, and is handed to the adapter as it is.
	 */
	List<BussinessPackageBean> packages = null;
	BussinessPackageBean selectedPackage = new BussinessPackageBean();
	public static boolean allChecked = false;
	/**
	 * Static and keyed by list position; it is not created in this class, so it has to be filled
	 * before the first row click.
	 */
	public static Map<Integer, Boolean> checkedMap;
	LoadingDialog loadingDialog ;
	private Button confirmButton ;
	private Button cancelButton ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.bussiness_choose_bag);
		context = this;
		
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			this.businessBean = (BusinessBean) bundle.getSerializable("businessBean");
			packages = businessBean.getBussinessPackageBean();
		}
		
		confirmButton = (Button)findViewById(R.id.button_confirm) ;
		cancelButton = (Button)findViewById(R.id.button_cancel) ;

		titleView = (TextView) findViewById(R.id.tv_top_title);
		listView = (ListView) findViewById(R.id.lv_area_list);
		listView.setOnItemClickListener(this);

		titleView.setText("选择套餐");
		packageAdapter = new BussinessAdapter(this, context, packages, listView);
		listView.setAdapter(packageAdapter);
		
		confirmButton.setOnClickListener(new ChooseBussinessConfirmClickListener(this));
		cancelButton.setOnClickListener(new ChooseBussinessCloseClickListener(this));
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		if(null != arg1 ){
			// The adapter must have stored a BussinessViewHolder as the row's tag for this cast to
			// work.
			BussinessViewHolder holder = (BussinessViewHolder)arg1.getTag() ;
			holder.checkBox.toggle();
			// Clears every other checked position, assuming keys run from 0 to size-1. With
			// {0:true, 1:false, 2:false}, a click on row 2 sets 0 to false and then stores row 2's
			// new state, true. Clicking the checked row itself only toggles it off, so no row may
			// stay checked.
			for(int i = 0 ; i< checkedMap.size() ;i++){
				if(checkedMap.get(i) && arg2 != i ){
					checkedMap.put(i, false) ;
					packageAdapter.notifyDataSetChanged(); 
				}
			}
			checkedMap.put(arg2,holder.checkBox.isChecked() ) ;
			 
		}
		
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
