package teltetia.qt.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Prompts the user to finish the resume before applying. The message text comes from
 * activity.note.
 */
final class ResumeCompletePromptDialog extends Dialog
    implements android.view.View.OnClickListener
{

    public ResumeCompletePromptDialog(JobInfoByIdActivity activity1, Context context1)
    {
        super(context1, 0x7f0b0000);
        window = null;
        activity = activity1;
        context = context1;
        // It must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(0x7f030090);
        completeButton = (Button)findViewById(0x7f070068);
        laterButton = (Button)findViewById(0x7f070203);
        messageView = (TextView)findViewById(0x7f070200);
        ((TextView)findViewById(0x7f0701ff)).setText("提示");
        ((RelativeLayout)findViewById(0x7f070201)).setVisibility(View.GONE);
        completeButton.setOnClickListener(this);
        laterButton.setOnClickListener(this);
        completeButton.setText("马上完善");
        laterButton.setText("以后再说");
        messageView.setText(activity.note);
        Display display = activity1.getWindowManager().getDefaultDisplay();
        window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = 0;
        // The dialog takes 95% of the display width, so a 1080 px wide display gives 1026 px.
        attributes.width = (int)((double)display.getWidth() * 0.95D);
        attributes.alpha = 1.0F;
        window.setAttributes(attributes);
    }

    /**
     * The case labels are the decimal forms of the two button ids: 2131165288 is 0x7f070068 and
     * 2131165699 is 0x7f070203.
     */
    public final void onClick(View view)
    {
        switch(view.getId())
        {
        default:
            return;

        case 2131165288: 
            Intent intent = new Intent(context, MyFutureActivity.class);
            activity.startActivity(intent);
            // fall through

        case 2131165699: 
            dismiss();
            return;
        }
    }

    final JobInfoByIdActivity activity;
    private Button completeButton;
    private Context context;
    private Button laterButton;
    private TextView messageView;
    private Window window;
}
