/*
 * Runs a one-to-one chat screen with the Townsman passed in the "townsMan" extra. onCreate binds
 * the views, builds the emoji pager and chat list, loads the history through TalkHistoryLoader and
 * registers a receiver for the talk broadcast action. The listener and task classes reach back
 * into this activity's package-visible fields and helpers. sendMessage picks RequestHotChatTask or
 * SendMessageTask. Photos run from pick or capture through cropImage and onActivityResult to a
 * saved JPEG that PhotoUploadThread uploads, and its results return through talkHandler. The
 * public static fields hold the current partner's details for other classes to read.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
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
import android.util.Log;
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
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.LocationListener;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapView;
import com.umeng.analytics.MobclickAgent;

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
import teltetia.qt.adapter.TalkAdapter2;
import teltetia.qt.bean.TalkBean;
import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.commond.EmojiData;
import teltetia.qt.commond.ImageLoader;
import teltetia.qt.database.AppDatabase;
import teltetia.qt.database.AreaDataSource;
import teltetia.qt.database.QiantuDbHelper;
import teltetia.qt.view.ActivateChatDialog;
import teltetia.qt.view.AddFriendDialog;
import teltetia.qt.view.BottomMenu;
import teltetia.qt.view.CustomDialog;
import teltetia.qt.view.LoadingDialog;
import teltetia.qt.view.NonTownsmanCallDialog;
import teltetia.qt.view.RegionMismatchDialog;

public class TalkTureActivity extends MapActivity {
	/**
	 * Static, so they hold the details of the last partner opened in onCreate, and other classes
	 * can read them without a reference to this activity.
	 */
	public static String talkPicPath = "";
	public static String talkUserId = "";
	public static String talkSex = "";
	public static String userSex = "";
	public static String talkNickname = "";
	/**
	 * When true, onResume starts a SendMessageTask with empty text and zero values.
	 */
	public static Boolean pendingSend = false;
	public static boolean chatActive = false;

	LinearLayout panelLayout;
	private LinearLayout cameraLayout;
	private LinearLayout albumLayout;
	private LinearLayout locationLayout;

	private GridView faceGrid1;
	GridView faceGrid2;
	GridView faceGrid3;
	GridView faceGrid4;
	GridView faceGrid5;

	/**
	 * Each code array lines up by index with the icon array of the same page, both taken from
	 * EmojiData in onCreate.
	 */
	String[] faceCodes;
	int[] faceImages;
	String[] emojiCodes;
	int[] emojiImages;
	String[] stickerCodes;
	int[] stickerImages;
	String[] giftCodes;
	int[] giftImages;
	String[] extraCodes;
	int[] extraImages;

	ImageView[] dotImages;
	private ImageButton backButton;
	private ImageButton phoneButton;
	private ImageButton moreButton;
	EditText messageInput;
	private Button voiceButton;
	private Button sendButton;
	Button submitButton;
	Activity context;
	private TextView titleText;
	ListView chatList;
	TalkAdapter2 chatAdapter;
	private LinearLayout toolbarLayout;
	BottomMenu emojiPopup;
	private LinearLayout bottomLayout;
	private ViewPager emojiPager;
	ArrayList<GridView> gridPages;
	private SharedPreferences infoPrefs;
	private SharedPreferences.Editor infoEditor;
	String pictureUrl = "";
	int pageNumber = 1;
	String mapLng = "";
	String mapLat = "";
	String talkLabel = "";
	LoadingDialog uploadDialog;
	boolean agreePhoneChat;
	boolean inviteChat;
	LinearLayout emojiPanel;
	List<TalkBean> talkBeans = null;
	/**
	 * Holds beans waiting to be sent, separate from talkBeans, which backs chatAdapter.
	 */
	List<TalkBean> pendingBeans = new ArrayList<TalkBean>();
	boolean isSending = false;
	boolean panelShown = false;
	boolean sendingPicture = false;
	/**
	 * The file name under external storage that capture request 2 crops; request 3 deletes it.
	 */
	String photoName = "";
	Townsman partner;
	String photoFile = "phone.jpg";
	private String currentUserId = "";
	Vibrator vibrator = null;
	/**
	 * Cancelled in onDestroy, so nothing it has scheduled keeps running after the activity is
	 * gone.
	 */
	private Timer refreshTimer = new Timer();
	private TimerTask refreshTask = null;
	QiantuDbHelper dataManager;
	/**
	 * Receives the what codes that sendHandlerMessage posts, including the upload results.
	 */
	Handler talkHandler = new TalkHandler(this);
	private ImageLoader chatHelper;
	MapView mapView = null;
	public BMapManager mapManager = null;
	public String locationText = "";
	LocationListener locationListener = null;
	private CustomDialog customDialog = null;
	private ActivateChatDialog activateChatDialog = null;
	private AddFriendDialog addFriendDialog = null;
	private RegionMismatchDialog regionMismatchDialog = null;
	private NonTownsmanCallDialog nonTownsmanCallDialog = null;

	BroadcastReceiver talkReceiver = new PushMessageReceiver(this);

	/**
	 * Clears panelShown together with hiding both panels, so the next back press in onKeyDown
	 * falls through to the default handling.
	 */
	void hideExpressionPanel() {
		panelShown = false;
		emojiPanel.setVisibility(View.GONE);
		panelLayout.setVisibility(View.GONE);
	}

	/**
	 * Needs the CALL_PHONE permission for ACTION_CALL. The number is taken as it stands from
	 * partner.getPhone() and prefixed with "tel:".
	 */
	void callTownsman() {
		String phone = partner.getPhone();
		partner.getUserId();
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_CALL);
		Log.i("zhongshanqun", "townsman phone: " + phone);
		intent.setData(Uri.parse("tel:" + phone));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Sends a multipart/form-data POST with a "username" text part and a "file" part marked
	 * image/pjpeg. It returns the response body if the status is 200, and an empty string for any
	 * other status. I/O errors propagate to the caller, but the connection is still disconnected
	 * in the outer finally block.
	 */
	public static String uploadImage(String username, File file)
			throws IOException {
		// A random UUID serves as the boundary, so it is very unlikely to occur inside the image
		// bytes.
		String BOUNDARY = UUID.randomUUID().toString();
		String PREFIX = "--", LINEND = "\r\n";
		String MULTIPART_FROM_DATA = "multipart/form-data";
		URL uri = new URL("http://upload.example:9191/qtsa//file/uploadImg.do");
		HttpURLConnection conn = (HttpURLConnection) uri.openConnection();
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", MULTIPART_FROM_DATA
				+ "; boundary=" + BOUNDARY);

		StringBuilder sb = new StringBuilder();
		sb.append(PREFIX);
		sb.append(BOUNDARY);
		sb.append(LINEND);
		sb.append("Content-Disposition: form-data; name=\"username\""
				+ LINEND);
		sb.append(LINEND);
		sb.append(username + LINEND);

		sb.append(PREFIX);
		sb.append(BOUNDARY);
		sb.append(LINEND);
		sb.append("Content-Disposition: form-data; name=\"file\"; filename=\""
				+ file.getName() + "\"" + LINEND);
		sb.append("Content-Type: image/pjpeg" + LINEND);
		sb.append(LINEND);
		byte[] data = sb.toString().getBytes("UTF-8");
		// The closing delimiter starts with CRLF, which ends the file part, and the trailing "--"
		// marks the end of the body.
		byte[] end_data = ("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8");
		// The length is the preamble bytes plus the raw file size plus the closing bytes. For
		// example, 180 + 20000 + 42 gives 20222. The file must not change between this line and
		// the copy loop, or the declared length will be wrong.
		conn.setRequestProperty("Content-Length",
				String.valueOf(data.length + file.length() + end_data.length));

		conn.setRequestProperty("HOST", "upload.example");
		conn.setDoOutput(true);

		StringBuilder stringBuilder = new StringBuilder();
		try {
			OutputStream outputStream = conn.getOutputStream();
			try {
				InputStream fileInput = new FileInputStream(file);
				try {
					outputStream.write(data);
					int len = 0;
					byte[] bytes = new byte[1024];
					// Copies the file in 1 KB chunks and writes only len bytes each time, so the
					// last partial chunk adds no stale bytes.
					while ((len = fileInput.read(bytes)) != -1) {
						outputStream.write(bytes, 0, len);
					}
				} finally {
					fileInput.close();
				}

				outputStream.write(end_data);
			} finally {
				outputStream.close();
			}

			if (conn.getResponseCode() == 200) {
				InputStream inputStream = conn.getInputStream();
				try {
					int c;
					// Reads one byte at a time and casts each to char, so multi-byte UTF-8 in the
					// response is split into separate single-byte characters.
					while ((c = inputStream.read()) != -1) {
						stringBuilder.append((char) c);
					}
				} finally {
					inputStream.close();
				}
			}
		} finally {
			conn.disconnect();
		}
		return stringBuilder.toString();
	}

	/**
	 * The checks run in order. An invitation sends at once, even with an empty input. Otherwise
	 * non-blank text goes through RequestHotChatTask, and failing that, a non-empty pictureUrl
	 * goes through SendMessageTask. Only when all of these fail does the user see the
	 * empty-message toast.
	 */
	final void sendMessage() {
		if (CommonUtil.isNetworkConnected(context)) {
			if (inviteChat) {
				// Disables the submit button so that a second tap cannot start a duplicate task
				// while one is running.
				submitButton.setClickable(false);
				new RequestHotChatTask(this).execute(new String[0]);
			} else if (!messageInput.getText().toString().trim().equals("")) {
				submitButton.setClickable(false);
				new RequestHotChatTask(this).execute(new String[0]);
			} else if (!pictureUrl.equals("")) {
				submitButton.setClickable(false);
				// Five placeholder arguments: empty text and four "0" values.
				new SendMessageTask(this).execute("", 0 + "", 0 + "", 0 + "",
						0 + "");
			} else if (messageInput.getText().toString().trim().equals("")) {
				Toast.makeText(context, "发送消息不能为空", Toast.LENGTH_SHORT).show();
				messageInput.setText("");
			}
		} else {
			CommonUtil.showNoNetworkToast(context);
		}
	}

	/**
	 * Requests a square crop, scaled to 300x300, with return-data true. The result therefore comes
	 * back as a Bitmap in the "data" extra, and onActivityResult handles it as request code 3.
	 */
	private void cropImage(Uri uri) {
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

	/**
	 * Copies each field of the incoming bean into the entry already held at bean.getPosition(), so
	 * the position must be a valid index into talkBeans. The list keeps its own object, and the
	 * adapter is told to redraw.
	 */
	void updateTalkBean(TalkBean bean) {
		int position = bean.getPosition();
		talkBeans.get(position).setChatBasePicture(bean.getChatBasePicture());
		talkBeans.get(position).setChatContent(bean.getChatContent());
		talkBeans.get(position).setChatId(bean.getChatId());
		talkBeans.get(position).setChatPicture(bean.getChatPicture());
		talkBeans.get(position).setChatTime(bean.getChatTime());
		talkBeans.get(position).setCurrentAddress(bean.getCurrentAddress());
		talkBeans.get(position).setGuestUserId(bean.getGuestUserId());
		talkBeans.get(position).setIsSend(bean.getIsSend());
		talkBeans.get(position).setIssRead(bean.getIssRead());
		talkBeans.get(position).setIssSha(bean.getIssSha());
		talkBeans.get(position).setMsg(bean.getMsg());
		talkBeans.get(position).setSenderId(bean.getSenderId());
		chatAdapter.notifyDataSetChanged();
	}

	void sendHandlerMessage(int what) {
		Message message = new Message();
		message.what = what;
		talkHandler.sendMessage(message);
	}

	/**
	 * Only sets the flag to true; nothing shown here clears it.
	 */
	void markSending() {
		isSending = true;
	}

	/**
	 * Deletes backwards from the cursor, not from the end of the text. Nothing happens when the
	 * text is blank or the cursor is at 0.
	 */
	void deleteInputChar() {
		String text = messageInput.getText().toString();
		int cursor = messageInput.getSelectionStart();
		if (!text.trim().equals("") && cursor > 0) {
			// expression codes such as f012 or f105 are removed as a whole
			if (text.substring(0, cursor).matches(".*(f0\\d{2}|f10\\d)$")) {
				Editable editable = messageInput.getText();
				// Emoji codes are four characters long. For "hi f012" with the cursor at 7, the
				// range 3 to 7 is deleted, which leaves "hi ".
				int start = messageInput.getSelectionStart() - 4;
				editable.delete(start, messageInput.getSelectionStart());
			} else {
				Editable editable = messageInput.getText();
				int start = messageInput.getSelectionStart() - 1;
				editable.delete(start, messageInput.getSelectionStart());
			}
		}
	}

	/**
	 * Static entry points that let the helper classes call the instance methods.
	 */
	static void deleteLastEmoji(TalkTureActivity activity) {
		activity.deleteInputChar();
	}

	static void handleUploadResult(TalkTureActivity activity, int what) {
		activity.sendHandlerMessage(what);
	}

	static void hideEmojiPanel(TalkTureActivity activity) {
		activity.hideExpressionPanel();
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Codes 1 and 2 feed cropImage. Code 3 receives the cropped bitmap. Code 4 inserts an
		// image into the input field.
		switch (requestCode) {
		case 1:
			// A gallery pick returns its content URI in data, and that URI is cropped directly.
			if (data != null) {
				Uri uri = data.getData();
				cropImage(uri);
			}
			break;
		case 2:
			// A camera capture returns no URI here, so the file named by photoName under external
			// storage is cropped instead.
			if (resultCode == RESULT_OK) {
				Uri uri = Uri.fromFile(new File(Environment
						.getExternalStorageDirectory()
						+ "/"
						+ photoName));
				cropImage(uri);
			}
			break;
		case 3:
			if (data != null) {
				try {
					Bundle extras = data.getExtras();
					if (extras != null && extras.getParcelable("data") != null) {
						// The cropped bitmap is written as a JPEG at quality 60 to a fixed DCIM
						// path, so each new crop overwrites the one before.
						Bitmap bitmap = (Bitmap) extras.getParcelable("data");
						File file = new File("/sdcard/DCIM/" + "photo"
								+ ".jpeg");
						file.createNewFile();
						FileOutputStream fileOutPut;
						try {
							fileOutPut = new FileOutputStream(file);
						} catch (FileNotFoundException ex2) {
							// The rethrow reaches the outer IOException catch, which prints it and
							// skips the upload.
							throw ex2;
						}
						bitmap.compress(Bitmap.CompressFormat.JPEG, 60,
								fileOutPut);
						try {
							fileOutPut.flush();
						} catch (IOException ex2) {
							ex2.printStackTrace();
						}
						try {
							fileOutPut.close();
						} catch (IOException ex2) {
							ex2.printStackTrace();
						}
						// The loading dialog is created before the thread starts. onPause
						// dismisses it if it is still showing.
						uploadDialog = new LoadingDialog(context,
								findViewById(R.id.talk_content), "正在上传...");
						PhotoUploadThread uploadThread = new PhotoUploadThread(
								this);
						uploadThread.start();
					}
				} catch (IOException ex2) {
					ex2.printStackTrace();
				}
			}
			// Runs even when data is null, so the temporary capture file is removed whatever the
			// crop result.
			new File(Environment.getExternalStorageDirectory() + "/" + photoName).delete();
			break;
		case 4:
			if (data != null) {
				// Reads the fixed phone.jpg from external storage, not anything carried in data.
				String photoDir = Environment.getExternalStorageDirectory()
						+ "/phone.jpg";
				File photoFile = new File(photoDir);
				try {
					String imagePath = photoFile.getAbsolutePath();
					Drawable drawable = Drawable.createFromPath(imagePath);
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
							drawable.getIntrinsicHeight());
					SpannableString message = new SpannableString(
							messageInput.getText().toString());
					ImageSpan span = new ImageSpan(drawable,
							ImageSpan.ALIGN_BASELINE);
					// A span of zero length at the end of the text. Any failure, such as a missing
					// image file, is caught and printed before setText runs, which leaves the
					// input unchanged.
					message.setSpan(span, messageInput.getText().length(),
							messageInput.getText().length(),
							Spanned.SPAN_POINT_MARK_MASK);
					messageInput.setText(message);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.activity_talk);
		// Keeps the keyboard hidden when the screen opens, so the chat list is visible first.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		context = this;
		infoPrefs = getSharedPreferences("information", MODE_PRIVATE);
		infoEditor = infoPrefs.edit();
		vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
		// The partner must be present. Its user id is used below before the null checks further
		// down.
		partner = (Townsman) getIntent().getSerializableExtra("townsMan");
		userSex = context.getSharedPreferences("user_info", MODE_PRIVATE)
				.getString("sex", "1");
		chatHelper = new ImageLoader();
		dataManager = AreaDataSource.getInstance(context);
		chatActive = true;
		String uId = partner.getUserId();
		// Marks the conversation read in both stores before any view is built.
		dataManager.markTalksRead(uId);
		AppDatabase.getInstance(context);
		AppDatabase.clearTalkUnread(context, uId);
		// Five page-indicator dots, one for each emoji grid page.
		int[] tips = new int[]{ R.id.tip1, R.id.tip2, R.id.tip3, R.id.tip4,
				R.id.tip5 };
		dotImages = new ImageView[tips.length];
		for (int tipo = 0; tipo < tips.length; tipo++) {
			dotImages[tipo] = (ImageView) findViewById(tips[tipo]);
		}
		emojiImages = EmojiData.pageOneIcons;
		emojiCodes = EmojiData.pageOneCodes;
		faceImages = EmojiData.pageTwoIcons;
		faceCodes = EmojiData.pageTwoCodes;
		stickerImages = EmojiData.pageThreeIcons;
		stickerCodes = EmojiData.pageThreeCodes;
		giftImages = EmojiData.pageFourIcons;
		giftCodes = EmojiData.pageFourCodes;
		extraImages = EmojiData.pageFiveIcons;
		extraCodes = EmojiData.pageFiveCodes;
		titleText = (TextView) findViewById(R.id.topic_label);
		sendButton = (Button) findViewById(R.id.sender_btn);
		submitButton = (Button) findViewById(R.id.btn_submit);
		voiceButton = (Button) findViewById(R.id.btn_phone);
		backButton = (ImageButton) findViewById(R.id.ibt_back);
		phoneButton = (ImageButton) findViewById(R.id.ibt_roomuser);
		String service = partner.getUserService();
		if ("x".equals(service) || "p".equals(service)) {
			phoneButton.setVisibility(View.INVISIBLE);
		} else {
			phoneButton.setImageResource(R.drawable.ic_talk_offline);
		}
		moreButton = (ImageButton) findViewById(R.id.ibt_more);
		messageInput = (EditText) findViewById(R.id.message);
		messageInput.setOnTouchListener(new TalkTouchListener(this));
		toolbarLayout = (LinearLayout) findViewById(R.id.layout_tool);
		chatList = (ListView) findViewById(R.id.talk_list);
		panelLayout = (LinearLayout) findViewById(R.id.layout_sender);
		emojiPanel = (LinearLayout) findViewById(R.id.linear_emoji);
		bottomLayout = (LinearLayout) findViewById(R.id.layout_bottom);
		albumLayout = (LinearLayout) findViewById(R.id.button_album);
		cameraLayout = (LinearLayout) findViewById(R.id.button_camera);
		locationLayout = (LinearLayout) findViewById(R.id.button_location);
		emojiPager = (ViewPager) findViewById(R.id.page_expression);
		LayoutInflater inflater = LayoutInflater.from(this);
		gridPages = new ArrayList<GridView>();
		// Only the first grid gets an adapter and a click listener here. Grids 2 to 5 are inflated
		// and added to the pager as they stand.
		faceGrid1 = (GridView) inflater.inflate(R.layout.grid1, null);
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (int idx = 0; idx < emojiImages.length; idx++) {
			Map<String, Object> dataMap = new HashMap<String, Object>();
			dataMap.put("image", emojiImages[idx]);
			list.add(dataMap);
		}
		SimpleAdapter faceAdapter = new SimpleAdapter(this, list,
				R.layout.single_expression_cell, new String[] { "image" },
				new int[] { R.id.image });
		faceGrid1.setAdapter(faceAdapter);
		faceGrid1.setOnItemClickListener(new EmojiGridClickListener(this));
		gridPages.add(faceGrid1);
		faceGrid2 = (GridView) inflater.inflate(R.layout.grid2, null);
		gridPages.add(faceGrid2);
		faceGrid3 = (GridView) inflater.inflate(R.layout.grid3, null);
		gridPages.add(faceGrid3);
		faceGrid4 = (GridView) inflater.inflate(R.layout.grid4, null);
		gridPages.add(faceGrid4);
		faceGrid5 = (GridView) inflater.inflate(R.layout.grid5, null);
		gridPages.add(faceGrid5);
		System.out.println("GridView的长度 = " + gridPages.size());
		ViewPagerAdapter viewpageradapter = new ViewPagerAdapter(this);
		emojiPager.setAdapter(viewpageradapter);
		emojiPager.setOnPageChangeListener(new PagerPageChangeListener(this));
		talkBeans = new ArrayList<TalkBean>();
		chatAdapter = new TalkAdapter2(this, talkBeans, chatList);
		chatList.setAdapter(chatAdapter);
		chatList.setOnItemClickListener(new TalkItemClickListener(this));
		boolean bool1 = partner != null;
		boolean bool2 = partner.getUserId() != null;
		if (bool1 & bool2) {
			TalkHistoryLoader loader = new TalkHistoryLoader(this);
			loader.loadHistory();
			// A non-empty remark takes priority over the nickname as the title.
			if (!"".equals(partner.getRemark())) {
				titleText.setText(partner.getRemark());
			} else {
				titleText.setText(partner.getNickname());
			}
			talkPicPath = partner.getPicPath();
			talkPicPath = CommonCTQT.normalizePicPath(talkPicPath);
			talkSex = partner.getSex();
			talkUserId = partner.getUserId();
			talkNickname = partner.getNickname();
		}
		if ("p".equals(partner.getUserService())) {
			moreButton.setVisibility(View.GONE);
		} else {
			moreButton.setVisibility(View.VISIBLE);
		}
		currentUserId = context.getSharedPreferences("user_info", MODE_PRIVATE)
				.getString("userId", "");
		// A missing user id falls back to "0", so later use never sees an empty id.
		if (currentUserId.equals("")) {
			currentUserId = "0";
		}
		customDialog = new CustomDialog(context, partner);
		activateChatDialog = new ActivateChatDialog(context, partner);
		regionMismatchDialog = new RegionMismatchDialog(context, partner);
		nonTownsmanCallDialog = new NonTownsmanCallDialog(context, partner);
		addFriendDialog = new AddFriendDialog(context, uId);
		chatAdapter.setTalkActionListener(new TalkItemMenuClickListener(this));
		sendButton.setOnClickListener(new ExpandPanelClickListener(this));
		phoneButton.setOnClickListener(new OpenGroupClickListener(this));
		bottomLayout.setOnClickListener(new HidePanelClickListener(this));
		albumLayout.setOnClickListener(new CameraCaptureClickListener(this));
		cameraLayout.setOnClickListener(new PickImageListener(this));
		locationLayout.setOnClickListener(new LocationPickListener(this));
		submitButton.setOnClickListener(new TalkRefreshListener(this));
		voiceButton.setOnClickListener(new LoadMoreListener(this));
		backButton.setOnClickListener(new FinishClickListener2(this));
		moreButton.setOnClickListener(new TalkActionClickListener(this));
		addFriendDialog.setListener(new RelationSelectCallback(this));
		// The receiver stays registered until onDestroy unregisters it.
		IntentFilter filter = new IntentFilter("teltetia.qt.activity.action.talk");
		registerReceiver(talkReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		refreshTimer.cancel();
		unregisterReceiver(talkReceiver);
		// Pairs with onResume, which stores the partner's id under the same key. Other code can
		// read that key to tell whether this chat screen is open.
		infoEditor.putString("ontalkpage", "notontalkpage");
		infoEditor.commit();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		// A first back press while the panel is shown only collapses the panel and consumes the
		// event. Key repeats and presses with the panel closed go to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			if (panelShown) {
				panelShown = false;
				panelLayout.setVisibility(View.GONE);
				emojiPanel.setVisibility(View.GONE);
				flag = true;
			}
		}
		if (!flag) {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Dismisses the upload dialog when the screen leaves the foreground, so it is not left
		// attached to a paused window.
		CommonCTQT.dismissQuietly(uploadDialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Written on each resume, which reflects the partner currently held in talkUserId.
		infoEditor.putString("ontalkpage", talkUserId);
		infoEditor.commit();
		if (pendingSend) {
			new SendMessageTask(this).execute("", 0 + "", 0 + "", 0 + "",
					0 + "");
		}
		Intent intent = getIntent();
		// Invitation or phone-chat extras trigger an automatic send only while isAgreePhoneChat
		// reports false for this partner. Because the same intent is read on every resume, a later
		// resume can send again.
		boolean agree = CommonCTQT.isAgreePhoneChat(context, talkUserId);
		if (!agree) {
			inviteChat = intent.getBooleanExtra("invitechat", false);
			agreePhoneChat = intent.getBooleanExtra("agreephonechat", false);

			if (inviteChat || agreePhoneChat) {
				sendMessage();
			}
		}
	}
}
