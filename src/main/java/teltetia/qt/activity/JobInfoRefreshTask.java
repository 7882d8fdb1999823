/*
 * Reloads one job's details in the background and copies them into the matching entry of the
 * activity's job list. doInBackground calls ApiClient2.fetchJobDetail with emptyJob's id and the
 * totalCount position stored by JobInfoItemClickListener, so both fields must be set before
 * execute is called. onPostExecute runs on the UI thread, writes each returned field into the list
 * element at the bean's own position, and then notifies the adapter so the row redraws.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;

import teltetia.qt.bean.JobsBean;
import teltetia.qt.net.ApiClient2;

final class JobInfoRefreshTask extends AsyncTask {
	final JobInfoActivity activity;

	JobInfoRefreshTask(JobInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		ApiClient2 apiClient = new ApiClient2(activity.context);
		Object detail = apiClient.fetchJobDetail(
				activity.emptyJob.getJobId(), activity.totalCount);
		return detail;
	}

	@Override
	protected void onPostExecute(Object result) {

		JobsBean jobsBean = (JobsBean) result;
		// A null result, or one without a job id, leaves the list untouched. The element at
		// getPositionInt must exist in activity.jobs; for example, a position of 3 needs at least
		// four loaded jobs.
		if ((jobsBean != null) && (jobsBean.getJobId() != null)) {
			((JobsBean) activity.jobs.get(jobsBean.getPositionInt()))
					.setBrowseCount(jobsBean.getBrowseCount());
			((JobsBean) activity.jobs.get(jobsBean.getPositionInt()))
					.setJobId(jobsBean.getJobId());
			((JobsBean) activity.jobs.get(jobsBean.getPositionInt()))
					.setJobName(jobsBean.getJobName());
			((JobsBean) activity.jobs.get(jobsBean.getPositionInt()))
					.setPcount(jobsBean.getPcount());
			((JobsBean) activity.jobs.get(jobsBean.getPositionInt()))
					.setWorkArea(jobsBean.getWorkArea());
			((JobsBean) activity.jobs.get(jobsBean.getPositionInt()))
					.setJobDistanse(jobsBean.getJobDistanse());
			((JobsBean) activity.jobs.get(jobsBean.getPositionInt()))
					.setJobPay(jobsBean.getJobPay());
			((JobsBean) activity.jobs.get(jobsBean.getPositionInt()))
					.setBeginTime(jobsBean.getBeginTime());
			((JobsBean) activity.jobs.get(jobsBean.getPositionInt()))
					.setJobFrom(jobsBean.getJobFrom());
			((JobsBean) activity.jobs.get(jobsBean.getPositionInt()))
					.setEducation(jobsBean.getEducation());
			((JobsBean) activity.jobs.get(jobsBean.getPositionInt()))
					.setWorkAge(jobsBean.getWorkAge());
			((JobsBean) activity.jobs.get(jobsBean.getPositionInt()))
					.setCompanyName(jobsBean.getCompanyName());
			((JobsBean) activity.jobs.get(jobsBean.getPositionInt()))
					.setCompanyType(jobsBean.getCompanyType());
			((JobsBean) activity.jobs.get(jobsBean.getPositionInt()))
					.setCompanyScale(jobsBean.getCompanyScale());
			((JobsBean) activity.jobs.get(jobsBean.getPositionInt()))
					.setCompanyDesc(jobsBean.getCompanyDesc());
			((JobsBean) activity.jobs.get(jobsBean.getPositionInt()))
					.setCompanyTrade(jobsBean.getCompanyTrade());
			((JobsBean) activity.jobs.get(jobsBean.getPositionInt()))
					.setCompanyAddr(jobsBean.getCompanyAddr());
			((JobsBean) activity.jobs.get(jobsBean.getPositionInt()))
					.setIssCol(jobsBean.getIssCol());
			((JobsBean) activity.jobs.get(jobsBean.getPositionInt()))
					.setIssRep(jobsBean.getIssRep());
			((JobsBean) activity.jobs.get(jobsBean.getPositionInt()))
					.setLinkname(jobsBean.getLinkname());
			((JobsBean) activity.jobs.get(jobsBean.getPositionInt()))
					.setLinkphone(jobsBean.getLinkphone());
			// A single notify after all twenty-one setters redraws the list once.
			activity.jobAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Nothing is prepared before the request, and no progress indicator is shown.
	 */
	@Override
	protected void onPreExecute() {
	}

}
