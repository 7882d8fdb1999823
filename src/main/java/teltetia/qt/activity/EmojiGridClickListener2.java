/*
 * Handles taps on an emoji grid. A tap on any cell but the last inserts that emoji as an image
 * span at the message input's cursor. A tap on the last cell deletes input through
 * GroupTalkTure_Cus_Activity.deleteLastInput.
 */
package teltetia.qt.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;

final class EmojiGridClickListener2 implements AdapterView.OnItemClickListener {
	
	final EmojiPageChangeListener owner;
	
	EmojiGridClickListener2(EmojiPageChangeListener emojiPageChangeListener) {
		owner = emojiPageChangeListener;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1,
			int arg2, long arg3) {
		// emojiNames5 needs at least as many entries as emojiIds5. The tapped index must not be
		// the last one here.
		if (arg2 != owner.activity.emojiIds5.length - 1) {
			Bitmap bmp = BitmapFactory.decodeResource(owner.activity.getResources(),
					owner.activity.emojiIds5[arg2 % owner.activity.emojiIds5.length]);
			ImageSpan imageSpan = new ImageSpan(owner.activity.getApplicationContext(), bmp);
			// The name loses its first and last characters, so a six-character name yields four
			// characters, and the span below covers exactly those length-2 characters.
			String str = owner.activity.emojiNames5[arg2].substring(1, owner.activity.emojiNames5[arg2].length() - 1);
			SpannableString spannableString = new SpannableString(str);
			spannableString.setSpan(imageSpan, 0, owner.activity.emojiNames5[arg2].length()-2,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// Inserted at the selection start, so the emoji lands where the cursor is rather than
			// at the end of the text.
			owner.activity.messageInput.getText().insert(owner.activity.messageInput.getSelectionStart(), spannableString);
			System.out.println("edit的内容 = " + spannableString);
		} else {
			GroupTalkTure_Cus_Activity.deleteLastInput(owner.activity);
		}
	}
}
