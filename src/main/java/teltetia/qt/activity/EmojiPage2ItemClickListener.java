/*
 * Inserts an emoji into the message input when a cell of gifGrid is tapped;
 * EmojiPageChangeListener fills that grid for page 2. The first and last characters of the name
 * are cut off, and an ImageSpan decoded from the matching resource covers the rest. The last cell
 * calls deleteLastInput instead.
 */
package teltetia.qt.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;

/**
 * Handles taps on page 2. The images come from emojiIds3 and the text from emojiNames3.
 */
final class EmojiPage2ItemClickListener implements AdapterView.OnItemClickListener
{
  final EmojiPageChangeListener pageListener;

  EmojiPage2ItemClickListener(EmojiPageChangeListener pageListener)
  {
    this.pageListener = pageListener;
  }

@Override
public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	// Only the last index of emojiIds3 deletes, so emojiNames3 needs an entry at every other
	// index.
	if (position != this.pageListener.activity.emojiIds3.length - 1) {
		Bitmap bitmap = BitmapFactory.decodeResource(
				this.pageListener.activity.getResources(),
				this.pageListener.activity.emojiIds3[(position % this.pageListener.activity.emojiIds3.length)]);
		ImageSpan span = new ImageSpan(
				this.pageListener.activity.getApplicationContext(), bitmap);
		// For example, a 6-character name becomes its 4 middle characters, and the span ends at 6
		// - 2 = 4.
		SpannableString spannableString = new SpannableString(
				this.pageListener.activity.emojiNames3[position].substring(1,
                        -1+this.pageListener.activity.emojiNames3[position]
                                   .length()));
		spannableString
				.setSpan(span, 0,
                        -2 + this.pageListener.activity.emojiNames3[position]
                                    .length(), 33);
		this.pageListener.activity.messageInput.getText().insert(
				this.pageListener.activity.messageInput.getSelectionStart(),
				spannableString);
		System.out.println("edit的内容 = " + spannableString);
		return;
	}
    GroupTalkTure_Cus_Activity.deleteLastInput(this.pageListener.activity);
  }
}
