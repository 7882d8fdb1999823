/*
 * Help menu screen: onCreate binds four row layouts and a back button, then gives each row its own
 * click listener (HelpToQtClickListener, HelpToFeedbackClickListener, HelpToAboutClickListener or
 * HelpToFanClickListener) and the back button HelpFinishClickListener.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;

/*********************************************************
 * 包名：   teltetia.qt.activity
 ********************************************************/
public class MyHelpActivity extends Activity {

    private LinearLayout itemLayout1; 		//"前途"
    private LinearLayout itemLayout2; 		//"意见反馈"
    private LinearLayout itemLayout3;			//"关于我们"
    private LinearLayout itemLayout4;			//"分享给好友"

    private ImageButton backButton; 			//返回按钮
    private TextView titleView;				//标题栏

    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onError(this);
        // The layout has to be set before the findViewById calls below, which would otherwise
        // return null.
        setContentView(R.layout.my_help);

        context = this;
        itemLayout1 = (LinearLayout)findViewById(R.id.qt_item_layout);
        itemLayout2 = (LinearLayout)findViewById(R.id.feedback_item_layout);
        itemLayout3 = (LinearLayout)findViewById(R.id.about_item_layout);
        itemLayout4 = (LinearLayout)findViewById(R.id.share_to_friend_item_layout);

        backButton = (ImageButton)findViewById(R.id.back_button);
        titleView = (TextView)this.findViewById(R.id.head_title_text);

        titleView.setText(context.getString(R.string.tt_help));



        //设置监听器
        itemLayout1.setOnClickListener(new HelpToQtClickListener(this));
        itemLayout2.setOnClickListener(new HelpToFeedbackClickListener(this));
        itemLayout3.setOnClickListener(new HelpToAboutClickListener(this));

        backButton.setOnClickListener(new HelpFinishClickListener(this));
        itemLayout4.setOnClickListener(new HelpToFanClickListener(this));
    }

    @Override
    protected void onPause() {
        // The MobclickAgent onPause and onResume calls are paired with this screen's own lifecycle
        // methods, each made after the super call.
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
