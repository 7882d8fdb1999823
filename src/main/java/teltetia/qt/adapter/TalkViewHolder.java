package teltetia.qt.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import teltetia.qt.view.MyImageView;

/**
 * Views of one TalkAdapter row (group chat): sender and receiver halves and the sending state.
 */
final class TalkViewHolder {
	MyImageView avatarView;
	LinearLayout senderLayout;
	LinearLayout senderBubble;
	TextView senderText;
	TextView senderSubText;
	TextView senderSubLabel;
	TextView senderTime;
	ImageView senderPicture;
	LinearLayout receiverLayout;
	LinearLayout receiverBubble;
	TextView receiverText;
	TextView receiverSubText;
	TextView receiverSubLabel;
	TextView receiverTime;
	ImageView receiverPicture;
	ImageView sendingIcon;
	TextView failedText;
	final TalkAdapter adapter;

	TalkViewHolder(TalkAdapter adapter) {
		this.adapter = adapter;
	}
}
