/*
 * Binds AllMessageBean items to ListView rows, each showing a name, text whose emoticon keys are
 * drawn as images, an unread count, a time and an avatar chosen by message type. Rows are reused
 * through an ImageItemHolder kept in the row view's tag. For type "4" a picture string other than
 * "0" or "1" is fetched through ImageLoader with an AllMessageImageCallback, and the avatar view
 * is tagged with that same string.
 */
package teltetia.qt.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import teltetia.qt.R;
import teltetia.qt.bean.AllMessageBean;
import teltetia.qt.commond.ImageLoader;
import teltetia.qt.view.MyImageView;

public final class AllMessageAdapter extends ArrayAdapter<AllMessageBean> {
	
	private ImageLoader loader;
	private Context context;
	/**
	 * The same list handed to the superclass; getView reads items through getItem.
	 */
	private List<AllMessageBean> messages = null;
	ListView listView;
	private LayoutInflater inflater;
	int index = 0;

	
	public AllMessageAdapter(Context context, List<AllMessageBean> messages, ListView listView) {
		super(context, 0, messages);
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		loader = new ImageLoader();
		this.listView = listView;
		this.messages = messages;
	}
	
	@Override
	public long getItemId(int position) {
		// Returns 0 for every position, so callers get no per-row id.
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    ImageItemHolder viewHolder;
	    // Inflates the row layout only when there is no view to reuse; otherwise the holder saved
	    // in the tag gives the child views without further findViewById calls.
	    if (convertView == null) {
	    	viewHolder = new ImageItemHolder(this);
	    	convertView = inflater.inflate(R.layout.view_sys_list_item_noread, null);
	      viewHolder.titleView = (TextView) convertView.findViewById(R.id.title);
	      viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.subtitle);
	      viewHolder.detailView = (TextView) convertView.findViewById(R.id.detail);
	      viewHolder.avatarView = (MyImageView) convertView.findViewById(R.id.avatar);
	      viewHolder.extraView = (TextView) convertView.findViewById(R.id.extra);
	      convertView.setTag(viewHolder);
	    } else {
	    	viewHolder = (ImageItemHolder) convertView.getTag();
	    }
	    
	    final AllMessageBean all = getItem(position);
	    viewHolder.titleView.setText(all.getAll_name());
	    String temp = all.getAll_info();
	    TextView tv = viewHolder.subtitleView;
	    try {
				// The pattern matches keys f000 to f099 and f100 to f107, which is 108 keys,
				// in lower case, as the drawable fields are named. If building the styled text throws, the error is only
				// printed and setText is not called.
				tv.setText(applyExpressions(context,temp,"f0[0-9]{2}|f10[0-7]"));
			} catch (Exception e) {
				e.printStackTrace();
			}
	    
	    // A count of "0" hides the badge; any other string, such as "3", is shown as it is.
	    if (all.getCount().equals("0")) {
	    	viewHolder.extraView.setVisibility(View.GONE);
	    } else {
	    	viewHolder.extraView.setVisibility(View.VISIBLE);
	    	viewHolder.extraView.setText(all.getCount());
	    }
	    viewHolder.detailView.setText(all.getTime());
	    
		// The tag is also the key passed to loadDrawable below, read back with
		// getTag().toString().
		viewHolder.avatarView.setTag(all.getAll_pic());
	    
	    //图片
	    if (all.getType().equals("1")) {
	    	viewHolder.avatarView.setImageResource(R.drawable.icon_all_sh);;
		} else if (all.getType().equals("2")) {
			viewHolder.avatarView.setImageResource(R.drawable.icon_all_rz);
		} else if (all.getType().equals("3")) {
			viewHolder.avatarView.setImageResource(R.drawable.icon_all_tz);
		} else if (all.getType().equals("4")) {
			// For type "4" the picture string "0" or "1" picks a built-in female or male photo;
			// anything else is treated as an image key for the loader.
			if ("0".equals(all.getAll_pic())) {
				viewHolder.avatarView.setImageResource(R.drawable.user_photo_female);
			} else if("1".equals(all.getAll_pic())){
				viewHolder.avatarView.setImageResource(R.drawable.user_photo_male);
			} else {
				// A null result means no drawable is available yet, and a placeholder is shown;
				// within this branch the picture string is neither "0" nor "1", so the placeholder
				// below resolves to the male photo.
				Drawable drawable = loader.loadDrawable(viewHolder.avatarView
						.getTag().toString(), null, viewHolder.avatarView, 0,
						new AllMessageImageCallback(this));
				if (drawable == null) {
					if ("0".equals(all.getAll_pic())) {
						viewHolder.avatarView.setImageResource(R.drawable.user_photo_female);
					} else {
						viewHolder.avatarView.setImageResource(R.drawable.user_photo_male);
					}
				} else {
				viewHolder.avatarView.setImageDrawable(drawable);
				}
			}
		} else if (all.getType().equals("5")) {
			// Types other than "1" to "5" set no image, so a reused row keeps the picture of the
			// item it showed before.
			viewHolder.avatarView.setImageResource(R.drawable.about);
		}
	    
	    
	    return convertView;
	}
	
	
	
	
	
	
	
	
	 /**
	  * Wraps str in a SpannableString and sets an image span over each key matching regex.
	  * Exceptions from the replacement are logged here and the string is still returned with
	  * whatever spans were set before the failure.
	  */
	 private static SpannableString applyExpressions(Context context, String str, String regex) {
	        SpannableString spannableString = new SpannableString(str);
	        // The pattern is compiled on every call, that is once per bound row.
	        Pattern p = Pattern.compile(regex);
	        try {
	            replaceEmoticons(context, spannableString, p, 0);
	        } catch (Exception e) {
	            Log.e("dealExpression", e.getMessage());
	        }

	        return spannableString;
	    }

	    // Replaces each matched emoticon key with the image of the drawable field of that name.
	    private static void replaceEmoticons(Context context, SpannableString spannableString, Pattern p, int start)
	            throws IllegalAccessException, NoSuchFieldException {
	        // Each call spans only the first match at or after start, then recurses from its end.
	        // For "f001 hi f002" (length 12) the first call spans 0 to 4 and recurses with start
	        // 4; the second skips f001, spans 8 to 12 and stops because 12 is not below 12.
	        Matcher m = p.matcher(spannableString);
	        while (m.find()) {
	            String emoticons = m.group();
	            Log.d("Key", emoticons);
	            // A fresh matcher rescans from index 0, so matches already handled by an outer
	            // call are skipped here.
	            if (m.start() < start) {
	                continue;
	            }

	            // Reads the static field of R.drawable named by the key through reflection; a key
	            // with no such field throws NoSuchFieldException, which ends all further
	            // replacement and is caught in applyExpressions.
	            int drawableId = Integer.parseInt(R.drawable.class.getDeclaredField(emoticons).get(null).toString());
	            // A value of 0 is not a valid resource id, so that key is left as plain text.
	            if (drawableId == 0) {
	                continue;
	            }
	            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
	            ImageSpan span1 = new ImageSpan(bitmap);

	            int end = m.start() + emoticons.length();
	            // INCLUSIVE_EXCLUSIVE: text inserted at the span's start is covered by it, text
	            // inserted at its end is not.
	            spannableString.setSpan(span1, m.start(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
	            // Each further match adds one level of recursion; it stops once a match ends at
	            // the end of the text.
	            if (end < spannableString.length()) {
	                replaceEmoticons(context, spannableString, p, end);
	            }
	            // Later matches are left to the recursive call.
	            break;
	        }
	    }
	

}
