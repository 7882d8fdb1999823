/*
 * Lists shielded users so that some can be unshielded. onCreate binds the list, title and buttons
 * and attaches item-click, confirm and back listener objects that receive this activity. It then
 * runs LoadShieldedListTask. Selection state lives in the static selectedMap, and the loading
 * dialog is closed whenever the screen pauses.
 */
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
import java.util.Map;

import teltetia.qt.R;
import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.LoadingDialog;

/**
 * 取消屏蔽 的页面
 * 
 */
public class RemoveShieldActivity extends Activity {

    Context context;
    ListView listView;

    private Button confirmButton;
    private ImageButton backButton;

    private TextView titleText;

    /**
     * Static map from list position to checked state, shared across instances of this screen.
     */
    public static Map<Integer, Boolean> selectedMap;

    String searchText = "";
    /**
     * Starts empty; like searchText it is package-visible to the classes given this activity.
     */
    List<Townsman> townsmen = new ArrayList<Townsman>();
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onError(this);
        this.setContentView(R.layout.activity_deletelistitem);
        context = this;
        
        titleText = (TextView) findViewById(R.id.text_title);
        titleText.setText(context.getString(R.string.unsh));
        
        listView = (ListView) findViewById(R.id.simpleListView1);
        listView.setOnItemClickListener(new ShieldItemClickListener2(this));
        
        confirmButton = (Button) findViewById(R.id.button_left);
        backButton = (ImageButton) findViewById(R.id.button_back);
        confirmButton.setText(context.getString(R.string.confirm));
        confirmButton.setOnClickListener(new RemoveShieldClickListener(this));
        backButton.setOnClickListener(new FinishClickListener5(this));
        
        // Called last in onCreate, once the list and every listener are in place; the empty String
        // array passes no arguments.
        LoadShieldedListTask task = new LoadShieldedListTask(this);
        task.execute(new String[0]);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // The loading dialog is closed after the analytics pause call.
        CommonCTQT.dismissQuietly(loadingDialog);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
