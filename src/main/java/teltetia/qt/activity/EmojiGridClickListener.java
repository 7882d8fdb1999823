/*
 * Handles taps on the first emoji grid. Every cell except the last inserts that emoji at the
 * cursor of messageInput: its code text is inserted and covered by an image span of the emoji
 * bitmap. The last cell is the delete key and calls deleteLastEmoji.
 */
package teltetia.qt.activity;

import android.text.Spannable;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;

final class EmojiGridClickListener implements AdapterView.OnItemClickListener {
	final TalkTureActivity activity;

	EmojiGridClickListener(TalkTureActivity tal) {
		this.activity = tal;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position != this.activity.emojiImages.length - 1) {
			// Here position is already below the length, so the modulo leaves it unchanged.
			Bitmap bitmap = BitmapFactory.decodeResource(this.activity.getResources(), this.activity.emojiImages[(position
					% this.activity.emojiImages.length)]);
			ImageSpan span = new ImageSpan(this.activity.getApplicationContext(), bitmap);
			// The code's first and last characters are dropped. For example, a 5-character code
			// inserts 3 characters, and the span from 0 to length-2 covers exactly those 3.
			SpannableString spannable = new SpannableString(this.activity.emojiCodes[position].substring(1,
					-1 + this.activity.emojiCodes[position].length()));
			spannable.setSpan(span, 0, -2 + this.activity.emojiCodes[position].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			this.activity.messageInput.getText().insert(this.activity.messageInput.getSelectionStart(),
					spannable);
			System.out.println("edit的内容 = " + spannable);
		} else {
			TalkTureActivity.deleteLastEmoji(this.activity);
		}
	}
}
