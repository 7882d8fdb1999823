/*
 * Confirms a successful job share. The text names the shared job and the recipients, and the only
 * visible button finishes ShareWithMessageActivity. All setup happens in the constructor,
 * including sizing the window to 95% of the screen width.
 */
package teltetia.qt.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import teltetia.qt.R;

  final class ShareResultDialog extends Dialog implements View.OnClickListener {
    final ShareWithMessageActivity activity;
    private Context context;
    private Button backButton;
    private Button hiddenButton;
    private TextView titleText;
    private Window window = null;
    private StringBuffer shareNames;

    public ShareResultDialog(ShareWithMessageActivity shareWithMessageActivity, Context context, StringBuffer names) {
        super(context, R.style.dialog);
        activity = shareWithMessageActivity;
        this.context = context;
        shareNames = names;
        // The title feature must be requested before setContentView; Android throws if it is
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.share_result_dialog);
        backButton = (Button) findViewById(R.id.btn_ok);
        hiddenButton = (Button) findViewById(R.id.btn_determine);
        titleText = (TextView) findViewById(R.id.text_content);
        TextView tvTitle = (TextView) findViewById(R.id.text_title);
        tvTitle.setText("提示");
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.btn_layout);
        // The btn_layout row and hiddenButton are hidden, which leaves backButton, relabelled, as
        // the only visible button; hiddenButton still gets the click listener.
        layout.setVisibility(View.GONE);
        backButton.setText("返回");
        hiddenButton.setVisibility(View.GONE);
        backButton.setOnClickListener(this);
        hiddenButton.setOnClickListener(this);
        // shareNames holds the comma-joined names from ShareToFriendsTask, for example "Ann,Bo".
        titleText.setText("已成功分享 " + activity.job.getJobName() + " 给" + shareNames.toString() + "。");
        Display display = activity.getWindowManager().getDefaultDisplay();
        window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        // The width is 95% of the display; a 720 px wide display gives (int) 684.0, which is 684
        // px.
        params.width = (int) (display.getWidth() * 0.95D);
        params.alpha = 1.0F;
        window.setAttributes(params);
    }

    public void onClick(View view) {
        switch (view.getId()) {
        // Only btn_ok acts, and it closes the whole activity rather than only the dialog, which
        // ends the share flow.
        default:
            break;
        case R.id.btn_ok:
            activity.finish();
            break;
        }
    }
}
