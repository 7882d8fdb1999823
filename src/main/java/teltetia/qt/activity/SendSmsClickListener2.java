/*
 * Click handler that opens the SMS composer addressed to the service number in spInfo, prefilled
 * with the code from codeInfo, and then closes SendVipActivity.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/*sends the order code by SMS to the service number*/
final class SendSmsClickListener2 implements android.view.View.OnClickListener {

       SendSmsClickListener2(SendVipActivity sendvipactivity) {
            activity = sendvipactivity;
        }
        public final void onClick(View view)   {
        	// If either info object is still null, the click does nothing and the screen stays
        	// open.
        	if(activity.spInfo!=null&&activity.codeInfo!=null){
        		Intent mIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"+activity.spInfo.getSpnumber()));
                mIntent.putExtra("sms_body", activity.codeInfo.getCode());
                activity.context.startActivity(mIntent);
                activity.finish();
        	}
        	
        }

         final SendVipActivity activity;

   
      
    }
