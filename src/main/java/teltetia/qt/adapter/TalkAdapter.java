/*
 * Renders chat messages. Each row shows either the sender layout, for messages whose senderId
 * equals the stored userId, or the receiver layout; each layout has text, optional sub-text, a
 * picture and a time, plus an avatar and a send-status indicator. Message text becomes a
 * SpannableString in which expression codes matching f000 to f107 are drawn as drawables looked up
 * by name in R.drawable, scaled to 100 px on screens of 300 dpi or more. Images come from one
 * ImageLoader, either from its cache during getView or later through the small callback classes.
 * Avatar taps load the sender's profile through LoadTownsmanTask, and sending-icon taps go to the
 * OnTalkActionListener.
 */
package teltetia.qt.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.MapActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import teltetia.qt.R;
import teltetia.qt.bean.TalkBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.ImageLoader;
import teltetia.qt.view.LoadingDialog;
import teltetia.qt.view.MyImageView;

public final class TalkAdapter extends ArrayAdapter<TalkBean> {

	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	/**
	 * This is the same list given to the superclass; getView reads rows from it directly.
	 */
	private List<TalkBean> talkList;
	// 数据
	private List<TalkBean> talks = new ArrayList<TalkBean>();
	ListView listView;
	/**
	 * Set by LoadTownsmanTask.onPreExecute and dismissed in its onPostExecute.
	 */
	LoadingDialog loadingDialog;
	Context context;
	/**
	 * holder, picPath and currentTalk are overwritten by every getView call, so they only ever
	 * describe the row bound last.
	 */
	TalkViewHolder holder;
	String picPath;
	String userId;
	TalkBean currentTalk;
	String emptyText = "";
	String defaultText = "";
	/**
	 * Must be set through setActionListener before any online tap on a sending icon, since
	 * TalkActionClickListener calls it without a null check.
	 */
	OnTalkActionListener actionListener;

	/**
	 * Takes a MapActivity, so context starts as an Activity, which LoadTownsmanTask relies on when
	 * it casts it.
	 */
	public TalkAdapter(MapActivity ctx, List<TalkBean> list, ListView listView){
		super(ctx, 0, list);
		talkList = list;
		context = ctx;
		imageLoader = new ImageLoader();
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.listView = listView;
		// userId comes from the private user_info preferences and defaults to ""; a row counts as
		// the user's own when its senderId equals it.
		SharedPreferences preferences = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
		userId = preferences.getString("userId", "");
	}

	public final void setActionListener(OnTalkActionListener listener){
		actionListener = listener;
	}

	/**
	 * Unlike the other adapters here, the id is the position itself.
	 */
	public final long getItemId(int position){
		return position;
	}

	/* 显示字符串里对应的表情 */
	private static SpannableString buildExpressionSpannable(Context mContext, String text, String regex2){
		// Wraps the text in a SpannableString and spans each expression code at normal size. A
		// failure partway, such as a code with no matching drawable field, is logged and the spans
		// set so far are kept.
		SpannableString spannablestring;
		spannablestring = new SpannableString(text);
		Pattern pattern = Pattern.compile(regex2);
		try {
			// 通过上传匹配内容的正则表达式来匹配聊天内容
			applyExpressionSpans(mContext, spannablestring, pattern, 0);
		} catch (Exception e) {
			Log.e("dealExpression", e.getMessage());
		}
		return spannablestring;
	}
	/**
	 * Each round restarts a matcher from the beginning of the text and skips matches that start
	 * before start, the end of the last span; spans leave the text unchanged, so each rescan finds
	 * the same matches. Example with "hif001f002": f001 at 2 gets the span [2,6) and start becomes
	 * 6, so the next round skips it and spans f002 at [6,10). start is then 10, equal to the
	 * length, so the inner loop finds nothing more and returns.
	 */
	private static void applyExpressionSpans(Context mContext, SpannableString spannablestring, Pattern pattern, int start)
            throws IllegalAccessException, NoSuchFieldException {
        while (true) {
            Matcher matcher = pattern.matcher(spannablestring);
            while (true) {
                if (!matcher.find()) {
                    return;
                }

                String key = matcher.group();
                String expressionStr = key;
                Log.d("Key", expressionStr);

                if (matcher.start() < start) {
                    continue;
                }

                // 获取类声明的表情的ID
                Field field = R.drawable.class.getDeclaredField(expressionStr);
                // The field found by the exact matched text, such as R.drawable.f012 for "f012",
                // gives the resource id; a code with no such field has already thrown
                // NoSuchFieldException out of this method.
                int resId = Integer.parseInt(field.get(null).toString());
                // An id of 0 leaves this match unspanned and start unchanged, and the search moves
                // on to the next match.
                if (resId != 0) {
                    // 通过上面匹配得到的字符创建图片资源
                    Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), resId);

                    ImageSpan imageSpan = new ImageSpan(bitmap);

                    // 计算该图片名字的长度，也就是要替换的字符串的长度
                    start = matcher.start() + expressionStr.length();

                    // 将该图片替换字符串中规定的位置中
                    spannablestring.setSpan(imageSpan, matcher.start(), start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    // If the span ends before the text does, the loop breaks to rescan from the
                    // beginning. Otherwise no further match can start at or after start, so the
                    // next find fails and the method returns.
                    if (start < spannablestring.length()) {
                        break;
                    }
                }
            }
        }
    }
	
	/**
	 * Chooses the scaled or the normal builder by screen density: 320 dpi uses the 100 px scaled
	 * images, and 240 dpi uses the bitmaps at their decoded size. Any exception escaping a builder
	 * is printed, and the TextView keeps its previous text.
	 */
	private void setExpressionText(TextView textView, String chatContent) {
		
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// 高分辨率
		if(dm.densityDpi >= 300){
			try {
				SpannableString spanExpUser = TalkAdapter.buildScaledExpressionSpannable(context, chatContent, "f0[0-9]{2}|f10[0-7]"); 
				textView.setText(spanExpUser);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else { // 普通分辨率
			try {
				SpannableString spanExpUser = TalkAdapter.buildExpressionSpannable(context, chatContent, "f0[0-9]{2}|f10[0-7]"); 
				textView.setText(spanExpUser);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	// 高分辨率的时候缩放图片
	private static SpannableString buildScaledExpressionSpannable(Context mContext, String text, String regex2){
		// Same as buildExpressionSpannable, except that every expression bitmap is resized to 100
		// by 100 pixels before it is spanned.
		SpannableString spannablestring;		
		spannablestring = new SpannableString(text);
		Pattern pattern = Pattern.compile(regex2);
		try {
			// 通过上传匹配内容的正则表达式来匹配聊天内容
			applyScaledExpressionSpans(mContext, spannablestring, pattern, 0);
		} catch (Exception e) {
			Log.e("dealExpression", e.getMessage());
		}
		return spannablestring;
	}

	/**
	 * Follows the same rescan-and-skip loop as applyExpressionSpans; only the bitmap handling
	 * differs.
	 */
	private static void applyScaledExpressionSpans(Context mContext, SpannableString spannablestring, Pattern pattern, int start)
            throws IllegalAccessException, NoSuchFieldException {
        while (true) {
            Matcher matcher = pattern.matcher(spannablestring);
            while (true) {
                if (!matcher.find()) {
                    return;
                }
                String key = matcher.group();
                String expressionStr = key;
                Log.d("Key", expressionStr);

                if (matcher.start() < start) {
                    continue;
                }

                // 获取类声明的表情的ID
                Field field = R.drawable.class.getDeclaredField(expressionStr);
                int resId = Integer.parseInt(field.get(null).toString());

                if (resId != 0) {
                    // 通过上面匹配得到的字符创建图片资源
                    Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), resId);
                    
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    
                    Matrix matrix = new Matrix();
                    // Each axis is scaled separately to reach exactly 100 px, so the aspect ratio
                    // is not kept: a 50x40 bitmap gets factors 2.0 and 2.5.
                    matrix.postScale(100f/width, 100f/height);
                    
                    // The filter flag smooths the resized image.
                    Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                    
                    ImageSpan imageSpan = new ImageSpan(newBitmap);

                    // 计算该图片名字的长度，也就是要替换的字符串的长度
                    start = matcher.start() + expressionStr.length();

                    // 将该图片替换字符串中规定的位置中
                    spannablestring.setSpan(imageSpan, matcher.start(), start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    if (start < spannablestring.length()) {
                        break;
                    }
                }
            }
        }
    }
	
	/**
	 * Binds one message row. View lookups happen once per inflated row and are cached in a
	 * TalkViewHolder tag. Each bind then resets the avatar, the layout choice, the text, the
	 * picture and the status views, because the row may be recycled from another message.
	 */
	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		
		currentTalk = talkList.get(position);
		picPath = currentTalk.getPicPath();
		picPath = CommonCTQT.normalizePicPath(picPath);
		holder = null;
		if (convertView == null) {
			holder = new TalkViewHolder(this);
			convertView = inflater.inflate(R.layout.talk_item, null);
			holder.receiverSubText = (TextView) convertView.findViewById(R.id.receiver_sub_text);
			holder.senderSubText = (TextView) convertView.findViewById(R.id.sender_sub_text);
			holder.senderSubLabel = (TextView) convertView.findViewById(R.id.sender_sub_label);
			holder.receiverSubLabel = (TextView) convertView.findViewById(R.id.receiver_sub_label);
			holder.senderText = (TextView) convertView.findViewById(R.id.sender_text);
			holder.senderTime = (TextView) convertView.findViewById(R.id.sender_time);
			holder.senderPicture = (ImageView) convertView.findViewById(R.id.sender_picture);
			holder.receiverText = (TextView) convertView.findViewById(R.id.receiver_text);
			holder.receiverTime = (TextView) convertView.findViewById(R.id.receiver_time);
			holder.receiverPicture = (ImageView) convertView.findViewById(R.id.receiver_picture);
			holder.senderLayout = (LinearLayout) convertView.findViewById(R.id.sendmessage_layout);
			holder.receiverLayout = (LinearLayout) convertView.findViewById(R.id.receivemessage_layout);
			holder.avatarView = (MyImageView) convertView.findViewById(R.id.avatar);
			holder.senderBubble = (LinearLayout) convertView.findViewById(R.id.sender_bubble);
			holder.receiverBubble = (LinearLayout) convertView.findViewById(R.id.receiver_bubble);
			holder.sendingIcon = (ImageView) convertView.findViewById(R.id.sending_icon);
			holder.failedText = (TextView) convertView.findViewById(R.id.failed_text);
			convertView.setTag(holder);
		} else {
			holder = (TalkViewHolder) convertView.getTag();
		}
		
		// During the avatar load the tag is the avatar path; further down it is replaced by the
		// TalkBean, which SenderClickListener reads.
		holder.avatarView.setTag(picPath);
		
		// 如果是官方
		if("0".equals(picPath)){
			holder.avatarView.setImageResource(R.drawable.guanfang);
		} else if("1".equals(picPath)){
			holder.avatarView.setImageResource(R.drawable.people);
		} else {
			// Any other path is loaded through ImageLoader; on a cache miss a placeholder drawable
			// shows until AvatarLoadCallback sets the download.
			Drawable cachedDrawable = imageLoader.loadDrawable(picPath, null, holder.avatarView, 0, new AvatarLoadCallback(this));
			if(cachedDrawable == null){
				if("0".equals(picPath)){
					holder.avatarView.setImageResource(R.drawable.guanfang);
				} else {
					holder.avatarView.setImageResource(R.drawable.people);
				}
			} else {
				holder.avatarView.setImageDrawable(cachedDrawable);
			}
		}
		
		holder.avatarView.setTag(currentTalk);
		// A new listener is attached on every bind, and it reads the talk from this tag at tap
		// time.
		holder.avatarView.setOnClickListener(new SenderClickListener(this));

		// getView calls equals on chatContent, senderId, currentAddress and chatBasePicture, so a
		// TalkBean must return non-null for each of them.
		String chatContent = currentTalk.getChatContent();
		
		// issSha "0" means plain text. Any other value requires chatContent to be non-null; a
		// part after the comma that is missing shows as empty.
		String issSha = currentTalk.getIssSha();
		
		// 聊天图片
		String chatPicPath = currentTalk.getChatPicture();
		// Null or empty picture paths are kept as they are; only non-empty ones are normalized.
		chatPicPath = TextUtils.isEmpty(chatPicPath) ? chatPicPath : CommonCTQT.normalizePicPath(chatPicPath);
		
	    // 自己发送的消息
		if (currentTalk.getSenderId().equals(userId)) {
			
			String[] split = null;
			
			// An issSha of null is not "0", so it also takes the split path.
			if("0".equals(issSha)){
				holder.senderSubLabel.setVisibility(View.GONE);
				holder.senderSubText.setVisibility(View.GONE);
			} else {
				// Limit -1 keeps trailing empty parts, so "a," splits into "a" and "".
				split = chatContent.split(",", -1);
				holder.senderSubLabel.setVisibility(View.VISIBLE);
				holder.senderSubText.setVisibility(View.VISIBLE);
			}
			
			// 显示发送的类型
			holder.senderLayout.setVisibility(View.VISIBLE);
			holder.receiverLayout.setVisibility(View.GONE);
			holder.senderText.setTag(currentTalk.getCurrentAddress());
			
			if (!chatContent.equals("")) {
				
				holder.senderBubble.setVisibility(View.VISIBLE);
				
				// split is non-null exactly when issSha is not "0".
				if (split != null) {
					setExpressionText(holder.senderText, split[0]);
					setExpressionText(holder.senderSubText, split.length > 1 ? split[1] : "");
				} else {
					setExpressionText(holder.senderText, chatContent);
				}
				
			} else {
				holder.senderBubble.setVisibility(View.GONE);
				holder.senderText.setText("");
			}
			
			// An empty address makes the bubble transparent but keeps its visibility. A non-empty
			// address forces the bubble visible with the bubble_right background, even when the
			// text was empty.
			if(currentTalk.getCurrentAddress().equals("")){
				holder.senderBubble.setBackgroundColor(context.getResources().getColor(R.color.transparent));
			} else {
				holder.senderBubble.setVisibility(View.VISIBLE);
				holder.senderBubble.setBackgroundResource(R.drawable.bubble_right);
			}
			
			// A non-empty base picture takes priority and is passed as the second loadDrawable
			// argument with a null URL; otherwise the chat picture URL is used.
			if (!currentTalk.getChatBasePicture().equals("")) {
				
				holder.senderPicture.setTag(currentTalk.getChatBasePicture());
				Drawable cachedImage = imageLoader.loadDrawable(null, currentTalk.getChatBasePicture(), holder.senderPicture, 0, new SenderBaseImageCallback(this));
				
				// On a cache miss the picture stays hidden with a transparent background until
				// SenderBaseImageCallback shows it.
				if (cachedImage == null) {
					holder.senderPicture.setVisibility(View.GONE);
					holder.senderPicture.setBackgroundResource(R.color.transparent);
				}else{
					holder.senderPicture.setVisibility(View.VISIBLE);
					holder.senderPicture.setBackgroundDrawable(cachedImage);
				}
				
			} else {
				
				holder.senderPicture.setTag(chatPicPath);	
				Drawable cachedImage = imageLoader.loadDrawable(chatPicPath, null, holder.senderPicture, 0, new SenderImageCallback(this));
				
				// SenderImageCallback reveals the picture once it is loaded.
				if (cachedImage == null) {
					holder.senderPicture.setVisibility(View.GONE);
					holder.senderPicture.setBackgroundResource(R.color.transparent);
				}else{
					holder.senderPicture.setVisibility(View.VISIBLE);
					holder.senderPicture.setBackgroundDrawable(cachedImage);
				}
				
			}
			holder.senderTime.setText(currentTalk.getChatTime());
			
		} else {
			
			// Receiver rows follow the same rules as sender rows, using the receiver views and
			// callbacks.
			String[] split = null;
			if("0".equals(issSha)){
				holder.receiverSubLabel.setVisibility(View.GONE);
				holder.receiverSubText.setVisibility(View.GONE);
			} else {
				split = chatContent.split(",", -1);
				holder.receiverSubLabel.setVisibility(View.VISIBLE);
				holder.receiverSubText.setVisibility(View.VISIBLE);
			}
			
			// 显示发送的类型
			holder.senderLayout.setVisibility(View.GONE);
			holder.receiverLayout.setVisibility(View.VISIBLE);
			// 显示内容
			if (!chatContent.equals("")) {
				
				holder.receiverBubble.setVisibility(View.VISIBLE);
				
				// split was filled exactly when issSha is not "0", so the else branch always has
				// it.
				if("0".equals(issSha)){
					setExpressionText(holder.receiverText, chatContent);
				} else {
					setExpressionText(holder.receiverText, split[0]);
					setExpressionText(holder.receiverSubText, split.length > 1 ? split[1] : "");
				}
				
			} else {
				holder.receiverText.setText("");
				holder.receiverBubble.setVisibility(View.GONE);
			}

			holder.receiverText.setTag(currentTalk.getCurrentAddress());
			
			// Same address rule as on the sender side, including the bubble_right background.
			if(currentTalk.getCurrentAddress().equals("")){
				holder.receiverBubble.setBackgroundColor(context.getResources().getColor(R.color.transparent));
			} else {
				holder.receiverBubble.setVisibility(View.VISIBLE);
				holder.receiverBubble.setBackgroundResource(R.drawable.bubble_right);
			}
			
			// 显示发送的图片
			if (!currentTalk.getChatBasePicture().equals("")) {
				
				holder.receiverPicture.setTag(currentTalk.getChatBasePicture());
				Drawable cachedImage = imageLoader.loadDrawable(null, currentTalk.getChatBasePicture(), holder.receiverPicture, 0, new ReceiverBaseImageCallback(this));
				if (cachedImage == null) {
					holder.receiverPicture.setVisibility(View.GONE);
					holder.receiverPicture.setBackgroundResource(R.color.transparent);
				}else{
					holder.receiverPicture.setVisibility(View.VISIBLE);
					holder.receiverPicture.setBackgroundDrawable(cachedImage);
				}
			} else {
				
				holder.receiverPicture.setTag(chatPicPath);
				
				if (!TextUtils.isEmpty(chatPicPath)) {
					
					new Thread(new EmptyRunnable(this)).start();
				}
				Drawable cachedImage = imageLoader.loadDrawable(chatPicPath, null, holder.receiverPicture, 0, new ReceiverImageCallback(this));
				
				// ReceiverImageCallback reveals the picture once it is loaded.
				if (cachedImage == null) {
					holder.receiverPicture.setVisibility(View.GONE);
					holder.receiverPicture.setBackgroundResource(R.color.transparent);
				} else {
					holder.receiverPicture.setBackgroundDrawable(cachedImage);
					holder.receiverPicture.setVisibility(View.VISIBLE);
				}
			}
			holder.receiverTime.setText(currentTalk.getChatTime());
			
		}
		
		// 0:sending, 1:success, 2:failed
		if("0".equals(currentTalk.getIsSend())){
			// Each known status sets all three views; any other value, including null, leaves them
			// as the recycled row last had them. senderTime is changed here on receiver rows too,
			// where its layout is hidden.
			holder.sendingIcon.setVisibility(View.VISIBLE);
			holder.failedText.setVisibility(View.GONE);
			holder.senderTime.setVisibility(View.GONE);
		} else if("1".equals(currentTalk.getIsSend())){
			holder.sendingIcon.setVisibility(View.GONE);
			holder.failedText.setVisibility(View.GONE);
			holder.senderTime.setVisibility(View.VISIBLE);
		} else if("2".equals(currentTalk.getIsSend())){
			holder.sendingIcon.setVisibility(View.GONE);
			holder.failedText.setVisibility(View.VISIBLE);
			holder.senderTime.setVisibility(View.GONE);
		}
		holder.sendingIcon.setTag(currentTalk);
		// The listener keeps this position, while the talk is read from the icon's tag at tap
		// time.
		holder.sendingIcon.setOnClickListener(new TalkActionClickListener(this, position));
		
		return convertView;
	}

}
