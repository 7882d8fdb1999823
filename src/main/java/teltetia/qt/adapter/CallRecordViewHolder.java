/*
 * Caches the views of one call record row so CallRecordAdapter can rebind a recycled row without
 * new findViewById lookups. callRowLayout and smsRowLayout are the two tappable areas.
 */
package teltetia.qt.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import teltetia.qt.view.MyImageView;

public final class CallRecordViewHolder{
	public TextView nicknameView;
	public TextView timeView;
    public MyImageView avatarView;
	public LinearLayout callRowLayout;
	public TextView dateView;
	public LinearLayout smsRowLayout;
	final CallRecordAdapter adapter;
	
	public CallRecordViewHolder(CallRecordAdapter adapter){
		this.adapter = adapter;
	}
	
}
