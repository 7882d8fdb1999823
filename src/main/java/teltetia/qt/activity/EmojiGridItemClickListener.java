/*
 * Turns a tap on the first emoji grid into text. Each cell except the last inserts its emoji name
 * at the cursor, shown as the cell's image. The last cell hands off to deleteLastInput.
 */
package teltetia.qt.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;

final class EmojiGridItemClickListener implements
        AdapterView.OnItemClickListener {
    final GroupTalkTure_Cus_Activity activity;

    EmojiGridItemClickListener(GroupTalkTure_Cus_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent,
            View view, int position, long id) {
        // The grid's last index is kept for deleteLastInput, so emojiNames1 must hold a name for
        // every other index.
        if (position != this.activity.emojiIds1.length - 1) {
            Bitmap bitmap = BitmapFactory.decodeResource(
                    this.activity.getResources(),
                    this.activity.emojiIds1[(position % this.activity.emojiIds1.length)]);
            ImageSpan span = new ImageSpan(
                    this.activity.getApplicationContext(), bitmap);
            // The name loses its first and last character. For example, a 7-character name becomes
            // 5 characters, and the span below covers 0 to 5, so the image replaces all of the
            // inserted text.
            SpannableString spannableString = new SpannableString(
                    this.activity.emojiNames1[position].substring(1,
                            -1
                                    + this.activity.emojiNames1[position]
                                            .length()));
            spannableString.setSpan(span, 0,
                    -2 + this.activity.emojiNames1[position].length(), 33);
            this.activity.messageInput.getText().insert(
                    this.activity.messageInput.getSelectionStart(),
                    spannableString);
            System.out.println("edit的内容 = " + spannableString);
            return;
        }
        GroupTalkTure_Cus_Activity.deleteLastInput(this.activity);
    }
}
