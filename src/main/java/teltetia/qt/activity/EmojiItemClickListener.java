package teltetia.qt.activity;

import android.text.Spannable;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;

/**
 * First emoji page of the group chat: a cell puts its emoji at the cursor, the last cell deletes.
 */
final class EmojiItemClickListener implements AdapterView.OnItemClickListener {
	final GroupTalkTureActivity activity;

	EmojiItemClickListener(GroupTalkTureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == activity.emojiIds1.length - 1) {
			activity.deleteEmoji();
			return;
		}
		Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), activity.emojiIds1[position]);
		ImageSpan span = new ImageSpan(activity.getApplicationContext(), bitmap);
		// the name without its first and last character is the code the text carries
		String name = activity.emojiNames1[position];
		SpannableString code = new SpannableString(name.substring(1, name.length() - 1));
		code.setSpan(span, 0, name.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		activity.inputEdit.getText().insert(activity.inputEdit.getSelectionStart(), code);
	}
}
