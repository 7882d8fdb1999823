/*
 * Runs a group chat screen. onCreate reads the group from the "groupbean" intent extra and marks
 * that group's talks as read in two stores. It then builds the input bar, a five-page emoji pager
 * and a talk list that talkAdapter shows from talkBeans. Clicks go to separate listener classes
 * that get this activity, and they change its state through the static helpers here. A photo from
 * the album or camera is cropped (request 3), saved as a JPEG and sent by an upload thread, while
 * uploadImage posts a file as a multipart form. A receiver for the group-chat action is registered
 * in onCreate and unregistered in onDestroy.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.LocationListener;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapView;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import teltetia.qt.R;
import teltetia.qt.adapter.TalkAdapter;
import teltetia.qt.bean.GroupBean;
import teltetia.qt.bean.TalkBean;
import teltetia.qt.commond.AppState;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.commond.EmojiData;
import teltetia.qt.commond.ImageLoader;
import teltetia.qt.database.AppDatabase;
import teltetia.qt.database.AreaDataSource;
import teltetia.qt.database.ChatDbHelper;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.view.BottomMenu;
import teltetia.qt.view.LoadingDialog;

public class GroupTalkTure_Cus_Activity extends MapActivity {
	public static String draftTitle = "";
	/**
	 * Checked in onResume: when true, a SendTalkTask2 runs with an empty message and "0"
	 * arguments.
	 */
	public static Boolean shouldRefresh = false;
	/**
	 * Set to true in onCreate. It is static, so it stays set after this screen is gone.
	 */
	public static boolean isCreated = false;
	public static String pendingImagePath = "";
	public static String pendingVoicePath = "";
	/**
	 * Read from the "user_info" preferences in onCreate, with "" if none is stored.
	 */
	public static String sex = "";
	/**
	 * Taken from the GroupBean in onCreate. Being static, it holds the last group opened.
	 */
	public static String groupName = "";

	private Button sendButton;
	Button emojiButton;
	private Button moreButton;
	private ImageButton backButton;
	private ImageButton faceToggleButton;
	EditText messageInput;
	private LinearLayout inputLayout;
	String pictureUrl = "";
	int currentPage = 1;
	List<TalkBean> talkBeans = null;
	List<TalkBean> pendingTalks = new ArrayList<TalkBean>();
	boolean isSending = false;
	/**
	 * True while the emoji or "more" panel is open. onKeyDown reads it to decide whether Back
	 * closes a panel or goes to the default handling.
	 */
	boolean isPanelVisible = false;
	boolean sendingPicture = false;
	String photoFileName = "";
	String phoneFileName = "phone.jpg";
	String userId = "";
	private Vibrator vibrator = null;
	/**
	 * Cancelled in onDestroy, so no task scheduled on it runs after the screen is destroyed.
	 */
	private Timer timer = new Timer();
	private TimerTask timerTask = null;

	/**
	 * Gets the plain "what" codes that sendHandlerMessage posts.
	 */
	Handler handler = new ChatMessageHandler(this);

	MapView mapView = null;
	public BMapManager mapManager = null;
	public String address = "";

	LocationListener locationListener = null;
	String deviceId = "";
	public String groupPicPath = "";

	/**
	 * Listens for "teltetia.qt.activity.action.groupchat" from onCreate to onDestroy.
	 */
	BroadcastReceiver groupReceiver = new TalkRefreshReceiver(this);
	TalkAdapter talkAdapter;
	LinearLayout emojiPanel;
	private LinearLayout albumLayout;
	private LinearLayout cameraLayout;
	private LinearLayout locationLayout;
	BottomMenu bottomMenu;
	LoadingDialog uploadDialog;
	private LinearLayout shareLayout;
	String groupId = "";
	String mapLng = "";
	String mapLat = "";
	String locationText = "";

	ChatDbHelper chatStore;

	Activity activity;

	private TextView titleView;
	ListView talkList;
	public SharedPreferences userPrefs;
	private ImageLoader chatHelper;
	ArrayList<GridView> emojiPages;
	private ViewPager emojiPager;
	ImageView[] dotViews;
	int[] emojiIds1;
	String[] emojiNames1;
	int[] emojiIds2;
	String[] emojiNames2;
	int[] emojiIds3;
	String[] emojiNames3;
	int[] emojiIds4;
	String[] emojiNames4;
	int[] emojiIds5;
	String[] emojiNames5;
	private GridView faceGrid;
	GridView stickerGrid;
	GridView gifGrid;
	GridView bigEmojiGrid;
	GridView animGrid;
	LinearLayout morePanel;
	public String groupTag;
	private SharedPreferences infoPrefs;

	/**
	 * Sends the username field and the file as multipart/form-data by hand. It returns the
	 * response body on HTTP 200, and "" on any other status.
	 */
	public static String uploadImage(String username, File file)
			throws IOException {
		// A random UUID boundary is used so the delimiter is unlikely to appear inside the image
		// bytes.
		String boundary = UUID.randomUUID().toString();
		StringBuilder sb = new StringBuilder();
		String boundaryStr = "--" + boundary + "\r\n";
		String usernameField = "Content-Disposition: form-data; name=\"username\"\r\n\r\n"
				+ username + "\r\n";
		String boundaryAgain = "--" + boundary + "\r\n";
		String fileField = "Content-Disposition: form-data; name=\"file\"; filename=\""
				+ file.getName() + "\"\r\n";
		String contentType = "Content-Type: image/pjpeg\r\n\r\n";
		// The part headers are encoded once, up front, so their exact byte length can go into
		// Content-Length.
		byte[] beforeLen = (boundaryStr + usernameField + boundaryAgain
				+ fileField + contentType).getBytes("UTF-8");
		// The closing delimiter is "\r\n--" + 36-char UUID + "--\r\n", which is 44 bytes.
		byte[] afterLen = ("\r\n--" + boundary + "--\r\n").getBytes("UTF-8");
		URL url = new URL("http://server.example:9191/app//file/uploadImg.do");
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type",
				"multipart/form-data; boundary=" + boundary);
		// Declared size = header bytes + file bytes + 44. Example: 180 header bytes and a
		// 10,000-byte file give 10,224.
		long fileLen = beforeLen.length + file.length() + afterLen.length;
		conn.setRequestProperty("Content-Length", String.valueOf(fileLen));
		conn.setRequestProperty("HOST", "server.example");
		conn.setDoOutput(true);
		OutputStream out = null;
		InputStream fileIn = null;
		try {
			out = conn.getOutputStream();
			fileIn = new FileInputStream(file);
			out.write(beforeLen);
			byte[] buf = new byte[1024];
			int len = 0;
			// The file is copied in 1 KB chunks, so it is never held in memory whole.
			while ((len = fileIn.read(buf)) != -1) {
				out.write(buf, 0, len);
			}
			out.write(afterLen);
			// Reading the status finishes the request. A non-200 code leaves sb empty, so the
			// caller gets "".
			if (conn.getResponseCode() == 200) {
				InputStream resIn = conn.getInputStream();
				ByteArrayOutputStream resBytes = new ByteArrayOutputStream();
				int ch;
				while ((ch = resIn.read()) != -1) {
					resBytes.write(ch);
				}
				sb.append(resBytes.toString("UTF-8"));
			}
		} finally {
			// The nested finally blocks try each close in turn, and disconnect runs even if a
			// close throws.
			try {
				if (fileIn != null) {
					fileIn.close();
				}
			} finally {
				try {
					if (out != null) {
						out.close();
					}
				} finally {
					conn.disconnect();
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Resets isPanelVisible together with hiding both panels, so onKeyDown's back handling stays in
	 * step with what is visible.
	 */
	static void hideBottomPanels(GroupTalkTure_Cus_Activity activity) {
		activity.isPanelVisible = false;
		activity.morePanel.setVisibility(View.GONE);
		activity.emojiPanel.setVisibility(View.GONE);
	}

	/**
	 * Copies each field of bean into the item already at bean.getPosition(), leaving the object in
	 * place, then redraws the list. The position must be a valid index into talkBeans, or get
	 * throws IndexOutOfBoundsException.
	 */
	static void updateTalk(GroupTalkTure_Cus_Activity activity, TalkBean bean) {
		int position = bean.getPosition();
		activity.talkBeans.get(position).setChatBasePicture(bean.getChatBasePicture());
		activity.talkBeans.get(position).setChatContent(bean.getChatContent());
		activity.talkBeans.get(position).setChatId(bean.getChatId());
		activity.talkBeans.get(position).setChatPicture(bean.getChatPicture());
		activity.talkBeans.get(position).setChatTime(bean.getChatTime());
		activity.talkBeans.get(position).setCurrentAddress(bean.getCurrentAddress());
		activity.talkBeans.get(position).setGuestUserId(bean.getGuestUserId());
		activity.talkBeans.get(position).setIsSend(bean.getIsSend());
		activity.talkBeans.get(position).setIssRead(bean.getIssRead());
		activity.talkBeans.get(position).setIssSha(bean.getIssSha());
		activity.talkBeans.get(position).setMsg(bean.getMsg());
		activity.talkBeans.get(position).setSenderId(bean.getSenderId());
		activity.talkAdapter.notifyDataSetChanged();
	}

	/**
	 * Sends a message with only "what" set, so classes outside this one can signal the handler by
	 * code.
	 */
	static void sendHandlerMessage(GroupTalkTure_Cus_Activity activity, int what) {
		Message message = new Message();
		message.what = what;
		activity.handler.sendMessage(message);
	}

	static void markSending(GroupTalkTure_Cus_Activity activity) {
		activity.isSending = true;
	}

	/**
	 * Deletes back from the cursor. It removes 4 chars when the text before the cursor ends in an
	 * emoji code, and 1 char otherwise; nothing with the cursor at the start. Example: "hif012"
	 * with the cursor at the end becomes "hi".
	 * Whitespace-only or empty text is left untouched.
	 */
	static void deleteLastInput(GroupTalkTure_Cus_Activity activity) {
		String content = activity.messageInput.getText().toString();
		int end = activity.messageInput.getSelectionStart();
		if (!content.trim().equals("") && end > 0) {
			// emoji codes (f000 - f109) are removed as a whole
			if (content.substring(0, end).matches(".*(f0\\d{2}|f10\\d)$")) {
				Editable text = activity.messageInput.getText();
				// The regex matches exactly "f" plus three digits at the end, so 4 chars exist
				// before the cursor and start is never negative.
				int start = end - 4;
				text.delete(start, end);
			} else {
				Editable text = activity.messageInput.getText();
				int start = end - 1;
				text.delete(start, end);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.talk_ture_cus2);
		// onResume finishes the screen when this flag is true, so it is cleared here first.
		AppState.enabled = false;
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		activity = GroupTalkTure_Cus_Activity.this;
		infoPrefs = activity.getSharedPreferences("information",
				Context.MODE_PRIVATE);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		userPrefs = activity.getSharedPreferences(
				"user_info", Context.MODE_PRIVATE);
		sex = userPrefs.getString("sex", "");
		chatHelper = new ImageLoader();
		chatStore = AreaDataSource.getHelper(activity);
		isCreated = true;
		Intent intent = getIntent();
		// The "groupbean" extra is required: without it, g is null and the next line throws.
		GroupBean g = (GroupBean) intent.getSerializableExtra("groupbean");
		groupId = g.getGroupId();
		groupName = g.getGroupName();
		groupPicPath = g.getPicPath();
		deviceId = CommonUtil.getPicPath(activity);
		// This tag names the group's rows in both chatStore and AppDatabase. For example, group
		// "12" gives "laoxiangqun12".
		groupTag = "laoxiangqun" + groupId;
		ApiClient2 apiClient = new ApiClient2(activity);
		String recipient = apiClient.getUserId();
		chatStore.markGroupTalksRead(groupTag, recipient);
		AppDatabase.getInstance(activity);
		AppDatabase.clearGroupTalkUnread(activity, groupTag);
		// Must come before the listener setup below, because it assigns the buttons, layouts and
		// talkAdapter those calls use.
		initViews();
		userId = userPrefs.getString("userId", "");
		// With no stored id, "0" is used, so userId is never empty.
		if (userId.equals("")) {
			userId = "0";
		}
		talkAdapter.setActionListener(new TalkOptionsListener(this));
		sendButton.setOnClickListener(new SendButtonClickListener(this));
		shareLayout.setOnClickListener(new ShowPanelClickListener(this));
		albumLayout.setOnClickListener(new CameraClickListener2(this));
		cameraLayout.setOnClickListener(new GalleryClickListener(this));
		locationLayout.setOnClickListener(new LocationButtonClickListener(this));
		emojiButton.setOnClickListener(new EmojiToggleClickListener2(this));
		moreButton.setOnClickListener(new LoadMoreClickListener2(this));
		backButton.setOnClickListener(new FinishClickListener4(this));
		faceToggleButton.setOnClickListener(new AddUserClickListener2(this));
		IntentFilter filter = new IntentFilter("teltetia.qt.activity.action.groupchat");
		registerReceiver(groupReceiver, filter);
	}

	private void initViews() {
		// One indicator dot for each of the five emoji pages added below.
		int[] dotResIds = new int[] { R.id.dot_0, R.id.dot_1, R.id.dot_2,
				R.id.dot_3, R.id.dot_4 };
		dotViews = new ImageView[dotResIds.length];
		for (int i = 0; i < dotResIds.length; i++) {
			dotViews[i] = (ImageView) findViewById(dotResIds[i]);
		}

		// Only the first page's arrays feed a grid here. The other four grids are inflated without
		// an adapter.
		emojiIds1 = EmojiData.pageOneIcons;
		emojiNames1 = EmojiData.pageOneCodes;
		emojiIds2 = EmojiData.pageTwoIcons;
		emojiNames2 = EmojiData.pageTwoCodes;
		emojiIds3 = EmojiData.pageThreeIcons;
		emojiNames3 = EmojiData.pageThreeCodes;
		emojiIds4 = EmojiData.pageFourIcons;
		emojiNames4 = EmojiData.pageFourCodes;
		emojiIds5 = EmojiData.pageFiveIcons;
		emojiNames5 = EmojiData.pageFiveCodes;

		titleView = (TextView) findViewById(R.id.topbar_title_tv);
		titleView.setText("老乡群聊");
		sendButton = (Button) findViewById(R.id.sendbutton);
		emojiButton = (Button) findViewById(R.id.btn_set_modeface);
		moreButton = (Button) findViewById(R.id.btn_set_mode_keyboard);
		backButton = (ImageButton) findViewById(R.id.chat_back);
		faceToggleButton = (ImageButton) findViewById(R.id.face_btn);
		faceToggleButton.setImageResource(R.drawable.app_dot);
		messageInput = (EditText) findViewById(R.id.et_sendmessage);
		messageInput.setOnTouchListener(new TextViewTouchListener(this));
		inputLayout = (LinearLayout) findViewById(R.id.edittext_layout);
		talkList = (ListView) findViewById(R.id.talklist);
		emojiPanel = (LinearLayout) findViewById(R.id.ll_face_container);
		morePanel = (LinearLayout) findViewById(R.id.ll_btn_container);
		shareLayout = (LinearLayout) findViewById(R.id.ll_submit);
		albumLayout = (LinearLayout) findViewById(R.id.ui_image);
		cameraLayout = (LinearLayout) findViewById(R.id.ui_video);
		locationLayout = (LinearLayout) findViewById(R.id.ll_location);
		emojiPager = (ViewPager) findViewById(R.id.vPager);

		LayoutInflater inflater = LayoutInflater.from(this);
		emojiPages = new ArrayList<GridView>();
		faceGrid = (GridView) inflater.inflate(R.layout.face_grid, null);
		List<Map<String, Object>> pages = new ArrayList<Map<String, Object>>();

		// Each map holds one icon resource under "image", which the SimpleAdapter binds to
		// R.id.image in each cell.
		for (int i = 0; i < emojiIds1.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("image", emojiIds1[i]);
			pages.add(map);
		}

		SimpleAdapter gridAdapter = new SimpleAdapter(this, pages,
				R.layout.singleexpression, new String[] { "image" },
				new int[] { R.id.image });
		faceGrid.setAdapter(gridAdapter);
		faceGrid.setOnItemClickListener(new EmojiGridItemClickListener(this));
		emojiPages.add(faceGrid);
		stickerGrid = (GridView) inflater.inflate(R.layout.sticker_grid, null);
		emojiPages.add(stickerGrid);
		gifGrid = (GridView) inflater.inflate(R.layout.gif_grid, null);
		emojiPages.add(gifGrid);
		bigEmojiGrid = (GridView) inflater
				.inflate(R.layout.bigemoji_grid, null);
		emojiPages.add(bigEmojiGrid);
		animGrid = (GridView) inflater.inflate(R.layout.anim_grid, null);
		emojiPages.add(animGrid);
		System.out.println("GridView的长度 = " + emojiPages.size());
		EmojiPagerAdapter2 pagerAdapter = new EmojiPagerAdapter2(this);
		emojiPager.setAdapter(pagerAdapter);
		emojiPager.setOnPageChangeListener(new EmojiPageChangeListener(this));
		// The list is created before the adapter wraps it. TalkLoader2 then fills it, and
		// updateTalk edits it in place.
		talkBeans = new ArrayList<TalkBean>();
		talkAdapter = new TalkAdapter(this, talkBeans, talkList);
		talkList.setAdapter(talkAdapter);
		talkList.setOnItemClickListener(new TalkItemClickListener2(this));
		new TalkLoader2(this).loadTalks();
	}

	private void cropImage(Uri uri) {
		// Asks a crop activity for a 1:1 crop scaled to 300x300, returned as a bitmap in the
		// "data" extra. The result comes back as request code 3.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 3);
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result code of 50 empties the talk list, whatever the request code.
		if (resultCode == 50) {
			talkBeans.clear();
			talkAdapter.notifyDataSetChanged();
		}
		switch (requestCode) {
		case 1:
			// Request 1 hands the picked image's URI to the cropper. With no data (for example,
			// when cancelled), nothing happens.
			if (data != null) {
				cropImage(data.getData());
			}
			break;
		case 2:
			// Request 2 crops the camera photo saved in external storage under photoFileName.
			if (resultCode == RESULT_OK) {
				File cameraFile = new File(
						Environment.getExternalStorageDirectory() + "/"
								+ photoFileName);
				cropImage(Uri.fromFile(cameraFile));
			}
			break;
		case 3:
			if (data != null) {
				try {
					Bundle bundle = data.getExtras();
					if (bundle != null && bundle.getParcelable("data") != null) {
						Bitmap bitmap = (Bitmap) bundle.getParcelable("data");
						// Each crop overwrites the same /sdcard/DCIM/photo.jpeg, saved at JPEG
						// quality 60.
						String path = "/sdcard/DCIM/";
						FileOutputStream fos = null;
						String tempFile = path + "photo" + ".jpeg";
						File imageFile = new File(tempFile);
						imageFile.createNewFile();
						try {
							fos = new FileOutputStream(imageFile);
						} catch (FileNotFoundException error) {
							error.printStackTrace();
							// Rethrown to the outer catch, which only logs it, so the upload below
							// is skipped.
							throw error;
						}
						bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
						try {
							fos.flush();
						} catch (IOException e) {
							e.printStackTrace();
						}
						try {
							fos.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
						// The dialog is made before the thread starts, so it exists for the thread
						// to use. onPause dismisses it.
						uploadDialog = new LoadingDialog(activity,
								findViewById(R.id.input_layout), "正在上传...");
						PhotoUploadThread3 uploadThread = new PhotoUploadThread3(this);
						uploadThread.start();
					}
				} catch (IOException error) {
					error.printStackTrace();
				}
			}
			// The camera's temp file is deleted on every request 3, even when no cropped data came
			// back.
			File tempFile = new File(Environment.getExternalStorageDirectory()
					+ "/" + photoFileName);
			tempFile.delete();
			break;
		case 4:
			// Request 4 loads phone.jpg from external storage and puts an ImageSpan at the end of
			// the input text. If the file cannot be read, the resulting exception is caught and
			// logged.
			if (data != null) {
				try {
					File photoFile = new File(
							Environment.getExternalStorageDirectory()
									+ "/phone.jpg");
					Drawable image = Drawable.createFromPath(photoFile
							.getAbsolutePath());
					image.setBounds(0, 0, image.getIntrinsicWidth(),
							image.getIntrinsicHeight());
					SpannableString spannable = new SpannableString(
							messageInput.getText().toString());
					ImageSpan span = new ImageSpan(image, ImageSpan.ALIGN_BASELINE);
					spannable.setSpan(span, messageInput.getText().length(),
							messageInput.getText().length(),
							Spanned.SPAN_POINT_MARK_MASK);
					messageInput.setText(spannable);
				} catch (Exception error) {
					error.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in onCreate.
		unregisterReceiver(groupReceiver);
		timer.cancel();
		// Clears the flag set to true in onResume.
		CommonCTQT.setGroupPage(activity, false);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Only the first Back press with a panel open is consumed here, to hide both panels.
			// Other keys, and Back with no panel open, go to the default handling.
			if ((event.getRepeatCount() == 0) && (isPanelVisible)) {
				isPanelVisible = false;
				emojiPanel.setVisibility(View.GONE);
				morePanel.setVisibility(View.GONE);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		CommonCTQT.dismissQuietly(uploadDialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// The flag is cleared in onCreate. If it is set again while this screen is away, the
		// screen closes on return.
		if (AppState.enabled) {
			GroupTalkTure_Cus_Activity.this.finish();
		}
		CommonCTQT.setGroupPage(activity, true);
		if (shouldRefresh) {
			new SendTalkTask2(this).execute("", "0", "0", "0", "0");
		}
	}

}
