/*
 * Handles the call button on the job detail screen. With exactly one phone number, it records the
 * call on the server, dials that number directly and records the call locally. With any other
 * count, it shows the activity's phone chooser dialog.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;

final class CallClickListener3 implements android.view.View.OnClickListener {

	final JobInfoByIdActivity activity;
	CallClickListener3(JobInfoByIdActivity activity) {
			this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.phoneNumbers.length == 1)
        {
			// The server record is requested before the dial attempt, so it is sent even when
			// starting the call fails.
			ApiClient2 apiClient2 = new ApiClient2(this.activity.context);
			apiClient2.recordJobCall(this.activity.job.getJobId(), this.activity.phoneNumbers[0]);
          try
          {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            Uri uri = Uri.parse("tel:" + this.activity.phoneNumbers[0]);
            intent.setData(uri);
            this.activity.startActivity(intent);
            // Runs only if startActivity returned without throwing.
            CommonCTQT.recordJobCall(this.activity.context,this.activity.job);
          }
          catch (Exception ex)
          {

          }
        }else{
        	this.activity.phoneDialog.show();
        }
	}

}
