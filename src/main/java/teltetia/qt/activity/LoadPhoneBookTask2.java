/*
 * Loads the family numbers already stored on the server for SetFamilyActivity, then closes the
 * loading dialog. When at least one number exists, it puts the first one into the first phone
 * field and locks that field against editing. Only the first entry of the list is used.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;

import java.util.List;

import teltetia.qt.bean.PhoneBookBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;

final class LoadPhoneBookTask2 extends AsyncTask {
	LoadPhoneBookTask2(SetFamilyActivity setfamilyactivity)  {
        activity = setfamilyactivity;
    }

    protected final Object doInBackground(Object aobj[])   {
        ApiClient2 apiclient2 = new ApiClient2(activity.context);
        List<PhoneBookBean> phoneslist = apiclient2.fetchFamilyPhones();
        return phoneslist;
    }
    protected final void onPostExecute(Object obj)   {
    	List<PhoneBookBean> phoneslist= (List<PhoneBookBean>)obj;
        
    	// The dialog is dismissed before the size check, so it closes even when the list is null
    	// or empty.
    	CommonCTQT.dismissQuietly(activity.loadingDialog);
        if(phoneslist!=null && phoneslist.size()>0){
        	
        	activity.toSettingDeskIcon();
        	activity.phoneEdit1.setText(phoneslist.get(0).getUserPhone());
        	
        activity.phoneEdit1.setEnabled(false);
        }
    }

    protected final void onPreExecute() {
    	
    }

    final SetFamilyActivity activity;
}
