/*
 * Shows a two-button prompt for a BusinessAdapter2 whose text depends on a status code: "0" offers
 * a phone call and "1" shows a single acknowledgement button. The constructor builds the whole
 * dialog, including a window 95% of the display wide. onClick places the call for "0" or runs the
 * adapter's callback.onConfirm otherwise, then dismisses the dialog.
 */
package teltetia.qt.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

final class ApplyCardDialog extends Dialog implements View.OnClickListener
{
    /**
     * context must be an Activity, because it is cast to Activity below to read the display size.
     */
    public ApplyCardDialog(BusinessAdapter2 adapter, Context context, String status)
    {
        super(context, R.style.CommonDialog);
        // 和BusinessAdapter2密切相关
        host = adapter;
        this.context = context;
        this.status = status;
        // Must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_two_button);
        btn_sure = (Button)findViewById(R.id.button1);
        btn_cancel = (Button)findViewById(R.id.button2);
        tv_message = (TextView)findViewById(R.id.message1);
        TextView tv_title = (TextView)findViewById(R.id.title);
        tv_title.setText("提示");
        
        RelativeLayout layout = (RelativeLayout)findViewById(R.id.messagePanel2);
        // Hides the second message panel of the two-button layout, so only message1 is shown.
        layout.setVisibility(View.GONE);
        
        btn_sure.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
       

        // Any status other than "0" or "1" leaves the message and both button texts as the layout
        // defines them.
        if("0".equals(status)){
        	tv_message.setText("订购本业务，需要你使用中国电信的手机号码。现在，只要你拨打我们的服务热线，我们将在第一时间为你办理一张中国电信的手机卡。");
        	btn_sure.setText("我要办理");
        	btn_cancel.setText("以后再说");
        }else if("1".equals(status)){
        	tv_message.setText("你的办理需求已登记，你将在48小时内收到10001发送的邀请短信，到时候你只需要回复“Y”，即可成功办理本业务。");
        	btn_sure.setText("我知道了");
        	btn_cancel.setVisibility(View.GONE);
        	btn_cancel.setText("我知道了");
        }
        
        Activity mActivity=(Activity)this.context;
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        window = getWindow();
        android.view.WindowManager.LayoutParams layoutparams = window.getAttributes();
        layoutparams.x = 0;
        layoutparams.y = 0;
        // The width is 95% of the display width, truncated: a 1080-pixel display gives 1026.
        layoutparams.width = (int)((double)display.getWidth() * 0.95D);
        layoutparams.alpha = 1.0F;
        window.setAttributes(layoutparams);
    } 
    
    @Override
    public final void onClick(View view)
    {
        switch(view.getId())
        {
        case R.id.button1: 	
        	if("0".equals(status)){
        		// Any exception while building or starting the call is caught and shown as a toast
        		// instead of escaping the click.
        		try
                {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);intent.setData(Uri.parse("tel:" + "4000000000"));
                    context.startActivity(intent);
                }
                catch(Exception exception)
                {
                    Toast.makeText(context, "无法拨打电话", Toast.LENGTH_SHORT).show();
                }
        	}else{
        		// Every status other than "0" runs the adapter's callback. dismiss follows in both
        		// branches.
        		host.callback.onConfirm();
        	}      	
            dismiss();
            break;
        case R.id.button2:
            dismiss();
            break;
        default:
            break;
        }
    }
    private Context context;
    private Button btn_sure;
    private Button btn_cancel;
    private TextView tv_message;
    private Window window = null;
    private String status;
    

	final BusinessAdapter2 host;

}
