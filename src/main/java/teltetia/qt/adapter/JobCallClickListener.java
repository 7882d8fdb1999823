/*
 * Dials the first phone number of the JobsBean tagged on the clicked view, then records the call
 * with CommonCTQT.recordJobCall. JobListAdapter sets that tag and attaches this listener to each
 * row's time layout.
 */
package teltetia.qt.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import teltetia.qt.bean.JobsBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;

final class JobCallClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
    	JobsBean jobsBean=(JobsBean)view.getTag();
        String phoneNumbers[]=CommonUtil.splitPhoneNumbers(jobsBean.getLinkphone().toString());
        // When splitting yields no numbers, the click does nothing.
        if(phoneNumbers.length>0){
            try
            {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);intent.setData(Uri.parse("tel:" + phoneNumbers[0]));
                adapter.context.startActivity(intent);
                // This runs only after startActivity succeeds. It replaces the bean's stored phone
                // text with the dialed number before recording. If the call fails, the bean is
                // left unchanged and nothing is recorded.
                jobsBean.setLinkphone(phoneNumbers[0]);
                CommonCTQT.recordJobCall(adapter.context, jobsBean);
            }
            catch(Exception exception)
            {
                Toast.makeText(adapter.context, "无法拨打电话", Toast.LENGTH_SHORT).show();
            }
        }
         
    }

    JobCallClickListener(JobListAdapter adapter)
    {
        
        super();
        this.adapter = adapter;
        
    }

    final JobListAdapter adapter;
}
