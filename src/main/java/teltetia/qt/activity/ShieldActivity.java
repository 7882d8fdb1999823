package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;

public class ShieldActivity extends Activity {
    ListView listView;
	private TextView titleView;
	private ImageButton closeButton;
	private Button removeButton;
	Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onError(this);
        setContentView(R.layout.activity_blacklist);
        context = this;
        listView = (ListView)this.findViewById(R.id.lvTownsman);
        removeButton = (Button)this.findViewById(R.id.btnTitleRight);
        removeButton.setText(context.getString(R.string.remove_shield_text));
        titleView = (TextView)this.findViewById(R.id.myTitle);
        titleView.setText(context.getString(R.string.shield_title));
        closeButton = (ImageButton)this.findViewById(R.id.btnMainMenu);

        removeButton.setOnClickListener(new GoRemoveShieldListener(this));
        closeButton.setOnClickListener(new CloseClickListener(this));
        listView.setOnItemClickListener(new ShieldItemClickListener(this));
        // onResume also runs this task. Because onResume always follows onCreate, the first
        // display loads the list twice.
        new LoadShieldTask(this).execute();//load blacklist
    }


	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	
	
	protected void onResume(){
		super.onResume();
		// Reloads on every return, so changes made on another screen show up.
		new LoadShieldTask(this).execute();//load blacklist
		MobclickAgent.onResume(this);
	}
}
