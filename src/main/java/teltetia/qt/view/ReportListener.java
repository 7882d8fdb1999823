package teltetia.qt.view;

/**
 * Told by ActionPopup once the server accepted a report of the job.
 */
public interface ReportListener {
	void markReported();
}
