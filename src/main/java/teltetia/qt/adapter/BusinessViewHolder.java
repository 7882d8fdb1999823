/*
 * Caches the name, description, action-button and picture views of one inflated business row for
 * BusinessAdapter.
 */
package teltetia.qt.adapter;

import android.widget.Button;
import android.widget.TextView;

import teltetia.qt.view.MyImageView;

final class BusinessViewHolder {

	final BusinessAdapter adapter;

	BusinessViewHolder(BusinessAdapter adapter) {
		this.adapter = adapter;
	}

	public TextView nameView;
	
	public TextView descView;
	
	public Button actionButton;
	
	public MyImageView picView;
	
}
