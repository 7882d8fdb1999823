/*
 * Handles a tap on the page-2 emoji grid. The last cell deletes through the activity's
 * deleteEmoji. Any other cell inserts the emojiNames3 entry without its first and last characters
 * at inputEdit's cursor, and the text is drawn as the emojiIds3 image through an ImageSpan.
 */
package teltetia.qt.activity;

import android.text.Spannable;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;

final class SecondEmojiClickListener implements AdapterView.OnItemClickListener {
    final EmojiPageListener pageListener;

    SecondEmojiClickListener(EmojiPageListener pageListener1) {
        pageListener = pageListener1;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // The final cell is reserved for delete, so emojiIds3 and emojiNames3 must match the grid
        // built for page 2 in length and order.
        if (i == pageListener.activity.emojiIds3.length - 1) {
            pageListener.activity.deleteEmoji();
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(pageListener.activity.getResources(), pageListener.activity.emojiIds3[i % pageListener.activity.emojiIds3.length]);
            ImageSpan imagespan = new ImageSpan(pageListener.activity.getApplicationContext(), bitmap);
            // A 3-character name keeps 1 character and the span below covers 0 to 1, the whole
            // inserted text. Names under 2 characters make substring throw.
            SpannableString spannablestring = new SpannableString(pageListener.activity.emojiNames3[i].substring(1, -1 + pageListener.activity.emojiNames3[i].length()));
            spannablestring.setSpan(imagespan, 0, -2 + pageListener.activity.emojiNames3[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            pageListener.activity.inputEdit.getText().insert(pageListener.activity.inputEdit.getSelectionStart(), spannablestring);
            System.out.println((new StringBuilder("edit的内容 = ")).append(spannablestring).toString());
        }
    }
}
