/*
 * Two-button prompt shown when resume information is missing. The constructor inflates
 * dialog_two_button, sets the title, hides the second message panel, labels both buttons and shows
 * activity.note as the message. It then widens the window to 95% of the display width. Button1
 * opens MyFutureActivity and then dismisses; button2 only dismisses.
 */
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

import teltetia.qt.R;

final class ResumeCompletePromptDialog extends Dialog
    implements android.view.View.OnClickListener
{

    public ResumeCompletePromptDialog(JobInfoByIdActivity activity1, Context context1)
    {
        super(context1, R.style.CommonDialog);
        window = null;
        activity = activity1;
        context = context1;
        // It must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_two_button);
        completeButton = (Button)findViewById(R.id.button1);
        laterButton = (Button)findViewById(R.id.button2);
        messageView = (TextView)findViewById(R.id.message1);
        ((TextView)findViewById(R.id.title)).setText("提示");
        ((RelativeLayout)findViewById(R.id.messagePanel2)).setVisibility(View.GONE);
        completeButton.setOnClickListener(this);
        laterButton.setOnClickListener(this);
        completeButton.setText("马上完善");
        laterButton.setText("以后再说");
        // note is read only once, here, so it must be set before the dialog is built, as
        // ResumeCheckTask does.
        messageView.setText(activity.note);
        Display display = activity1.getWindowManager().getDefaultDisplay();
        window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Offsets of 0 leave the window where its gravity places it.
        attributes.x = 0;
        attributes.y = 0;
        // Example: on a display 1080 pixels wide, (int)(1080 * 0.95) gives 1026 pixels.
        attributes.width = (int)((double)display.getWidth() * 0.95D);
        attributes.alpha = 1.0F;
        window.setAttributes(attributes);
    }

    public final void onClick(View view)
    {
        switch(view.getId())
        {
        // Clicks from any other view are ignored; only the two buttons register this listener.
        default:
            return;

        case R.id.button1: 
            // With no break, control runs on into the button2 case, so the dialog also closes
            // after MyFutureActivity is started.
            Intent intent = new Intent(context, MyFutureActivity.class);
            activity.startActivity(intent);
            // fall through

        case R.id.button2: 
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
