/*
 * Handles taps on faceGrid3, which PagerPageChangeListener fills for page 2 from stickerImages and
 * stickerCodes. Any cell but the last inserts that emoji's code, trimmed and covered by its
 * bitmap, at the cursor of messageInput. The last cell calls deleteLastEmoji.
 */
package teltetia.qt.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;

final class EmojiPageTwoClickListener implements AdapterView.OnItemClickListener {
	final PagerPageChangeListener pageListener;

	EmojiPageTwoClickListener(PagerPageChangeListener listener) {
		this.pageListener = listener;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The last cell is reserved for delete, so the images array must hold one more entry than
		// there are emoji.
		if (position != this.pageListener.activity.stickerImages.length - 1) {
			Bitmap bitmap = BitmapFactory.decodeResource(
					this.pageListener.activity.getResources(),
					this.pageListener.activity.stickerImages[(position
							% this.pageListener.activity.stickerImages.length)]);
			ImageSpan span = new ImageSpan(
					this.pageListener.activity.getApplicationContext(), bitmap);
			// A 5-character code is trimmed to 3 characters, and the span end, length-2 = 3,
			// covers all of them.
			SpannableString spannable = new SpannableString(
					this.pageListener.activity.stickerCodes[position].substring(1,
							-1 + this.pageListener.activity.stickerCodes[position]
									.length()));
			spannable.setSpan(span, 0, -2
					+ this.pageListener.activity.stickerCodes[position].length(), 33);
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
