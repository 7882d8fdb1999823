/*
 * Binds Townsman items to friend-list rows and wires each row's action button by the item's
 * relation: "0" gets an AddFriendClickListener that starts AddFriendTask, while "1" and "2" get
 * listeners that only show a toast. The helper classes share this adapter's state, reading its
 * context, listView, holder, loadingDialog and listener fields directly. After an add succeeds,
 * AddFriendTask reports the new relation through the RelationChangeListener given to setListener.
 */
package teltetia.qt.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import teltetia.qt.R;
import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.ImageLoader;
import teltetia.qt.view.LoadingDialog;
import teltetia.qt.view.MyImageView;

public final class FriendListAdapter extends ArrayAdapter<Townsman> {
	
	Context context;
	ListView listView;
	private ImageLoader loader;
	private LayoutInflater inflater;
	/**
	 * Holds the holder of the row most recently bound by getView; AddFriendTask changes its button
	 * background when a reply arrives.
	 */
	FriendViewHolder holder = null;
	/**
	 * Assigned by AddFriendTask.onPreExecute when a request starts.
	 */
	LoadingDialog loadingDialog;
	RelationChangeListener listener;
	/**
	 * Row position of the last add request, as text, written by AddFriendTask on its background
	 * thread.
	 */
	String pendingPosition = "";
	
	public FriendListAdapter(Context context, List<Townsman> list, ListView listView) {
		super(context, 0, list);
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		loader = new ImageLoader();
		this.listView = listView;
	}
	
	/**
	 * Needs to be called before an add request succeeds, since AddFriendTask calls
	 * listener.onRelationChanged on success.
	 */
	public void setListener(RelationChangeListener listener) {
		this.listener = listener;
				
	}
	
	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new FriendViewHolder(this);
			convertView = inflater.inflate(R.layout.view_friend_item, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.title);
			holder.infoText = (TextView) convertView.findViewById(R.id.info);
			holder.actionButton = (Button) convertView.findViewById(R.id.action);
			holder.avatar = (MyImageView) convertView.findViewById(R.id.avatar);
			convertView.setTag(holder);
		} else {
			holder = (FriendViewHolder) convertView.getTag();
		}
		
	    final Townsman t = getItem(position);
	    holder.nameText.setText(t.getNickname());
	    
	    holder.avatar.setTag(t.getPicPath());
	    // The avatar's tag equals the URL given to the loader, so ImageLoadCallback can find this
	    // view with findViewWithTag once the image arrives; a null return shows the male
	    // placeholder meanwhile.
	    Drawable drawable = loader.loadDrawable(t.getPicPath(),
				null, holder.avatar, 0, new ImageLoadCallback(this));
		if (drawable == null) {
			holder.avatar.setBackgroundResource(R.drawable.user_photo_male);
		}else {
			holder.avatar.setBackgroundDrawable(drawable);
		}
	    
	    // Stores the row index on the item and tags the button with the item, so a click handler
	    // gets the Townsman from the view.
	    t.setPosition(position);
	    holder.actionButton.setTag(t);
	    
	    // Relation values other than "0", "1" and "2" change neither the texts nor the click
	    // listener, so a reused row keeps what the previous item set.
	    if (t.getRelation().equals("0")) {
			holder.actionButton.setText("加为好友");
			holder.actionButton.setTextColor(context.getResources().getColor(R.color.high_light));
			holder.actionButton.setBackgroundResource(R.drawable.plus_button);
			holder.infoText.setText(t.getContent());
			// The position travels with the request so the reply can be mapped back to this row.
			holder.actionButton.setOnClickListener(new AddFriendClickListener(this, position));
		} else if (t.getRelation().equals("1")) {
			holder.actionButton.setText("已添加");
			holder.actionButton.setTextColor(context.getResources().getColor(R.color.gray));
			holder.actionButton.setBackgroundResource(R.color.sent_button);
			holder.infoText.setText("已经是您的好友");
			holder.actionButton.setOnClickListener(new AlreadyAddedClickListener(this));
		} else if (t.getRelation().equals("2")) {
			holder.actionButton.setText("已发送验证");
			holder.actionButton.setTextColor(context.getResources().getColor(R.color.gray));
			holder.actionButton.setBackgroundResource(R.color.sent_button);
			holder.infoText.setText(t.getContent());
			holder.actionButton.setOnClickListener(new VerifySentClickListener(this));
		}
	    
		return convertView;
	}
	
}
