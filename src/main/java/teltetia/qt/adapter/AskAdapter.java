/*
 * Shows question rows from AskBean items, each with its consulting text and, when present, a
 * reply. getView takes a recycled row's widgets from the AskViewHolder in its tag, or inflates
 * row_cc_ask and caches them. It then fills both texts and hides the reply block when the reply is
 * empty.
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
import teltetia.qt.bean.AskBean;

public final class AskAdapter
    extends ArrayAdapter<AskBean>
{

    private LayoutInflater inflater;

    private Context context;

    ListView listView;

    public AskAdapter(Context context, List<AskBean> data, ListView listView)
    {
        super(context, 0, data);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listView = listView;
    }

    @Override
    public long getItemId(int position)
    {
        // Every row reports id 0, whatever its position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        AskViewHolder holder;
        View rowView = convertView;

        if (rowView == null)
        {
            holder = new AskViewHolder(this);

            rowView = inflater.inflate(R.layout.row_cc_ask, null);

            holder.questionText = (TextView) rowView.findViewById(R.id.tv_ask_question);
            holder.replyText = (TextView) rowView.findViewById(R.id.tv_ask_reply);
            holder.replyLayout = (LinearLayout) rowView.findViewById(R.id.ll_reply);

            rowView.setTag(holder);
        }
        else
        {
            holder = (AskViewHolder) rowView.getTag();
        }

        AskBean bean = getItem(position);

        holder.questionText.setText(bean.getConsultingContent());
        holder.replyText.setText(bean.getRepliesContent());

        // Only an exactly empty reply hides the block, and a null reply leaves it visible.
        // Visibility is set in both branches because a recycled row may carry the other state.
        if ("".equals(bean.getRepliesContent()))
        {
            holder.replyLayout.setVisibility(View.GONE);
        }
        else
        {
            holder.replyLayout.setVisibility(View.VISIBLE);
        }

        return rowView;
    }

}
