/*
 * Drives a group chat screen. It loads chat entries into a list, takes typed text and emoji codes,
 * and lets the user add a camera photo, a gallery picture or a map location. onCreate looks up
 * every view, builds the first emoji grid, and connects many small listener, loader and task
 * classes that share this activity's package-visible fields as state. Pictures pass through
 * onActivityResult: a picked or camera image goes to the system crop screen, and the cropped
 * bitmap is saved as a JPEG and handed to an upload thread while a loading dialog shows. A
 * broadcast receiver is registered in onCreate and removed in onDestroy.
 */
package teltetia.qt.activity;

import android.text.Spanned;
import android.view.WindowManager;
import android.content.Context;
import android.view.View;
import android.app.Activity;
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
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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

import teltetia.qt.adapter.TalkAdapter;
import teltetia.qt.bean.TalkBean;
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
import teltetia.qt.R;

/**
 * 老乡群聊界面
 */
public class GroupTalkTureActivity extends MapActivity {
    public static String lastInputText = "";
    /**
     * Checked on every onResume; while true, each resume starts a SendTalkTask.
     */
    public static Boolean needRefresh = Boolean.valueOf(false);
    /**
     * Static, so one value is shared by every instance; it is set to true in onCreate.
     */
    public static boolean isForeground = false;
    public static String lastImagePath = "";
    public static String lastAudioPath = "";
    /**
     * Copied from the user_info preferences in onCreate, and empty when no sex is stored there.
     */
    public static String userSex = "";
    private ImageButton leftButton;
    ImageButton rightButton;
    EditText inputEdit;
    private LinearLayout bottomBar;
    TalkAdapter talkAdapter;
    LinearLayout emojiContainer;
    private LinearLayout cameraBar;
    private LinearLayout photoBar;
    private LinearLayout mapBar;
    BottomMenu emojiPanel;
    LoadingDialog uploadDialog;
    private LinearLayout voiceBar;
    /**
     * Icon resource ids and code strings for the five emoji pages, taken from EmojiData in
     * onCreate.
     */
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
    private ViewPager emojiPager;
    ArrayList<GridView> emojiPages;
    private GridView emojiGrid1;
    GridView emojiGrid2;
    GridView emojiGrid3;
    GridView emojiGrid4;
    GridView emojiGrid5;
    /**
     * Five microphone images, looked up in the same order as their ids in onCreate.
     */
    ImageView[] micIcons;
    LinearLayout recordPanel;
    private SharedPreferences infoPreferences;
    /**
     * Group id from CommonUtil, used in onCreate to mark this group's stored talks as read.
     */
    public String groupTag;
    ChatDbHelper chatStore;
    public SharedPreferences userPreferences;
    Activity activity;
    private TextView titleView;
    ListView talkListView;
    private ImageLoader chatSession;
    private Button titleButton;
    Button sendButton;
    private Button cancelButton;
    String pictureUrl = "";
    int pageIndex = 1;
    String mapLng = "";
    String mapLat = "";
    String locationText = "";
    /**
     * Backing list of talkAdapter. It is created in onCreate, so it is null before that and
     * anything that indexes it, such as updateTalk, must run later.
     */
    List<TalkBean> talkList = null;
    List<TalkBean> pendingTalks = new ArrayList();
    boolean isSending = false;
    /**
     * True while the emoji or record panel is open. onKeyDown reads it to decide whether back
     * closes the panels or goes to default handling.
     */
    boolean isEmojiShown = false;
    boolean sendingPicture = false;
    String photoName = "";
    String defaultPhotoName = "phone.jpg";
    String userId = "";
    private Vibrator vibrator = null;
    /**
     * Cancelled in onDestroy, which discards any tasks still scheduled on it.
     */
    private Timer timer = new Timer();
    private TimerTask timerTask = null;
    /**
     * The target of sendHandlerMessage.
     */
    Handler uiHandler = new GroupTalkHandler(this);
    MapView mapView = null;
    public BMapManager mapManager = null;
    public String mapKey = "";
    LocationListener locationListener = null;
    /**
     * Registered in onCreate for the group chat action and unregistered in onDestroy.
     */
    BroadcastReceiver messageReceiver = new RefreshBroadcastReceiver(this);

    /**
     * Both panels are hidden together so neither stays visible while isEmojiShown
     * is false.
     */
    void hideEmojiPanel() {
        this.isEmojiShown = false;
        this.recordPanel.setVisibility(View.GONE);
        this.emojiContainer.setVisibility(View.GONE);
    }

    /**
     * Sends paramFile to the upload endpoint as a multipart/form-data POST with two parts: a
     * username text field and the file typed as image/pjpeg. It returns the response body as a
     * string, or an empty string when the status is not 200. IOExceptions from the connection or
     * the file propagate to the caller.
     */
    public static String uploadImage(String paramString, File paramFile)
            throws IOException {
        // The boundary is a random UUID, which keeps it distinct from the fixed header text around
        // it.
        String str = UUID.randomUUID().toString();
        StringBuilder localStringBuilder = new StringBuilder();
        // Opening boundary, the username part, a second boundary, then the file part's headers
        // ending in a blank line. The raw file bytes follow immediately after.
        byte[] arrayOfByte1 = ("--" + str + "\r\n" + "Content-Disposition: form-data; name=\"username\"\r\n\r\n" + paramString + "\r\n" + "--"
                + str
                + "\r\n"
                + "Content-Disposition: form-data; name=\"file\"; filename=\""
                + paramFile.getName() + "\"\r\n"
                + "Content-Type: image/pjpeg\r\n\r\n").getBytes("UTF-8");

        // Closing delimiter: the boundary followed by "--" marks the end of the body. With a
        // 36-character UUID it is 44 bytes.
        byte[] arrayOfByte2 = ("\r\n--" + str + "--\r\n").getBytes("UTF-8");
        HttpURLConnection localHttpURLConnection = (HttpURLConnection) new URL(
                "http://upload.example:9191/qtsa//file/uploadImg.do")
                .openConnection();
        localHttpURLConnection.setRequestMethod("POST");

        localHttpURLConnection.setRequestProperty("Content-Type",
                "multipart/form-data; boundary=" + str);

        // The declared length is header bytes + file size + closing bytes. For example, 250 +
        // 30000 + 44 = 30294. It must match exactly what is written below.
        localHttpURLConnection.setRequestProperty(
                "Content-Length",
                String.valueOf(arrayOfByte1.length + paramFile.length()
                        + arrayOfByte2.length));

        localHttpURLConnection.setRequestProperty("HOST", "upload.example");
        localHttpURLConnection.setDoOutput(true);

        OutputStream localOutputStream = null;
        FileInputStream localFileInputStream = null;
        InputStream localInputStream = null;
        try {
        localOutputStream = localHttpURLConnection.getOutputStream();
        localFileInputStream = new FileInputStream(paramFile);
        localOutputStream.write(arrayOfByte1);
        // Copies the file in 1024-byte chunks and writes only the i bytes actually read, so the
        // last partial chunk is not padded.
        while (true) {
            byte[] arrayOfByte3 = new byte[1024];
            int i = localFileInputStream.read(arrayOfByte3);
            if (i == -1)
                break;
            localOutputStream.write(arrayOfByte3, 0, i);
        }
        localOutputStream.write(arrayOfByte2);
        // Reading the response code completes the request. Any status other than 200 leaves the
        // builder empty.
        if (localHttpURLConnection.getResponseCode() == 200) {
            localInputStream = localHttpURLConnection
                    .getInputStream();
            while (true) {
                int j = localInputStream.read();
                if (j == -1) {
                    break;
                }
                // Each byte read is appended as one char.
                localStringBuilder.append((char) j);
            }
        }

        } finally {
            // The streams are closed in the finally block even when a write or read throws, and
            // the connection is then disconnected.
            if (localInputStream != null)
                localInputStream.close();
            if (localFileInputStream != null)
                localFileInputStream.close();
            if (localOutputStream != null)
                localOutputStream.close();
            localHttpURLConnection.disconnect();
        }
        return localStringBuilder.toString();
    }

    /**
     * Asks the system crop activity for a square 300x300 crop, with the bitmap returned in the
     * result extras. The result comes back to onActivityResult with request code 3.
     */
    private void cropImage(Uri paramUri) {
        Intent localIntent = new Intent("com.android.camera.action.CROP");
        localIntent.setDataAndType(paramUri, "image/*");
        localIntent.putExtra("crop", "true");
        localIntent.putExtra("aspectX", 1);
        localIntent.putExtra("aspectY", 1);
        localIntent.putExtra("outputX", 300);
        localIntent.putExtra("outputY", 300);
        localIntent.putExtra("return-data", true);
        startActivityForResult(localIntent, 3);
    }

    /**
     * Copies each listed field from talkBean into the existing entry at talkBean's position
     * instead of replacing the object, then refreshes the adapter. The position must be a valid
     * index in talkList.
     */
    void updateTalk(TalkBean talkBean) {
        int position = talkBean.getPosition();
        this.talkList.get(position).setChatBasePicture(talkBean.getChatBasePicture());
        this.talkList.get(position).setChatContent(talkBean.getChatContent());
        this.talkList.get(position).setChatId(talkBean.getChatId());
        this.talkList.get(position).setChatPicture(talkBean.getChatPicture());
        this.talkList.get(position).setChatTime(talkBean.getChatTime());
        this.talkList.get(position).setCurrentAddress(talkBean.getCurrentAddress());
        this.talkList.get(position).setGuestUserId(talkBean.getGuestUserId());
        this.talkList.get(position).setIsSend(talkBean.getIsSend());
        this.talkList.get(position).setIssRead(talkBean.getIssRead());
        this.talkList.get(position).setIssSha(talkBean.getIssSha());
        this.talkList.get(position).setMsg(talkBean.getMsg());
        this.talkList.get(position).setSenderId(talkBean.getSenderId());
        this.talkAdapter.notifyDataSetChanged();
    }

    /**
     * Wraps only a what code; the message is delivered to uiHandler.
     */
    void sendHandlerMessage(int what) {
        Message localMessage = new Message();
        localMessage.what = what;
        this.uiHandler.sendMessage(localMessage);
    }

    void markSending() {
        this.isSending = true;
    }

    /**
     * Does nothing when the text is empty or only whitespace, or the cursor is at the start.
     */
    void deleteEmoji() {
        String str = this.inputEdit.getText().toString();
        int cursor = this.inputEdit.getSelectionStart();
        if (!str.trim().equals("") && cursor > 0) {
            // 以表情代码 (f000-f109) 结尾时一次删除4个字符
            if (str.substring(0, cursor).matches(".*(f0\\d{2}|f10\\d)$")) {
                Editable localEditable = this.inputEdit.getText();
                // Example: text "abf012" with the cursor at 6 ends in a code, so indices 2 to 6
                // ("f012") are deleted. Text "abc" with the cursor at 3 deletes only "c".
                int start = this.inputEdit.getSelectionStart() - 4;
                localEditable.delete(start, this.inputEdit.getSelectionStart());
            } else {
                Editable localEditable = this.inputEdit.getText();
                int start = this.inputEdit.getSelectionStart() - 1;
                localEditable.delete(start, this.inputEdit.getSelectionStart());
            }
        }
    }

    /**
     * Required by the map base class; this screen shows no route.
     */
    protected boolean isRouteDisplayed() {
        return false;
    }

    /**
     * Request codes chain together. Code 1 (picked image) and code 2 (camera shot saved as
     * photoName on external storage) both lead to cropImage, whose result arrives as code 3. Code
     * 3 saves the crop and starts the upload. Code 4 shows phone.jpg as an image span in the input
     * box.
     */
    protected void onActivityResult(int paramInt1, int paramInt2,
                                    Intent paramIntent) {
        FileOutputStream os;
        switch (paramInt1) {
            case 1:
                // Code 1 checks only that data came back, not the result code.
                if (paramIntent != null) {
                    cropImage(paramIntent.getData());
                }
                break;
            case 2:
                // The camera result carries no image data, so the photo is read from the file
                // named by photoName.
                if (paramInt2 == RESULT_OK) {
                    cropImage(Uri.fromFile(new File(Environment
                            .getExternalStorageDirectory() + "/" + photoName)));
                }
                break;
            case 3:
                if (paramIntent != null)
                    try {
                        Bundle localBundle = paramIntent.getExtras();
                        // The crop screen returns the bitmap under the "data" extra because
                        // cropImage set return-data to true.
                        if (localBundle != null && localBundle.getParcelable("data") != null) {
                            Bitmap localBitmap = (Bitmap) localBundle
                                    .getParcelable("data");
                            File localFile = new File("/sdcard/DCIM/photo"
                                    + ".jpeg");
                            localFile.createNewFile();
                            os = null;
                            try {
                                os = new FileOutputStream(localFile);
                            } catch (FileNotFoundException localFileNotFoundException) {
                                localFileNotFoundException.printStackTrace();
                            }
                            if (os != null) {
                            // Written as JPEG at quality 60 into the fixed photo file.
                            localBitmap.compress(Bitmap.CompressFormat.JPEG, 60,
                                    os);
                            try {
                                os.flush();
                            } catch (IOException localIOException1) {
                                localIOException1.printStackTrace();
                            }
                            try {
                                os.close();
                            } catch (IOException localIOException2) {
                                localIOException2.printStackTrace();
                            }
                            // The dialog is created before the upload thread starts, so the thread
                            // and onPause can both reach it through uploadDialog.
                            this.uploadDialog = new LoadingDialog(this.activity,
                                    findViewById(R.id.group_talk_layout),
                                    "正在上传...");
                            new PhotoUploadThread2(this).start();
                            }
                        }
                    } catch (IOException localIOException3) {
                        localIOException3.printStackTrace();
                    }
                // The camera's photoName file is deleted after every crop result, whether or not
                // an upload started.
                new File(
                        Environment.getExternalStorageDirectory() + "/"
                                + photoName).delete();
                break;
            case 4:
                if (paramIntent != null)
                    try {
                        // Loads phone.jpg at its natural width and height and spans it over the
                        // whole text. Any exception is printed and the input box is left
                        // unchanged.
                        Drawable localDrawable = Drawable
                                .createFromPath(new File(Environment
                                        .getExternalStorageDirectory()
                                        + "/phone.jpg").getAbsolutePath());
                        localDrawable.setBounds(0, 0,
                                localDrawable.getIntrinsicWidth(),
                                localDrawable.getIntrinsicHeight());
                        SpannableString localSpannableString = new SpannableString(
                                getText(R.id.edit_message).toString());
                        ImageSpan localImageSpan = new ImageSpan(localDrawable,
                                ImageSpan.ALIGN_BASELINE);
                        localSpannableString.setSpan(
                                localImageSpan,
                                0,
                                getText(R.id.edit_message).length(), Spanned.SPAN_POINT_MARK_MASK);
                        this.inputEdit.setText(localSpannableString);
                    } catch (Exception localException) {
                        localException.printStackTrace();
                    }
        }
        super.onActivityResult(paramInt1, paramInt2, paramIntent);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onError(this);
        setContentView(R.layout.group_talk_ture);
        // The keyboard stays closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Set early because the helper objects created below receive this instance and may read
        // activity.
        this.activity = this;
        this.infoPreferences = getSharedPreferences("information", Context.MODE_PRIVATE);
        this.vibrator = ((Vibrator) getSystemService("vibrator"));
        this.userPreferences = this.activity.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        userSex = this.userPreferences.getString("sex", "");
        this.chatSession = new ImageLoader();
        this.chatStore = AreaDataSource.getDbHelper(this.activity);
        isForeground = true;
        this.groupTag = CommonUtil.getPrefixedGroupId(this.activity);
        // Stored talks of this group are marked read for the current user before the list is
        // loaded.
        this.chatStore.markGroupTalksRead(this.groupTag,
                new ApiClient2(this.activity).getUserId());
        AppDatabase.getInstance(this.activity);
        AppDatabase.clearGroupTalkUnread(this.activity, "0");

        // micIcons[i] is filled from the i-th id, so the icon order follows this array.
        int[] arrayOfInt1 = {R.id.groupchat_mic_icon1, R.id.groupchat_mic_icon2, R.id.groupchat_mic_icon3, R.id.groupchat_mic_icon4, R.id.groupchat_mic_icon5};
        this.micIcons = new ImageView[arrayOfInt1.length];
        for (int i = 0; i < arrayOfInt1.length; i++) {
            this.micIcons[i] = ((ImageView) findViewById(arrayOfInt1[i]));
        }
        this.emojiIds1 = EmojiData.pageOneIcons;
        this.emojiNames1 = EmojiData.pageOneCodes;
        this.emojiIds2 = EmojiData.pageTwoIcons;
        this.emojiNames2 = EmojiData.pageTwoCodes;
        this.emojiIds3 = EmojiData.pageThreeIcons;
        this.emojiNames3 = EmojiData.pageThreeCodes;
        this.emojiIds4 = EmojiData.pageFourIcons;
        this.emojiNames4 = EmojiData.pageFourCodes;
        this.emojiIds5 = EmojiData.pageFiveIcons;
        this.emojiNames5 = EmojiData.pageFiveCodes;

        this.titleView = ((TextView) findViewById(R.id.cm_title_text));
        this.titleView.setText("老乡群聊");
        this.titleButton = ((Button) findViewById(R.id.cm_title_list));
        this.sendButton = ((Button) findViewById(R.id.group_talk_btn_send));
        this.cancelButton = ((Button) findViewById(R.id.group_talk_btn_cancel));
        this.leftButton = ((ImageButton) findViewById(R.id.cm_title_left_img_bt));

        this.rightButton = ((ImageButton) findViewById(R.id.cm_title_right_img_bt));
        if (CommonCTQT.isHideGroupMessage(this.activity))
            this.rightButton.setImageResource(R.drawable.icon_info_hide);
        else {
            this.rightButton.setImageResource(R.drawable.icon_info_show);
        }

        this.inputEdit = ((EditText) findViewById(R.id.group_talk_edit_message));
        this.inputEdit.setOnTouchListener(new HideKeyboardTouchListener(this));

        this.bottomBar = ((LinearLayout) findViewById(R.id.group_talk_bottom_bar));

        this.talkListView = ((ListView) findViewById(R.id.group_talk_list));

        this.emojiContainer = ((LinearLayout) findViewById(R.id.group_talk_emoji_panel));

        this.recordPanel = ((LinearLayout) findViewById(R.id.groupchat_record_panel));
        this.voiceBar = ((LinearLayout) findViewById(R.id.group_talk_bar_voice));

        this.cameraBar = ((LinearLayout) findViewById(R.id.group_talk_bar_camera));

        this.photoBar = ((LinearLayout) findViewById(R.id.group_talk_bar_photo));
        this.mapBar = ((LinearLayout) findViewById(R.id.group_talk_bar_map));
        this.emojiPager = ((ViewPager) findViewById(R.id.group_talk_emoji_pager));

        LayoutInflater localLayoutInflater = LayoutInflater.from(this);
        this.emojiPages = new ArrayList();

        this.emojiGrid1 = ((GridView) localLayoutInflater.inflate(R.layout.talk_emoji_page1, null));
        List localObject1 = new ArrayList();
        for (int i = 0; i < this.emojiIds1.length; i++) {
            // Each row map holds one "image" key with a drawable id, which SimpleAdapter binds
            // into talk_emoji_image.
            Map localObject2 = new HashMap();
            ((Map) localObject2).put("image", Integer.valueOf(this.emojiIds1[i]));
            ((List) localObject1).add(localObject2);
        }
        SimpleAdapter localSimpleAdapter = new SimpleAdapter(this, (List) localObject1,
                R.layout.talk_emoji_item, new String[]{"image"},
                new int[]{R.id.talk_emoji_image});
        this.emojiGrid1.setAdapter(localSimpleAdapter);
        this.emojiGrid1
                .setOnItemClickListener(new EmojiItemClickListener(this));
        this.emojiPages.add(this.emojiGrid1);

        this.emojiGrid2 = ((GridView) localLayoutInflater.inflate(R.layout.talk_emoji_page2, null));
        this.emojiPages.add(this.emojiGrid2);
        this.emojiGrid3 = ((GridView) localLayoutInflater.inflate(R.layout.talk_emoji_page3, null));
        this.emojiPages.add(this.emojiGrid3);
        this.emojiGrid4 = ((GridView) localLayoutInflater.inflate(R.layout.talk_emoji_page4, null));
        this.emojiPages.add(this.emojiGrid4);
        this.emojiGrid5 = ((GridView) localLayoutInflater.inflate(R.layout.talk_emoji_page5, null));
        this.emojiPages.add(this.emojiGrid5);

        System.out.println("GridView的长度 = " + this.emojiPages.size());
        EmojiPagerAdapter localEmojiPagerAdapter = new EmojiPagerAdapter(this);
        this.emojiPager.setAdapter(localEmojiPagerAdapter);
        this.emojiPager.setOnPageChangeListener(new EmojiPageListener(this));

        // talkList must exist before the adapter is built on it and TalkLoader fills it.
        this.talkList = new ArrayList();

        this.talkAdapter = new TalkAdapter(this, this.talkList, this.talkListView);
        this.talkListView.setAdapter(this.talkAdapter);
        this.talkListView.setOnItemClickListener(new GroupTalkItemClickListener(
                this));
        new TalkLoader(this).loadTalks();
        // userId is still empty when loadTalks runs above; it is only read from preferences here.
        this.userId = this.userPreferences.getString("userId", "");
        // An empty stored id falls back to "0".
        if (this.userId.equals("")) {
            this.userId = "0";
        }
        this.talkAdapter
                .setActionListener(new TalkBeanActionListener(this));

        this.titleButton
                .setOnClickListener(new EmojiToggleClickListener(this));

        this.voiceBar.setOnClickListener(new HidePanelClickListener2(this));
        this.cameraBar.setOnClickListener(new CameraClickListener(this));
        this.photoBar.setOnClickListener(new PickImageListener2(this));
        this.mapBar.setOnClickListener(new LocationPickClickListener(this));

        this.sendButton.setOnClickListener(new SendMessageClickListener(this));
        this.cancelButton.setOnClickListener(new LoadMoreClickListener(this));

        this.leftButton.setOnClickListener(new CloseClickListener4(this));
        this.rightButton.setOnClickListener(new ShareDialogClickListener(this));

        // Receives the group chat broadcast action; onDestroy unregisters the same receiver.
        IntentFilter localIntentFilter = new IntentFilter(
                "teltetia.qt.activity.action.groupchat");
        registerReceiver(this.messageReceiver, localIntentFilter);
    }

    /**
     * Undoes onCreate and onResume: removes the receiver, cancels the timer and clears the
     * group-page flag.
     */
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.messageReceiver);
        this.timer.cancel();
        CommonCTQT.setGroupPage(this.activity, false);
    }

    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        boolean i = true;
        // The first back press with the emoji panel open only closes the panels
        // and consumes the event. Repeats and other keys go to default handling.
        if ((paramInt == KeyEvent.KEYCODE_BACK) && (paramKeyEvent.getRepeatCount() == 0)
                && (this.isEmojiShown)) {
            this.isEmojiShown = false;
            this.emojiContainer.setVisibility(View.GONE);
            this.recordPanel.setVisibility(View.GONE);
        } else {
            i = super.onKeyDown(paramInt, paramKeyEvent);
        }
        return i;

    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Dismissing the upload dialog here keeps it from outliving the visible screen.
        CommonCTQT.dismissQuietly(this.uploadDialog);
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Marks the group page as showing; onDestroy sets it back to false.
        CommonCTQT.setGroupPage(this.activity, true);
        // Each resume while needRefresh is true starts a SendTalkTask with an empty first argument
        // and four "0" arguments.
        if (needRefresh.booleanValue())
            new SendTalkTask(this).execute(new String[]{"", "0", "0",
                    "0", "0"});
    }

}
