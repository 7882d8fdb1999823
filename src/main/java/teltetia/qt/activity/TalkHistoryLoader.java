/*
 * Starts TalkHistoryFetchRunnable on a new thread. start5 and loadHistory behave the same, and
 * each call starts another thread.
 */
package teltetia.qt.activity;

final class TalkHistoryLoader {
	final TalkTureActivity activity;

	TalkHistoryLoader(TalkTureActivity tal) {
		this.activity = tal;
	}

	protected final void start5() {
		new Thread(new TalkHistoryFetchRunnable(this)).start();
	}

	final void loadHistory() {
		start5();
	}
}
