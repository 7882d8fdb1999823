/*
 * Fetches full details for the job the user selected on SearchActivity and merges them into the
 * matching row of the activity's job list. The request carries the selected job id and its list
 * position, and the reply reports a position back. onPostExecute writes the fields into the entry
 * at that position and then tells the adapter to redraw. Nothing is shown while the request runs.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;

import teltetia.qt.bean.JobsBean;
import teltetia.qt.net.ApiClient2;

/*loading job detail from server*/
final class JobDetailRefreshTask extends AsyncTask {
    JobDetailRefreshTask(SearchActivity searchactivity)  {
        activity = searchactivity;
    }

    private JobsBean searchjobs(){
        ApiClient2 apiclient2 = new ApiClient2(activity.context);
        // selectedJob and selectedPosition are read on the worker thread when the task runs, so
        // they must be set before execute is called.
        JobsBean job = apiclient2.fetchJobDetail(activity.selectedJob.getJobId(), activity.selectedPosition);
        return job;
    }

    protected final Object doInBackground(Object aobj[])   {
        return searchjobs();
    }

    protected final void onPostExecute(Object obj)   {
        JobsBean job = (JobsBean)obj;
        // A null reply, or one without a job id, leaves the list unchanged.
        if (job != null && job.getJobId() != null){
            // Fields are copied onto the existing entry rather than replacing it, so any field of
            // that entry not listed here keeps its old value. The index comes from the reply: a
            // reply with position 4 updates jobsList.get(4).
            activity.jobsList.get(job.getPositionInt()).setBrowseCount(job.getBrowseCount());
            activity.jobsList.get(job.getPositionInt()).setJobId(job.getJobId());
            activity.jobsList.get(job.getPositionInt()).setJobName(job.getJobName());
            activity.jobsList.get(job.getPositionInt()).setPcount(job.getPcount());
            activity.jobsList.get(job.getPositionInt()).setWorkArea(job.getWorkArea());
            activity.jobsList.get(job.getPositionInt()).setJobDistanse(job.getJobDistanse());
            activity.jobsList.get(job.getPositionInt()).setJobPay(job.getJobPay());
            activity.jobsList.get(job.getPositionInt()).setBeginTime(job.getBeginTime());
            activity.jobsList.get(job.getPositionInt()).setJobFrom(job.getJobFrom());
            activity.jobsList.get(job.getPositionInt()).setEducation(job.getEducation());
            activity.jobsList.get(job.getPositionInt()).setWorkAge(job.getWorkAge());
            activity.jobsList.get(job.getPositionInt()).setCompanyName(job.getCompanyName());
            activity.jobsList.get(job.getPositionInt()).setCompanyType(job.getCompanyType());
            activity.jobsList.get(job.getPositionInt()).setCompanyScale(job.getCompanyScale());
            activity.jobsList.get(job.getPositionInt()).setCompanyDesc(job.getCompanyDesc());
            activity.jobsList.get(job.getPositionInt()).setCompanyTrade(job.getCompanyTrade());
            activity.jobsList.get(job.getPositionInt()).setCompanyAddr(job.getCompanyAddr());
            activity.jobsList.get(job.getPositionInt()).setIssCol(job.getIssCol());
            activity.jobsList.get(job.getPositionInt()).setIssRep(job.getIssRep());
            activity.jobsList.get(job.getPositionInt()).setLinkname(job.getLinkname());
            activity.jobsList.get(job.getPositionInt()).setLinkphone(job.getLinkphone());
            // One notify after all the setters redraws the row once.
            activity.adapter.notifyDataSetChanged();
        }
    }

    protected final void onPreExecute()  {

    }

    final SearchActivity activity;
}
