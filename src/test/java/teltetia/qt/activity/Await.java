package teltetia.qt.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/** Waits for the app's background tasks and main-looper work to reach a state (up to 10 s). */
final class Await {
	interface Condition {
		boolean holds() throws Exception;
	}

	private Await() {
	}

	static void await(Condition condition) throws Exception {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.holds())
				return;
			Thread.sleep(50);
		}
		throw new AssertionError("timed out");
	}
}
