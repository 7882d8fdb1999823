/*
 * Polls until SetFamilyActivity's root layout has been measured, then shows a loading dialog
 * anchored on it and starts loading the stored family numbers. Until then it reposts itself on the
 * activity's handler, waiting checkDelay milliseconds between checks.
 */
package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.R;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.LoadingDialog;

 final class SetFamilyLayoutWaiter implements Runnable{
         SetFamilyLayoutWaiter(SetFamilyActivity setfamilyactivity) {
             activity = setfamilyactivity;
         }

         public void run() {
        	 View layoutRoot = (View)activity.findViewById(R.id.viewLayout);

    	        //Used to detect whether the Activity's layount has finished. If finished, load data.
    	        if (layoutRoot != null && layoutRoot.getWidth() > 0 && layoutRoot.getHeight() > 0) {
    	        	activity.loadingDialog = new LoadingDialog(activity.context, activity.findViewById(R.id.viewLayout), "加载中...");
	        		 if (CommonUtil.isNetworkConnected(activity.context)) {
	        			  new LoadPhoneBookTask2(activity).execute(new String[0]);
	        		 }
    	           
    	        } else{
    	        	// Reposting this same instance keeps the loop going until the size check
    	        	// passes.
    	        	activity.handler.postDelayed(this, activity.checkDelay);
    	        }
    	        }

         final SetFamilyActivity activity;
   
 }
