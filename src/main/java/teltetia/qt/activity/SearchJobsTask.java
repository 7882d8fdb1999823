/*
 * Runs a paged keyword job search for SearchActivity and merges each page into the activity's
 * shared jobsList, adapter and visibility state. onPreExecute prepares the screen according to
 * pageIndex. doInBackground reads the search box and queries the server with the two paging
 * strings passed to execute. onPostExecute applies the reply only if the box still holds the same
 * keyword. Page 1 replaces the list, later pages append to it, and hasMore tells the caller
 * whether another page can be requested.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import teltetia.qt.R;
import teltetia.qt.bean.JobsBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.view.LoadingDialog;

/*loading jobs data from server*/
final class SearchJobsTask extends AsyncTask {
      SearchJobsTask(SearchActivity searchactivity)  {
            activity = searchactivity;
        }

        /**
         * as must hold at least two strings, which are passed through as the last two request
         * arguments; the first request argument is a fixed "24".
         */
        private List<JobsBean> searchJobs(String as[])   {
            try  {
                // The keyword is trimmed and each space is replaced by %20, so " java dev "
                // becomes "java%20dev". If reading the box throws, the previous keyword is used.
                activity.keyword = activity.searchEdit.getText().toString().trim().replace(" ", "%20");
            } catch (Exception exception)  {
                }
            ApiClient2 apiclient = new ApiClient2(activity.context);
            List<JobsBean> aboutlist = apiclient.fetchJobsByCategory("24", activity.keyword, as[0], as[1]);
            return aboutlist;
        }

        protected final Object doInBackground(Object aobj[])   {
            return searchJobs((String[])aobj);
        }

        protected final void onPostExecute(Object obj)   {
            List<JobsBean> list;
            list = (List<JobsBean>)obj;
            CommonCTQT.dismissQuietly(activity.loadingDialog);
            activity.footerLoading.setVisibility(View.GONE);
            // Every branch compares the box text, normalized the same way, with the keyword that
            // was sent, so a reply for text the user has since changed is dropped. This first
            // branch handles page 1 with results, which replaces the list.
            if(list.size() > 0 && activity.pageIndex == 1 && (activity.searchEdit.getText().toString().trim().replace(" ", "%20")).equals(activity.keyword)){
                activity.jobsList.clear();
                activity.emptyView.setVisibility(android.view.View.GONE);
                activity.listView.setVisibility(android.view.View.VISIBLE);
                activity.jobsList.addAll(list);
                activity.adapter.notifyDataSetChanged();
                activity.hasMore = true;
            }else if(activity.pageIndex == 1 && (activity.searchEdit.getText().toString().trim().replace(" ", "%20")).equals(activity.keyword)){
                activity.jobsList.clear();
                activity.emptyView.setVisibility(android.view.View.VISIBLE);
                activity.listView.setVisibility(android.view.View.GONE);
                Toast.makeText(activity.context, "没有搜索结果", Toast.LENGTH_SHORT).show();
                activity.hasMore = false;
            }else if(list.size() > 0 && activity.pageIndex != 1 && (activity.searchEdit.getText().toString().trim().replace(" ", "%20")).equals(activity.keyword)){
                activity.emptyView.setVisibility(android.view.View.GONE);
                activity.listView.setVisibility(android.view.View.VISIBLE);
                activity.jobsList.addAll(list);
                activity.adapter.notifyDataSetChanged();
                // pageTotal is read from the first entry and must be a decimal string. With
                // pageTotal "5", pageIndex 3 keeps hasMore true, while pageIndex 5 sets it false.
                int j = Integer.valueOf(activity.jobsList.get(0).getPageTotal()).intValue();
                if(j > activity.pageIndex)
                    activity.hasMore = true;
                else
                    activity.hasMore = false;
            }
        }

        protected final void onPreExecute()  {
            // adapter may still be null on the first search, hence the check before notifying.
            if(activity.pageIndex == 1){
                activity.jobsList.clear();
                if(activity.adapter != null)
                    activity.adapter.notifyDataSetChanged();
            }
            if(activity.pageIndex != 1)  {
                activity.footerLoading.setVisibility(View.VISIBLE);
            } else if(activity.pageIndex == 1 && (activity.loadingDialog == null || !activity.loadingDialog.isShowing()))  {
                activity.loadingDialog = new LoadingDialog(activity.context, activity.findViewById(R.id.viewLayout), "搜索中...");
                }
        }

        final SearchActivity activity;
    }
