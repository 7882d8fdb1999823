/*
 * A Runnable for TalkAdapter whose run does nothing.
 */
package teltetia.qt.adapter;

final class EmptyRunnable implements Runnable {

	final TalkAdapter adapter;

	EmptyRunnable(TalkAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void run() {
	}
}
