/*
 * Shows one question and its reply from the AskBean passed as the "askBean" extra. The bean is
 * read once in onCreate and its four strings are copied into text views. The reply block is hidden
 * when there is no reply text, and back closes the screen through AskInfoCloseListener.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;
import teltetia.qt.bean.AskBean;

public class AskInfoActivity extends Activity {
	private Context context;
	private ImageButton backButton;
	private TextView titleView;
	private TextView commTimeView;
	private TextView consultingView;
	private TextView repliesTimeView;
	private TextView repliesView;
	private LinearLayout repliesLayout;
	private AskBean ask = null;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ask_info);
		MobclickAgent.onError(this);
		this.context = this;
		// The extra is required: every line below calls getters on ask without a null check.
		ask = (AskBean) getIntent().getSerializableExtra("askBean");
		backButton = (ImageButton) this.findViewById(R.id.btnBack);
		backButton.setOnClickListener(new AskInfoCloseListener(this));
		titleView = (TextView) this.findViewById(R.id.tv_title);
		titleView.setText("问答详情");
		commTimeView = (TextView) this.findViewById(R.id.tv_commTime);
		consultingView = (TextView) this.findViewById(R.id.tv_consultingContent);
		repliesTimeView = (TextView) this.findViewById(R.id.tv_repliesTime);
		repliesView = (TextView) this.findViewById(R.id.tv_repliesContent);
		repliesLayout = (LinearLayout) this.findViewById(R.id.layout_business_handle);

		// Only an exact empty string hides the block: "".equals(null) is false, so a null reply
		// keeps it visible, and so does a single space.
		if ("".equals(ask.getRepliesContent())) {
			repliesLayout.setVisibility(View.GONE);
		} else {
			repliesLayout.setVisibility(View.VISIBLE);
		}
		commTimeView.setText(ask.getCommTime());
		consultingView.setText(ask.getConsultingContent());
		repliesTimeView.setText(ask.getRepliesTime());
		repliesView.setText(ask.getRepliesContent());
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
