/*
 * Opens FriendInfoActivity for the Townsman tagged on the tapped row and passes it as the
 * serializable extra "townsMan". Entries with user id "0" are ignored, and any exception, such as
 * a failed cast, is dropped silently.
 */
package teltetia.qt.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import teltetia.qt.activity.FriendInfoActivity;
import teltetia.qt.bean.Townsman;

final class ProfileClickListener implements OnClickListener {
	private final TownsmanAdapter adapter;
	
	ProfileClickListener(TownsmanAdapter adapter){
		this.adapter = adapter;
	}
	@Override
	public void onClick(View v) {
		try{
			 final Townsman selectedTownsman = (Townsman)v.getTag();
			 if(!selectedTownsman.getUserId().equals("0")){
				 Intent intent = new Intent(adapter.context,FriendInfoActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("townsMan", selectedTownsman);
					intent.putExtras(bundle);
					adapter.context.startActivity(intent);
			}
		}catch (Exception e) {
			
		}	
		
		
	}
	
}
