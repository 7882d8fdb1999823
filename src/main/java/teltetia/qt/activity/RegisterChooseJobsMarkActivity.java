/*
 * Lets the user pick up to three job categories from a grid whose labels come from the markname
 * string array. onCreate reads previously saved ids from the user_jobmark preferences, fills the
 * grid through JobMarkAdapter and registers this activity as the item click handler. Each click
 * toggles the tapped cell's checkbox and colours, records the new state in the static selectedMap,
 * and recounts how many picks are left for the hint text. Confirm and back are handled by separate
 * listener objects that receive this activity.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.Map;

import teltetia.qt.R;

/**
 * 注册选择职业标签
 * 
 */

public class RegisterChooseJobsMarkActivity extends Activity implements OnItemClickListener {

    Context context = null;
    public int pendingCount = 0;
    GridView gridView = null;
    JobMarkAdapter adapter = null;
    public String jobMarkIds = "";
    String[] markNames, selectedIds;
    /**
     * Static map from grid position to checked state, shared across instances. It must exist
     * before the first click, because onItemClick writes to it.
     */
    public static Map<Integer, Boolean> selectedMap;
    public static boolean jobSelected = false;
    String savedIds = "";
    /**
     * Scratch counter used only inside onItemClick and reset to 0 at its end.
     */
    private int selectedCount = 0;

    private TextView hintText;

    SharedPreferences prefs;
    private Button confirmButton;
    private TextView titleText;
    private ImageButton backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        MobclickAgent.onError(this);
        this.setContentView(R.layout.activity_register_choosejobsmark);
        context = this;
        markNames = this.getResources().getStringArray(R.array.markname);
        
        prefs = context.getSharedPreferences("user_jobmark", Context.MODE_PRIVATE);
        // A missing key and an empty stored value both give "".
        savedIds = prefs.getString("jobmarkid", "").equals("") ? "" : prefs.getString("jobmarkid", "");
        if (!"".equals(savedIds)) {
            // Saved ids are separated by semicolons, so "2;5" gives ["2", "5"]. When nothing is
            // saved, selectedIds stays null.
            selectedIds = savedIds.split(";");
            Log.i("zhongshanqun", ""+Arrays.toString(selectedIds));
        }

        gridView = (GridView) findViewById(R.id.gridview_jobsmark);
        
        confirmButton = (Button) findViewById(R.id.button_left);
        backButton = (ImageButton) findViewById(R.id.button_back);
        hintText = (TextView) findViewById(R.id.text_jobsmark_hint);
        // The initial hint assumes no picks yet; only onItemClick updates it afterwards.
        hintText.setText("最多可以选择3个类别，现在你还可以选择3个");
        
        titleText = (TextView) findViewById(R.id.text_title);
        confirmButton.setText(context.getString(R.string.done));
        titleText.setText(context.getString(R.string.choose_jobsmark));
        
        adapter = new JobMarkAdapter(this, context);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        
        confirmButton.setOnClickListener(new JobMarkConfirmListener(this));
        backButton.setOnClickListener(new CancelClickListener(this));
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // The cell's view holder is read from the view tag, so the adapter has to set a tag on
        // every cell.
        JobMarkViewHolder hd = (JobMarkViewHolder) arg1.getTag();

        // toggle flips the state first; the colours below are then chosen from the new state.
        hd.checkBox.toggle(); // 改变CheckBox的状态
        if (hd.checkBox.isChecked()) {
            hd.label.setBackgroundResource(R.drawable.boder_green_soild);
            hd.label.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            hd.label.setBackgroundResource(R.drawable.boder_green_white);
            hd.label.setTextColor(context.getResources().getColor(R.color.grey));
        }
        
        selectedMap.put(arg2, hd.checkBox.isChecked()); // 将CheckBox的选中状况记录下来

        // Counts the checked entries at positions 0 through size-1, so the keys are expected to be
        // consecutive positions starting at 0.
        for (int i = 0; i < selectedMap.size(); i++) {
            if (selectedMap.get(i)) {
                selectedCount++;
            }
        }

        // Remaining picks, clamped to 0. With 2 checked the hint shows 1; with 4 checked, 3 - 4 =
        // -1 becomes "0". The clamp changes only the displayed text.
        String leftMarks = String.valueOf(3 - selectedCount);

        if (3 - selectedCount < 0) {
            leftMarks = "0";
        }

        hintText.setText("最多可以选择3个类别，现在你还可以选择" + leftMarks + "个");

        // Reset so the next click recounts from zero instead of adding to this total.
        selectedCount = 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back just finishes the screen and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
