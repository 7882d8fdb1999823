/*
 * Handles taps on the grid that PagerPageChangeListener binds to faceGrid5 for page 4, using
 * extraImages and extraCodes. Any cell but the last inserts that emoji's code, trimmed and covered
 * by its bitmap, at the cursor of messageInput. The last cell calls deleteLastEmoji.
 */
package teltetia.qt.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;

final class EmojiPageFourClickListener implements AdapterView.OnItemClickListener {
	final PagerPageChangeListener pageListener;

	EmojiPageFourClickListener(PagerPageChangeListener listener) {
		this.pageListener = listener;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The last cell is reserved for delete, so the images array must hold one more entry than
		// there are emoji.
		if (position != this.pageListener.activity.extraImages.length - 1) {
			Bitmap bitmap = BitmapFactory.decodeResource(
					this.pageListener.activity.getResources(),
					this.pageListener.activity.extraImages[(position
							% this.pageListener.activity.extraImages.length)]);
			ImageSpan span = new ImageSpan(
					this.pageListener.activity.getApplicationContext(), bitmap);
			// A 5-character code is trimmed to 3 characters, and the span end, length-2 = 3,
			// covers all of them.
			SpannableString spannable = new SpannableString(
					this.pageListener.activity.extraCodes[position].substring(1,
							-1 + this.pageListener.activity.extraCodes[position]
									.length()));
			spannable.setSpan(span, 0, -2
					+ this.pageListener.activity.extraCodes[position].length(), 33);
			this.pageListener.activity.messageInput
					.getText()
					.insert(this.pageListener.activity.messageInput
							.getSelectionStart(), spannable);
			System.out.println("edit的内容 = " + spannable);
		} else {
			TalkTureActivity.deleteLastEmoji(this.pageListener.activity);
		}
	}
}
