/*
 * Fills the message input from the page 1 grid, which EmojiPageChangeListener attaches to
 * stickerGrid. A tap decodes the image from emojiIds2, wraps it in an ImageSpan and lays it over
 * the trimmed name. The text then holds the name while the field shows the picture. The last cell
 * goes to deleteLastInput.
 */
package teltetia.qt.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;

/**
 * Handles taps on page 1. Every cell except the last inserts its image from emojiIds2.
 */
final class EmojiPage1ItemClickListener implements AdapterView.OnItemClickListener
{
  /**
   * Reaches the activity through the page listener that created this listener.
   */
  final EmojiPageChangeListener pageListener;

  EmojiPage1ItemClickListener(EmojiPageChangeListener pageListener)
  {
    this.pageListener = pageListener;
  }

@Override
public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	if (position != this.pageListener.activity.emojiIds2.length - 1) {
		// For positions inside the grid, the modulo leaves the index unchanged.
		Bitmap bitmap = BitmapFactory.decodeResource(
				this.pageListener.activity.getResources(),
				this.pageListener.activity.emojiIds2[(position % this.pageListener.activity.emojiIds2.length)]);
		ImageSpan span = new ImageSpan(
				this.pageListener.activity.getApplicationContext(), bitmap);
		SpannableString spannableString = new SpannableString(
				this.pageListener.activity.emojiNames2[position].substring(1,
                        -1+this.pageListener.activity.emojiNames2[position]
                                   .length()));
		// Flag 33 is Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge of the image
		// stays outside the span.
		spannableString
				.setSpan(span, 0,
                        -2 + this.pageListener.activity.emojiNames2[position]
                                    .length(), 33);
		// The text is inserted at the cursor. emojiNames2 needs an entry for every image index
		// except the last.
		this.pageListener.activity.messageInput.getText().insert(
				this.pageListener.activity.messageInput.getSelectionStart(),
				spannableString);
		System.out.println("edit的内容 = " + spannableString);
		return;
	}
    GroupTalkTure_Cus_Activity.deleteLastInput(this.pageListener.activity);
  }
}
