/*
 * Caches one phone book row's views. PhoneBookAdapter tags callButton and smsButton with each
 * bean.
 */
package teltetia.qt.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class PhoneBookViewHolder{
	public TextView phoneView;
	public TextView addressView;
	public LinearLayout callButton;
	public LinearLayout smsButton;
	final PhoneBookAdapter adapter;
	
	public PhoneBookViewHolder(PhoneBookAdapter adapter){
		this.adapter = adapter;
	}
}
