/*
 * Handles a tap on the page-4 emoji grid. The last cell deletes through the activity's
 * deleteEmoji. Any other cell inserts the emojiNames5 entry, without its first and last
 * characters, at inputEdit's cursor, and the text is drawn as the emojiIds5 image through an
 * ImageSpan.
 */
package teltetia.qt.activity;

import android.text.Spannable;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;

final class FourthEmojiClickListener implements AdapterView.OnItemClickListener {
    final EmojiPageListener pageListener;

    FourthEmojiClickListener(EmojiPageListener pageListener1) {
        pageListener = pageListener1;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // The final cell is reserved for delete, so emojiIds5 and emojiNames5 must share their
        // length and order with the grid built in EmojiPageListener.
        if (i == pageListener.activity.emojiIds5.length - 1) {
            pageListener.activity.deleteEmoji();
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(pageListener.activity.getResources(), pageListener.activity.emojiIds5[i % pageListener.activity.emojiIds5.length]);
            ImageSpan imagespan = new ImageSpan(pageListener.activity.getApplicationContext(), bitmap);
            // The span end of length minus 2 equals the kept text's length: a 5-character name
            // keeps 3 characters and the span covers 0 to 3. Names under 2 characters make
            // substring throw.
            SpannableString spannablestring = new SpannableString(pageListener.activity.emojiNames5[i].substring(1, -1 + pageListener.activity.emojiNames5[i].length()));
            spannablestring.setSpan(imagespan, 0, -2 + pageListener.activity.emojiNames5[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            pageListener.activity.inputEdit.getText().insert(pageListener.activity.inputEdit.getSelectionStart(), spannablestring);
            System.out.println((new StringBuilder("edit的内容 = ")).append(spannablestring).toString());
        }
    }
}
