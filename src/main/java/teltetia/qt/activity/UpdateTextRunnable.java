/*
 * Posted to the UI thread by DelayedDismissTask; shows the activity's province in statusText.
 */
package teltetia.qt.activity;

final class UpdateTextRunnable implements Runnable {
    final DelayedDismissTask parent;

    UpdateTextRunnable(DelayedDismissTask delayeddismisstask) {
        parent = delayeddismisstask;
    }

	@Override
	public final void run() {
		parent.activity.statusText.setText(parent.activity.province);
	}
}
