package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;
import teltetia.qt.adapter.IconTextAdapter;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.LoadingDialog;

/**
 * 上网导航
 *
 */
public class SurfingMainActivity extends Activity {
	Context context;
    private ListView listView;
    private String title = "";
	private LoadingDialog loadingDialog;
	private ImageButton backButton;

	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_surfing_main);
        MobclickAgent.onError(this);
        context = this;
        listView = (ListView)this.findViewById(R.id.lvSurfing);
        // The adapter is built from the context alone and then handles every row.
        IconTextAdapter adapter = new IconTextAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SurfingItemClickListener(this, (byte) 0));
        backButton = (ImageButton)this.findViewById(R.id.btnMainMenu);
        backButton.setOnClickListener(new GoMainClickListener(this));
    }
        
	protected void onPause(){
		super.onPause();
		// Runs before the analytics pause call, so no loading dialog stays over the paused screen.
		CommonCTQT.dismissQuietly(loadingDialog);
		MobclickAgent.onPause(this);
	}
	
	protected void onResume(){
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
