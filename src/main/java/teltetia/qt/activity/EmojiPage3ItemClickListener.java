/*
 * Inserts an emoji from the page 3 grid, bigEmojiGrid, at the cursor of the message input; the
 * last cell calls deleteLastInput instead. Each tap decodes a new Bitmap from the resource id and
 * wraps it in an ImageSpan over the name minus its first and last character.
 */
package teltetia.qt.activity;

import android.text.Spannable;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;

/**
 * Handles taps on page 3. The images come from emojiIds4 and the text from emojiNames4.
 */
final class EmojiPage3ItemClickListener implements AdapterView.OnItemClickListener
{
  final EmojiPageChangeListener pageListener;

  EmojiPage3ItemClickListener(EmojiPageChangeListener pageListener)
  {
    this.pageListener = pageListener;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The delete cell is found by its index, so emojiIds4 must keep it in last place.
    if (position != this.pageListener.activity.emojiIds4.length - 1)
    {
      Bitmap bitmap = BitmapFactory.decodeResource(this.pageListener.activity.getResources(), this.pageListener.activity.emojiIds4[(position % this.pageListener.activity.emojiIds4.length)]);
      ImageSpan imageSpan = new ImageSpan(this.pageListener.activity.getApplicationContext(), bitmap);
      SpannableString spannableString = new SpannableString(this.pageListener.activity.emojiNames4[position].substring(1, -1 + this.pageListener.activity.emojiNames4[position].length()));
      // The span ends at the name's length minus two, which equals the substring's length, so the
      // image covers all of the inserted text.
      spannableString.setSpan(imageSpan, 0, -2 + this.pageListener.activity.emojiNames4[position].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      this.pageListener.activity.messageInput.getText().insert(this.pageListener.activity.messageInput.getSelectionStart(), spannableString);
      System.out.println("edit的内容 = " + spannableString);
      return;
    }
    GroupTalkTure_Cus_Activity.deleteLastInput(this.pageListener.activity);
  }
}
