/*
 * Two-button prompt for the business-info screen whose text and button actions depend on a mode
 * string: mode "0" offers a phone call and mode "1" confirms a registered request. The constructor
 * builds the whole dialog and sizes it to the screen width, and the dialog handles both button
 * clicks itself. Confirming in any mode other than "0" updates a stored flag and restyles the
 * activity's handleButton.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import teltetia.qt.R;

final class BusinessInfoHandleDialog extends Dialog
    implements View.OnClickListener
{
    /**
     * Owning screen, needed so a confirm outside mode "0" can restyle its handleButton.
     */
    final BusinessInfoActivity activity;
    private Context context;
    /**
     * The shown callers pass "0" or "1". Any other value keeps the layout's default texts and
     * takes the non-call branch on confirm.
     */
    private String mode;
    private Button negativeButton;
    private Button positiveButton;
    private TextView promptMessage;
    private Window window;

    public BusinessInfoHandleDialog(BusinessInfoActivity businessinfoactivity, Context context1, String s)
    {
        super(context1, R.style.CommonDialog);
        activity = businessinfoactivity;
        window = null;
        context = context1;
        mode = s;
        // It must be requested before setContentView, or the
        // window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_two_button);
        positiveButton = (Button)findViewById(R.id.button1);
        negativeButton = (Button)findViewById(R.id.button2);
        promptMessage = (TextView)findViewById(R.id.message1);
        ((TextView)findViewById(R.id.title)).setText("\u63D0\u793A");
        ((RelativeLayout)findViewById(R.id.messagePanel2)).setVisibility(View.GONE);
        // The dialog listens to both buttons itself; onClick tells them apart by view id.
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        if("0".equals(mode))
        {
            promptMessage.setText("\u529E\u7406\u672C\u4E1A\u52A1\uFF0C\u9700\u8981\u4F60\u4F7F\u7528\u4E2D\u56FD\u7535\u4FE1\u7684\u624B\u673A\u53F7\u7801\u3002\u73B0\u5728\u53EA\u9700\u8981\u62E8\u6253\u670D\u52A1\u70ED\u7EBF\uFF0C\u6211\u4EEC\u5C06\u5728\u7B2C\u4E00\u65F6\u95F4\u4E3A\u4F60\u514D\u8D39\u529E\u7406\u4E00\u5F20\u4E2D\u56FD\u7535\u4FE1\u7684\u624B\u673A\u5361\u3002");
            positiveButton.setText("\u6211\u8981\u529E\u7406");
            negativeButton.setText("\u4EE5\u540E\u518D\u8BF4");
        } else
        if("1".equals(mode))
        {
            promptMessage.setText("\u4F60\u7684\u529E\u7406\u9700\u6C42\u5DF2\u767B\u8BB0\uFF0C\u4F60\u5C06\u572848\u5C0F\u65F6\u5185\u6536\u523010001\u53D1\u9001\u7684\u9080\u8BF7\u77ED\u4FE1\uFF0C\u5230\u65F6\u5019\u4F60\u53EA\u9700\u8981\u56DE\u590D\u201CY\u201D\uFF0C\u5373\u53EF\u6210\u529F\u529E\u7406\u672C\u4E1A\u52A1\u3002");
            positiveButton.setText("\u6211\u77E5\u9053\u4E86");
            // In mode "1" only the confirm button stays visible. The negative button's text is
            // still set, but the button is hidden.
            negativeButton.setVisibility(View.GONE);
            negativeButton.setText("\u6211\u77E5\u9053\u4E86");
        }
        // The context must be an Activity or this cast throws ClassCastException; its display
        // supplies the width used below.
        Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
        window = getWindow();
        WindowManager.LayoutParams layoutparams = window.getAttributes();
        layoutparams.x = 0;
        layoutparams.y = 0;
        // Width is 95% of the display width: a 720-pixel screen gives a 684-pixel dialog. Offsets
        // x and y of 0 leave the dialog at its gravity's default position.
        layoutparams.width = (int)(0.94999999999999996D * (double)display.getWidth());
        layoutparams.alpha = 1.0F;
        window.setAttributes(layoutparams);
    }

    @Override
    public final void onClick(View view)
    {
        // A click on any view other than the two buttons reaches default and leaves the dialog
        // open.
        switch(view.getId())
        {
        default:
            break;

        // In mode "0" this places a direct CALL, which needs call permission; any failure to start
        // it is reported with a short toast and the dialog still closes. In any other mode, "lxqBook" is committed as
        // "1" in the "user_info" preferences and the activity's handle button is restyled.
        case R.id.button1: 
            if("0".equals(mode))
                try
                {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.CALL");
                    intent.setData(Uri.parse("tel:4001234567"));
                    context.startActivity(intent);
                }
                catch(Exception exception)
                {
                    Toast.makeText(context, "\u65E0\u6CD5\u62E8\u6253\u7535\u8BDD", Toast.LENGTH_SHORT).show();
                }
            else
            {
                SharedPreferences.Editor editor = context.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit();
                editor.putString("lxqBook", "1");
                editor.commit();
                activity.handleButton.setBackgroundResource(R.drawable.btn_register_disabled);
                activity.handleButton.setTextColor(context.getResources().getColor(R.color.share_history));
                activity.handleButton.setText("\u767B\u8BB0\u4E2D");
            }
            dismiss();
            break;

        // The negative button only closes the dialog and stores nothing.
        case R.id.button2: 
            dismiss();
            break;
        }
    }
}
