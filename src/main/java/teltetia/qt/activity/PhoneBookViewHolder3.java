package teltetia.qt.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches one contact row's child views so a reused row skips findViewById.
 */
public final class PhoneBookViewHolder3
{

	final PhoneBookAdapter2 owner;

	TextView nameView;
	TextView phoneView;
	LinearLayout smsLayout;
	LinearLayout callLayout;

	public PhoneBookViewHolder3(PhoneBookAdapter2 phonebookadapter2) {
		super();
		owner = phonebookadapter2;
	}


}
