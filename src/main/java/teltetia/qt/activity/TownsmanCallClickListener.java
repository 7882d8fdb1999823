/*
 * Decides what a tap on a townsman's call control does by comparing the user's lxqOrder value from
 * CommonUtil with the townsman's. Only when both are "2" is the number called directly. Every
 * other case opens a CallConfirmDialog with a type code that is also stored in
 * adapter.pendingType, and any exception ends in a log entry and a toast.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import android.view.View.OnClickListener;

import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.CallConfirmDialog;

final class TownsmanCallClickListener implements OnClickListener {
	final PhoneBookFellowsAdapter adapter;
	 TownsmanCallClickListener(PhoneBookFellowsAdapter adapter){
			this.adapter=adapter;
		}
	public final void onClick(View view) {
		try{
			Townsman townsman = (Townsman)view.getTag();
			if("2".equals(CommonUtil.getLxqOrder(adapter.activity.context)) 
					&&"2".equals(townsman.getLxqOrder())){
				Intent intent1 = new Intent();
				intent1.setAction("android.intent.action.CALL");
				intent1.setData(Uri.parse("tel:"+townsman.getPhone()));
				adapter.activity.context.startActivity(intent1);
				// The call is recorded only after startActivity returns, so a call that fails to
				// start is not recorded.
				CommonCTQT.recordTownsmanCall(adapter.activity.context,townsman);
			}else{
				//没开通
				if(!"2".equals(CommonUtil.getLxqOrder(adapter.activity.context))){
					adapter.pendingType = "1";
					new CallConfirmDialog(adapter.activity.context, adapter.pendingType, townsman).show();
				}else {
					//对方没开通
					if(!"2".equals(townsman.getLxqOrder())){
						//0未开通
						if("0".equals(townsman.getLxqOrder())){
							adapter.pendingType = "2";
							new CallConfirmDialog(adapter.activity.context, adapter.pendingType, townsman).show();
						}else{
							adapter.pendingType = "3";
							new CallConfirmDialog(adapter.activity.context, adapter.pendingType, townsman).show();
						}
					}
				}
			}
		}catch(Exception e){
			// This also catches a refused call permission or a tag that is not a Townsman.
			Log.e("zhongshanqun", "call failed", e);
			Toast.makeText(adapter.activity.context, "无法拨打电话", Toast.LENGTH_SHORT).show();
		}
	}
}
