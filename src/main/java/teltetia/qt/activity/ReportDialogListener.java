/*
 * ReportListener whose markReported sets the job's IssRep flag to "1" and relabels reportButton,
 * the same update ReportJobTask makes on success.
 */
package teltetia.qt.activity;

import teltetia.qt.view.ReportListener;

final class ReportDialogListener implements ReportListener {
    ReportDialogListener(JobInfoByIdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void markReported() {
        activity.job.setIssRep("1");
        activity.reportButton.setText("已举报");
    }

    final JobInfoByIdActivity activity;
}
