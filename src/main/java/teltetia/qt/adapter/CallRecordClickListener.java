/*
 * Handles a tap on a call record by comparing the trimmed group id from CommonUtil with the
 * record's trimmed group id. If either id is empty, or the two differ, a record whose user service
 * is "x" is called directly and any other record gets a NonTownsmanCallDialog. Matching non-empty
 * ids go straight to a call. Each direct call is followed by CommonCTQT.recordTownsmanCall, and
 * exceptions while calling are dropped.
 */
package teltetia.qt.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.NonTownsmanCallDialog;

final class CallRecordClickListener implements OnClickListener {

	private final CallRecordAdapter adapter;

	CallRecordClickListener(CallRecordAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Townsman townsman = (Townsman) v.getTag();

		// A null group id on either side throws here, before any branch, because trim is called
		// outside any try.
		String groupId = CommonUtil.getGroupId(adapter.context).trim();
		String remoteUserGroupId = townsman.getGroupId().trim();
		boolean handled = false;
		// The empty check comes first, so two empty ids take this branch rather than the equality
		// branch below.
		if("".equals(remoteUserGroupId)||"".equals(groupId)){
			handled = true;
			if(townsman.getUserService().equals("x")){
				try{
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_CALL);
					intent.setData(Uri.parse("tel:" + townsman.getPhone()));
					adapter.context.startActivity(intent);
					CommonCTQT.recordTownsmanCall(adapter.context, townsman);
				}catch (Exception e) {
					
				}
			}else{
				// The dialog is stored on the adapter, replacing any earlier one.
				adapter.infoDialog = new NonTownsmanCallDialog(adapter.context,townsman);
				adapter.infoDialog.show();
			}
		}else if(remoteUserGroupId.equals(groupId)){
			handled = true;
			try{
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_CALL);
				intent.setData(Uri.parse("tel:" + townsman.getPhone()));
				adapter.context.startActivity(intent);
				CommonCTQT.recordTownsmanCall(adapter.context, townsman);
			}catch (Exception e) {
				
			}
		}else{
			
			handled = true;
			if(townsman.getUserService().equals("x")){
				try{
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_CALL);
					intent.setData(Uri.parse("tel:" + townsman.getPhone()));
					adapter.context.startActivity(intent);
					CommonCTQT.recordTownsmanCall(adapter.context, townsman);
				}catch (Exception e) {
					
				}
			}else{
				adapter.infoDialog = new NonTownsmanCallDialog(adapter.context,townsman);
				adapter.infoDialog.show();
			}
		
		}
		
		// Runs only when none of the branches above handled the tap.
		if(!handled) try{
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_CALL);
	        intent.setData(Uri.parse("tel:"+townsman.getPhone()));
	        adapter.context.startActivity(intent);
	        CommonCTQT.recordTownsmanCall(adapter.context, townsman);
		}catch (Exception e) {
			
		}
			
		
	        
	}
	
}
