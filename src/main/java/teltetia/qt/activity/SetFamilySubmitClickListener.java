/*
 * Validates the two family phone fields on SetFamilyActivity, joins the numbers that still need
 * binding into one comma-separated string, and starts BindPhoneTask with it. Without a network it
 * only shows the no-network toast.
 */
package teltetia.qt.activity;

import android.view.View;
import android.widget.Toast;

import teltetia.qt.commond.CommonUtil;

/*submits the family phone numbers*/
final class SetFamilySubmitClickListener implements android.view.View.OnClickListener {

       SetFamilySubmitClickListener(SetFamilyActivity setfamilyactivity) {
            activity = setfamilyactivity;
        }

        public final void onClick(View view){
            if (CommonUtil.isNetworkConnected(activity.context)) {
                // Checks run in order. Two empty fields get a prompt. A non-empty field shorter
                // than 8 or longer than 12 characters after trimming is rejected, so 8 and 12 are
                // both accepted.
                if("".equals(activity.phoneEdit1.getText().toString().trim()) && "".equals(activity.phoneEdit2.getText().toString().trim())){
                    Toast.makeText(activity.context, "请输入您要设置的亲情号码", Toast.LENGTH_SHORT).show();
                }else if(!"".equals(activity.phoneEdit1.getText().toString().trim()) && (activity.phoneEdit1.getText().toString().trim().length() > 12 || activity.phoneEdit1.getText().toString().trim().length() < 8)){
                    Toast.makeText(activity.context, "请输入正确的电话号码", Toast.LENGTH_SHORT).show();
                }else if(!"".equals(activity.phoneEdit2.getText().toString().trim()) && (activity.phoneEdit2.getText().toString().trim().length() > 12 || activity.phoneEdit2.getText().toString().trim().length() < 8)){
                    Toast.makeText(activity.context, "请输入正确的电话号码", Toast.LENGTH_SHORT).show();
                }else{
                    String phones = "";
                    // The first number is left out once firstPhoneBound is set.
                    if(!activity.firstPhoneBound && !"".equals(activity.phoneEdit1.getText().toString().trim())){
                        phones = activity.phoneEdit1.getText().toString().trim();
                    }
                    // The second number is appended after a comma, so "12345678" and "87654321"
                    // give "12345678,87654321". If the first number was left out, the second is
                    // sent alone.
                    if(!"".equals(activity.phoneEdit2.getText().toString().trim())){
                        if("".equals(phones)){
                            phones = activity.phoneEdit2.getText().toString().trim();
                        }else{
                        	phones += ","+activity.phoneEdit2.getText().toString().trim();
                        }
                        new BindPhoneTask(activity).execute(new String[]{phones});
                    }else{
                        // With the second field empty and the first already bound, there is
                        // nothing new to send, so the user is prompted instead. Otherwise only the
                        // first number is sent, and the earlier both-empty check guarantees it is
                        // non-empty.
                        if(activity.firstPhoneBound){
                            Toast.makeText(activity.context, "请输入您要设置的亲情号码", Toast.LENGTH_SHORT).show();
                        }else{
                            new BindPhoneTask(activity).execute(new String[]{phones});
                        }
                    }
                    
                }
              } else {
            	  CommonUtil.showNoNetworkToast(activity.context);
              }
        }

         final SetFamilyActivity activity;

   
      
    }
