/*
 * Holds the name, phone, SMS and call views of one item_phonebook row and is stored as the row's
 * tag, so buildPhoneBookRow can rebind the row.
 */
package teltetia.qt.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class PhoneBookViewHolder2 {
	final PhoneBookFellowsAdapter adapter;
	TextView nameText;
	TextView phoneText;
	LinearLayout smsLayout;
	LinearLayout callLayout;

    public PhoneBookViewHolder2(PhoneBookFellowsAdapter adapter) {
    	this.adapter=adapter;
    }
}
