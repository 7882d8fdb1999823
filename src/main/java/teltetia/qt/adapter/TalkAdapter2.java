/*
 * Binds chat messages (TalkBean) to talk_item2 rows, showing each in the sender half when its
 * sender id equals the userId saved in the "user_info" preferences, and in the receiver half
 * otherwise. Message text passes through the emotion helpers, which turn codes such as f012 into
 * image spans, scaled to 100 by 100 pixels on screens of at least 300 dpi. Avatar and picture
 * loads go through one ImageLoader, each finished by a small callback class. Avatar and
 * send-status clicks go through TalkClickListener and SendStatusClickListener, which read context,
 * listener and loadingDialog from this adapter.
 */
package teltetia.qt.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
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
import teltetia.qt.activity.TalkTureActivity;
import teltetia.qt.bean.TalkBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.ImageLoader;
import teltetia.qt.view.LoadingDialog;
import teltetia.qt.view.MyImageView;

public final class TalkAdapter2 extends ArrayAdapter<TalkBean> {
	private LayoutInflater inflater;
	private List<TalkBean> items;
	Context context;
	private ImageLoader imageLoader;
	TalkActionListener listener;
	/**
	 * Reassigned on every getView call and read for the rest of that bind, so between calls it
	 * holds the last item bound.
	 */
	TalkBean currentItem;
	ListView listView;
	/**
	 * Written by LoadTownsmanTask2 before its fetch and dismissed by it once the fetch returns.
	 */
	LoadingDialog loadingDialog;
	String cachedContent;
	String cachedTitle;
	/**
	 * Compared with each item's sender id to choose the sender or receiver half; empty when the
	 * preference is missing.
	 */
	String userId;
	/**
	 * Reassigned at the start of every getView, so between calls it holds the holder of the last
	 * row bound.
	 */
	TalkHolder holder;
	String picPath;

	public TalkAdapter2(MapActivity context, List<TalkBean> items,
			ListView listView) {
		// Resource id 0 is passed because getView inflates talk_item2 itself; the list given here
		// backs the ArrayAdapter and getItem, not the items field.
		super(context, 0, items);
		this.items = new ArrayList<TalkBean>();
		this.cachedContent = "";
		this.cachedTitle = "";

		this.context = context;
		this.imageLoader = new ImageLoader();
		this.inflater = (LayoutInflater) this.context
				.getSystemService("layout_inflater");
		this.listView = listView;

		SharedPreferences sharedPreferences = this.context
				.getSharedPreferences("user_info", Context.MODE_PRIVATE);
		userId = sharedPreferences.getString("userId", "");
		picPath = sharedPreferences.getString("picPath", "");
	}
	
	/**
	 * Sets an ImageSpan on the first match at or after start whose text names an R.drawable field
	 * with a non-zero value, then recurses from that match's end, so each level handles one code.
	 * Each level scans from the beginning with a fresh matcher and skips earlier matches. Example:
	 * in "a f001 b f002" the first call spans 2..6 and recurses with start 6, which skips f001 and
	 * spans 9..13; 13 equals the length, so recursion stops. A match with no such field throws
	 * NoSuchFieldException to the caller.
	 */
	private static void dealExpression(Context context, SpannableString spannableString, Pattern patten, int start) 
			throws NoSuchFieldException, IllegalAccessException {
			Matcher matcher = patten.matcher(spannableString);
			while (matcher.find()) {
				String key = matcher.group();

				Log.d("Key", key);
				// 跳过起始位置之前的匹配
				if (matcher.start() < start) {
					continue;
				}
				Field field = R.drawable.class.getDeclaredField(key);
				// A generated R constant's value arrives as an Integer; toString and parseInt turn
				// it into the resource id.
				int resId = Integer.parseInt(field.get(null).toString());// 通过上面匹配得到的字符串来生成图片资源id
				if (resId != 0) {
					Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);// 通过图片资源id来得到bitmap，用一个bitmap来创建一个ImageSpan，用于在TextView上显示表情
					ImageSpan imageSpan = new ImageSpan(bitmap);
					int end = matcher.start() + key.length();// 计算该图片名字的长度，也是要替换的字符串的长度
					spannableString.setSpan(imageSpan, matcher.start(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);// 将该图片替换字符串中规定的位置中
					if (end < spannableString.length()) {// 如果整个字符串还未验证完，则继续

						dealExpression(context, spannableString,patten, end);
					}
					// Ends this level's scan because the recursive call has already handled
					// everything after end.
					break;
				}
			}
			}

	/**
	 * Compiles faceRegex, spans each matching code and returns the string. Any exception is
	 * logged, and spans set before it stay, so later codes remain plain letters.
	 */
	private static SpannableString dealExpression(Context context,String source, String faceRegex) {
		SpannableString spannableString = new SpannableString(source);

		Pattern patten = Pattern.compile(faceRegex);

		try {
			dealExpression(context, spannableString, patten, 0);
		} catch (Exception e) {
			Log.e("dealExpression", e.getMessage());
		}
		return spannableString;
	}

	/**
	 * Chooses the renderer by screen density: densityDpi of 300 or more uses bitmaps scaled to 100
	 * by 100 pixels, and lower densities use bitmaps at their decoded size. The regex matches f000
	 * to f099 and f100 to f107, so a code such as f108 stays plain text.
	 */
	private void setTextViewWithEmotion(TextView textView, String text) {
		final int dpi = context.getResources().getDisplayMetrics().densityDpi;
		final String regex = "f0[0-9]{2}|f10[0-7]";
		if (dpi >= 300) {
			try {
				textView.setText(dealExpressionForBigScreen(context, text,
						regex));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				textView.setText(dealExpression(context, text, regex));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same flow as the three-argument dealExpression, calling the scaling variant below.
	 */
	private static SpannableString dealExpressionForBigScreen(Context context,
			String source, String faceRegex) {
		SpannableString spannableString = new SpannableString(source);

		Pattern patten = Pattern.compile(faceRegex);

		try {
			dealExpressionForBigScreen(context, spannableString, patten, 0);
		} catch (Exception e) {
			Log.e("dealExpression", e.getMessage());
		}
		return spannableString;

	}

	/**
	 * Works like the four-argument dealExpression, with one matching code per recursion level, but
	 * rescales each bitmap before wrapping it in an ImageSpan.
	 */
	private static void dealExpressionForBigScreen(Context context, SpannableString spannableString, Pattern patten,
			int start) throws NoSuchFieldException, IllegalAccessException {
			Matcher matcher = patten.matcher(spannableString);
			while (matcher.find()) {
				String key = matcher.group();

				Log.d("Key", key);
				// 跳过起始位置之前的匹配
				if (matcher.start() < start) {
					continue;
				}
				Field field = R.drawable.class.getDeclaredField(key);
				int resId = Integer.parseInt(field.get(null).toString());// 通过上面匹配得到的字符串来生成图片资源id
				if (resId != 0) {
					Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);

					int bitInH = bitmap.getWidth();
					int bitInV = bitmap.getHeight();

					Matrix matrix = new Matrix();
					// The factors map any bitmap to 100 by 100 pixels without keeping its aspect
					// ratio: a 50 by 40 bitmap gets 2.0 horizontally and 2.5 vertically.
					float newhp = 100.0F / bitInH;
					float newvp = 100.0F / bitInV;

					matrix.postScale(newhp, newvp);
					// Filtering is on, so the scaled bitmap is smoothed rather than pixel-doubled.
					Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, bitInH, bitInV, matrix, true);
					ImageSpan imageSpan = new ImageSpan(newbm);
					int end = matcher.start() + key.length();
					spannableString.setSpan(imageSpan, matcher.start(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);// 将该图片替换字符串中规定的位置中
					if (end < spannableString.length()) {// 如果整个字符串还未验证完，则继续

						dealExpressionForBigScreen(context, spannableString,patten, end);
					}
					break;
				}
			}
			}

	public final void setTalkActionListener(TalkActionListener listener) {
		this.listener = listener;
	}

	@Override
	public final long getItemId(int position) {
		// Ids equal positions, so an item's id changes when items before it are inserted or
		// removed.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		holder = null;
		if (convertView == null) {
			holder = new TalkHolder(this);
			// Inflated with a null parent; each view used below is found once and cached in the
			// TalkHolder kept as the row's tag.
			convertView = this.inflater.inflate(R.layout.talk_item2, null);
			holder.receiverExtraView = ((TextView) convertView
					.findViewById(R.id.receiver_extra));
			holder.senderExtraView = ((TextView) convertView
					.findViewById(R.id.sender_extra));
			holder.senderShareView = ((TextView) convertView
					.findViewById(R.id.sender_share));
			holder.receiverShareView = ((TextView) convertView
					.findViewById(R.id.receiver_share));
			holder.senderContentView = ((TextView) convertView
					.findViewById(R.id.sender_content));
			holder.senderTimeView = ((TextView) convertView
					.findViewById(R.id.sender_content_time));
			holder.senderPictureView = ((ImageView) convertView
					.findViewById(R.id.sender_image));
			holder.receiverContentView = ((TextView) convertView
					.findViewById(R.id.receiver_content));
			holder.receiverTimeView = ((TextView) convertView
					.findViewById(R.id.receiver_content_time));
			holder.receiverPictureView = ((ImageView) convertView
					.findViewById(R.id.receiver_image));
			holder.senderLayout = ((LinearLayout) convertView
					.findViewById(R.id.sender_layout));
			holder.receiverLayout = ((LinearLayout) convertView
					.findViewById(R.id.receiver_layout));
			holder.avatarView = ((MyImageView) convertView
					.findViewById(R.id.avatar));
			holder.senderContentLayout = ((LinearLayout) convertView
					.findViewById(R.id.sender_content_layout));
			holder.receiverContentLayout = ((LinearLayout) convertView
					.findViewById(R.id.receiver_content_layout));
			
			holder.sendStatusIcon = (ImageView)convertView.findViewById(R.id.send_status_icon);
			holder.sendStatusText = (TextView)convertView.findViewById(R.id.send_status_text);

			convertView.setTag(holder);
		} else {
			holder = (TalkHolder) convertView.getTag();
		}

		// Every row shows the same avatar, from TalkTureActivity.talkPicPath, whose path is stored
		// as the view's tag before the load starts.
		holder.avatarView.setTag(TalkTureActivity.talkPicPath);

		Drawable cachedImage = imageLoader.loadDrawable(
				TalkTureActivity.talkPicPath,null, holder.avatarView,
				0, new DrawableSetCallback(this));

		// With no drawable returned, a talkSex of "0" gets personal_photo_two and any other value
		// gets personal_photo_one as background; talkSex must be non-null.
		if (cachedImage == null) {
			if (TalkTureActivity.talkSex.equals("0")) {
				holder.avatarView
						.setBackgroundResource(R.drawable.personal_photo_two);
			} else {
				holder.avatarView
						.setBackgroundResource(R.drawable.personal_photo_one);
			}
		} else {
			holder.avatarView.setBackgroundDrawable(cachedImage);
		}

		// A tap starts LoadTownsmanTask2 to open the profile when the network is connected.
		holder.avatarView.setOnClickListener(new TalkClickListener(this));

		currentItem = (TalkBean) getItem(position);

		String chatContent = currentItem.getChatContent();
		String issSha = currentItem.getIssSha();
		String chatPicture = currentItem.getChatPicture();

		// Only a non-empty picture path is normalized; a null or empty one passes unchanged to the
		// fallback load below.
		if (!TextUtils.isEmpty(chatPicture)) {
			chatPicture = CommonCTQT.normalizePicPath(chatPicture);
		}

		// getSenderId must be non-null; an empty userId, from missing preferences, matches only
		// messages whose sender id is empty.
		if (currentItem.getSenderId()
				.equals(userId)) {

			String[] array = null;

			// For shared messages (issSha not "0"), "a,b" puts "a" in the content view and "b" in
			// the extra view, which stays empty without a comma. Text after a second comma is not
			// shown.
			if ("0".equals(issSha)) {
				holder.senderShareView.setVisibility(View.GONE);
				holder.senderExtraView.setVisibility(View.GONE);
			} else {
				array = chatContent.split(",", -1);
				holder.senderShareView.setVisibility(View.VISIBLE);
				holder.senderExtraView.setVisibility(View.VISIBLE);
			}

			holder.senderLayout.setVisibility(View.VISIBLE);
			holder.receiverLayout.setVisibility(View.GONE);

			// The current address is kept as the content view's tag.
			holder.senderContentView.setTag(currentItem.getCurrentAddress());

			// chatContent must be non-null; when issSha is not "0" it has already been split into
			// array above.
			if (!chatContent.equals("")) {
				holder.senderContentLayout.setVisibility(View.VISIBLE);
				if (array != null) {
					setTextViewWithEmotion(holder.senderContentView, array[0]);
					setTextViewWithEmotion(holder.senderExtraView, array.length > 1 ? array[1] : "");
					
				} else {
					setTextViewWithEmotion(holder.senderContentView, chatContent);
				}
			} else {
				holder.senderContentLayout.setVisibility(View.GONE);
				holder.senderContentView.setText("");
			}

			// A non-empty address forces the content layout visible with the address_bg
			// background, even when empty content hid it above; otherwise the background turns
			// transparent.
			if (!currentItem.getCurrentAddress()
					.equals("")) {
				holder.senderContentLayout.setVisibility(View.VISIBLE);
				holder.senderContentLayout
						.setBackgroundResource(R.drawable.address_bg);
			} else {
				holder.senderContentLayout
						.setBackgroundColor(context.getResources().getColor(R.color.transparent));
			}

				
			// A non-empty base picture wins and is passed as the loader's second argument with the
			// path null; otherwise the normalized chatPicture goes as the path, with
			// SenderPicFallbackCallback. A null result hides the view and clears its background
			// until a callback gets a drawable.
			if (!currentItem.getChatBasePicture()
						.equals("")) {
					holder.senderPictureView.setTag(currentItem.getChatBasePicture());
					Drawable image = imageLoader.loadDrawable(
							null,currentItem.getChatBasePicture(), holder.senderPictureView,
							0, new SenderPicCallback(this));
					if (image == null) {
						holder.senderPictureView.setVisibility(View.GONE);
						holder.senderPictureView.setBackgroundResource(R.color.transparent);
					} else {
						holder.senderPictureView.setVisibility(View.VISIBLE);
						holder.senderPictureView.setBackgroundDrawable(image);
					}
					
				} else {
					holder.senderPictureView.setTag(chatPicture);
					Drawable image = imageLoader.loadDrawable(
							chatPicture, null, holder.senderPictureView,
							0, new SenderPicFallbackCallback(this));
					if (image == null) {
						holder.senderPictureView.setVisibility(View.GONE);
						holder.senderPictureView.setBackgroundResource(R.color.transparent);
					} else {
						holder.senderPictureView.setVisibility(View.VISIBLE);
						holder.senderPictureView.setBackgroundDrawable(image);
					}
				}

			holder.senderTimeView.setText(currentItem.getChatTime());
		} else {

			// Mirrors the sender half with the receiver views and callbacks: the same issSha
			// split, empty-content handling, address background and choice between base picture
			// and chat picture.
			String[] array = null;

			if ("0".equals(issSha)) {
				holder.receiverShareView.setVisibility(View.GONE);
				holder.receiverExtraView.setVisibility(View.GONE);
			} else {
				array = chatContent.split(",", -1);
				holder.receiverShareView.setVisibility(View.VISIBLE);
				holder.receiverExtraView.setVisibility(View.VISIBLE);
			}

			holder.senderLayout.setVisibility(View.GONE);
			holder.receiverLayout.setVisibility(View.VISIBLE);

			if (!chatContent.equals("")) {
				holder.receiverContentLayout.setVisibility(View.VISIBLE);
				// Tests issSha rather than array; array is non-null exactly when issSha is not
				// "0", and split always yields at least one element, so array[0] exists.
				if ("0".equals(issSha)) {
					setTextViewWithEmotion(holder.receiverContentView, chatContent);
				} else {
					
					setTextViewWithEmotion(holder.receiverContentView, array[0]);
					setTextViewWithEmotion(holder.receiverExtraView, array.length > 1 ? array[1] : "");
				}
			} else {
				holder.receiverContentView.setText("");
				holder.receiverContentLayout.setVisibility(View.GONE);
			}

			holder.receiverContentView.setTag(currentItem.getCurrentAddress());

			if (!currentItem.getCurrentAddress()
					.equals("")) {
				holder.receiverContentLayout.setVisibility(View.VISIBLE);
				holder.receiverContentLayout
						.setBackgroundResource(R.drawable.address_bg);
			} else {
				holder.receiverContentLayout
						.setBackgroundColor(context.getResources().getColor(R.color.transparent));
			}


				if (!currentItem.getChatBasePicture()
								.equals("")) {

					holder.receiverPictureView.setTag(currentItem.getChatBasePicture());
					Drawable image = imageLoader.loadDrawable(
							null, currentItem.getChatBasePicture(), holder.receiverPictureView,
							0, new ReceiverPicCallback(this));
					if (image == null) {
						holder.receiverPictureView.setVisibility(View.GONE);
						holder.receiverPictureView.setBackgroundResource(R.color.transparent);
					} else {
						holder.receiverPictureView.setVisibility(View.VISIBLE);
						holder.receiverPictureView.setBackgroundDrawable(image);
					}
					
				} else {
					holder.receiverPictureView.setTag(chatPicture);
					Drawable image = imageLoader.loadDrawable(
							chatPicture, null, holder.receiverPictureView,
							0, new ReceiverPicFallbackCallback(this));
					if (image == null) {
						holder.receiverPictureView.setVisibility(View.GONE);
						holder.receiverPictureView.setBackgroundResource(R.color.transparent);
					} else {
						holder.receiverPictureView.setBackgroundDrawable(image);
						holder.receiverPictureView.setVisibility(View.VISIBLE);
					}
				}

			holder.receiverTimeView.setText(currentItem.getChatTime());
		}
		
		
		
		// Send status is applied to both halves: "0" shows the status icon, "1" shows the sender
		// time and "2" shows the status text. Each of these cases also sets senderTimeView, even
		// on receiver rows. Any other value leaves these three views as the recycled row had them.
		if ("0".equals(currentItem.getIsSend())) {
			holder.sendStatusIcon.setVisibility(View.VISIBLE);
			holder.sendStatusText.setVisibility(View.GONE);
			holder.senderTimeView.setVisibility(View.GONE);	
		} else if("1".equals(currentItem.getIsSend())){
			holder.sendStatusIcon.setVisibility(View.GONE);
			holder.sendStatusText.setVisibility(View.GONE);
			holder.senderTimeView.setVisibility(View.VISIBLE);	
		} else if("2".equals(currentItem.getIsSend())){
			holder.sendStatusIcon.setVisibility(View.GONE);
			holder.sendStatusText.setVisibility(View.VISIBLE);
			holder.senderTimeView.setVisibility(View.GONE);
		}
		// The icon's tag carries the TalkBean that SendStatusClickListener hands to the
		// TalkActionListener, and a new listener capturing this position is attached on every
		// bind.
		holder.sendStatusIcon.setTag(currentItem);
		holder.sendStatusIcon.setOnClickListener(new SendStatusClickListener(this, position));

		return convertView;
	}
}
