/*
 * Shows JobsBean items as job_list_item rows: job name, begin time, area and company, and pay.
 * Each row's time layout carries its bean as the tag and a JobCallClickListener, which dials the
 * job's contact number when tapped.
 */
package teltetia.qt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import teltetia.qt.R;
import teltetia.qt.bean.JobsBean;

public final class JobListAdapter extends ArrayAdapter<JobsBean>
{

    public JobListAdapter(Context context, List<JobsBean> list,ListView listView)
    {
        // Resource id 0 is passed because getView inflates job_list_item itself.
        super(context, 0, list);
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listView = listView;
    }

    @Override
    public final long getItemId(int i)
    {
    	return 0L;
    }
    
    /**
     * 通过i关联数据
     */
    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
    	AllMessageViewHolder holder;
        if(view == null)
        {
        	holder = new AllMessageViewHolder(this);
            view = inflater.inflate(R.layout.job_list_item, null);
            holder.nameText = (TextView)view.findViewById(R.id.job_name);
            holder.infoText = (TextView)view.findViewById(R.id.job_info);
            holder.picView = (TextView)view.findViewById(R.id.job_pic);
            holder.timeLayout = (LinearLayout)view.findViewById(R.id.time_layout);
            holder.countText = (TextView)view.findViewById(R.id.job_count);
            view.setTag(holder);
        } else
        {
            holder = (AllMessageViewHolder)view.getTag(); 
        }
        // The job name, begin time, work area and pay getters must return non-null, because
        // toString is called on each.
        JobsBean item = (JobsBean) getItem(i);
        holder.nameText.setText(item.getJobName().toString());
        holder.infoText.setText(item.getBeginTime().toString());
        // Area and company are joined with a dash, so area X and company Y show as "X-Y".
        holder.picView.setText(item.getWorkArea().toString()+"-"+item.getCompanyName());
        holder.timeLayout.setTag(item);
        holder.countText.setText(item.getJobPay().toString());
        // The listener reads the tag at click time, so a recycled row dials the bean it shows now.
        holder.timeLayout.setOnClickListener(new JobCallClickListener(this));
        return view;
    }

    private LayoutInflater inflater;
    Context context;
    ListView listView;

}
