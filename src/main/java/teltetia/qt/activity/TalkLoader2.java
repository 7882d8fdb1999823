/*
 * Each loadTalks call starts a new thread that runs TalkFetchRunnable for the held activity.
 */
package teltetia.qt.activity;

final class TalkLoader2 {
	
	final GroupTalkTure_Cus_Activity activity;
	
	TalkLoader2(GroupTalkTure_Cus_Activity groupTalkTure_Cus_Activity) {
		activity = groupTalkTure_Cus_Activity;
	}

	protected final void loadTalks() {
		new Thread(new TalkFetchRunnable(this)).start();
	}
}
