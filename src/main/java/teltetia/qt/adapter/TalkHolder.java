package teltetia.qt.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import teltetia.qt.view.MyImageView;

/**
 * Views of one TalkAdapter2 row: the sender half, the receiver half and the send status.
 */
final class TalkHolder {
	MyImageView avatarView;
	LinearLayout senderLayout;
	LinearLayout senderContentLayout;
	TextView senderContentView;
	TextView senderExtraView;
	TextView senderShareView;
	TextView senderTimeView;
	ImageView senderPictureView;
	LinearLayout receiverLayout;
	LinearLayout receiverContentLayout;
	TextView receiverContentView;
	TextView receiverExtraView;
	TextView receiverShareView;
	TextView receiverTimeView;
	ImageView receiverPictureView;
	ImageView sendStatusIcon;
	TextView sendStatusText;
	final TalkAdapter2 adapter;

	TalkHolder(TalkAdapter2 adapter) {
		this.adapter = adapter;
	}
}
