/*
 * Handles a tap on the page-1 emoji grid. The last cell calls the activity's deleteEmoji, and any
 * other cell inserts that emoji at the cursor of inputEdit. The inserted text is the matching
 * emojiNames2 entry without its first and last characters, fully covered by an ImageSpan of the
 * emojiIds2 drawable.
 */
package teltetia.qt.activity;

import android.text.Spannable;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;

final class FirstEmojiClickListener implements AdapterView.OnItemClickListener {
    final EmojiPageListener pageListener;

    FirstEmojiClickListener(EmojiPageListener pageListener1) {
        
    	
    	pageListener = pageListener1;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // The final grid position acts as delete whatever image it shows.
        if (i == pageListener.activity.emojiIds2.length - 1) {
            pageListener.activity.deleteEmoji();
        } else {
            // Positions here are below the array length, so the modulo yields i itself.
            Bitmap bitmap = BitmapFactory.decodeResource(pageListener.activity.getResources(), pageListener.activity.emojiIds2[i % pageListener.activity.emojiIds2.length]);
            ImageSpan imagespan = new ImageSpan(pageListener.activity.getApplicationContext(), bitmap);
            // For a 4-character name, substring(1, 3) keeps 2 characters and the span below covers
            // 0 to 2, so the image hides the whole inserted text. A name shorter than 2 characters
            // makes substring throw.
            SpannableString spannablestring = new SpannableString(pageListener.activity.emojiNames2[i].substring(1, -1 + pageListener.activity.emojiNames2[i].length()));
            spannablestring.setSpan(imagespan, 0, -2 + pageListener.activity.emojiNames2[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            pageListener.activity.inputEdit.getText().insert(pageListener.activity.inputEdit.getSelectionStart(), spannablestring);
            System.out.println((new StringBuilder("edit的内容 = ")).append(spannablestring).toString());
        }
    }
}
