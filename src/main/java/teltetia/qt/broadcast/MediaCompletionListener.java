/*
 * Releases the MessageReceiver's MediaPlayer once playback finishes, so the player created for
 * each notification sound frees its resources.
 */
package teltetia.qt.broadcast;

import android.media.MediaPlayer;

final class MediaCompletionListener implements
		android.media.MediaPlayer.OnCompletionListener {
	final MessageReceiver receiver;

	MediaCompletionListener(MessageReceiver messagereceiver) {
		receiver = messagereceiver;
	}

	public final void onCompletion(MediaPlayer mp) {
		receiver.mediaPlayer.release();
	}
}
