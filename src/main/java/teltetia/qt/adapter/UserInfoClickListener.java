/*
 * On a tap in a call record row, starts a UserInfoQueryTask for the tagged Townsman's user id when
 * a network is connected, and shows the no-network toast when not. It does nothing for user id
 * "0", and exceptions are dropped.
 */
package teltetia.qt.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonUtil;

final class UserInfoClickListener implements OnClickListener{
	private final CallRecordAdapter adapter;
	
	UserInfoClickListener(CallRecordAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		try {
			if (CommonUtil.isNetworkConnected(adapter.context)) {
				Townsman townsman = (Townsman) v.getTag();
				if (!townsman.getUserId().equals("0")) {
					new UserInfoQueryTask(adapter).execute(townsman.getUserId());
				} 
			} else {
				CommonUtil.showNoNetworkToast(adapter.context);
			}
		}catch (Exception e) {
			
		}	
    	
	}
}
