package teltetia.qt.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import teltetia.qt.bean.PhoneBookBean;
import teltetia.qt.commond.CommonCTQT;

/**
 * Dials the number of the contact stored on the clicked view's tag.
 */
final class CallClickListener implements OnClickListener {
	private final PhoneBookAdapter adapter;

	CallClickListener(PhoneBookAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		try {
			PhoneBookBean bean = (PhoneBookBean)v.getTag();
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:"+bean.getUserPhone()));
            // recordPhoneCall runs only if startActivity returns; if it throws, the number is not saved
            // and the error is dropped.
            adapter.context.startActivity(intent);
            CommonCTQT.recordPhoneCall(adapter.context,bean.getUserPhone());
		}catch (Exception e) {
			
		}
		
	}
}
