/*
 * Handles a tap on a contact row's call area. When both the local order value from CommonUtil and
 * the contact's order value equal "2", it places the call directly and records it. Otherwise it
 * sets orderType on the shared TownsmanAdapter and opens a CallConfirmDialog with that type. Any
 * exception, including a failed cast of the view tag, is printed and reported with a short toast.
 */
package teltetia.qt.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.CallConfirmDialog;

final class CallOrderClickListener implements OnClickListener {
	private final TownsmanAdapter adapter;
	
	CallOrderClickListener(TownsmanAdapter adapter){
		this.adapter = adapter;
	}
	@Override
	public void onClick(View v) {
		try{
			final Townsman selectedTownsman = (Townsman)v.getTag();
			if("2".equals(CommonUtil.getLxqOrder(adapter.context)) 
					&& "2".equals(selectedTownsman.getLxqOrder())){//二者都预定
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_CALL);
		        intent.setData(Uri.parse("tel:"+selectedTownsman.getPhone()));
		        adapter.context.startActivity(intent);
				CommonCTQT.recordTownsmanCall(adapter.context, selectedTownsman);
			}else{
				// The local value is checked first, so when neither side is "2" the type is "1"
				// whatever the contact's value; only a local "2" lets the contact's "0" or other
				// value pick "2" or "3".
				if(!"2".equals(CommonUtil.getLxqOrder(adapter.context))){//自己的手机
					adapter.orderType = "1";
					CallConfirmDialog confirmDialog = new CallConfirmDialog(adapter.context,adapter.orderType,selectedTownsman);
					confirmDialog.show();
				}else if(!"2".equals(selectedTownsman.getLxqOrder())){//对方的手机
					if("0".equals(selectedTownsman.getLxqOrder())){
						adapter.orderType = "2";
					}else{
						adapter.orderType = "3";
					}
					CallConfirmDialog confirmDialog = new CallConfirmDialog(adapter.context,adapter.orderType,selectedTownsman);
					confirmDialog.show();
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(adapter.context, "无法拨打电话", Toast.LENGTH_SHORT).show();
			
		}	
		
	}
}
