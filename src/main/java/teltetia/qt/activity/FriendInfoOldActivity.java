package teltetia.qt.activity;

import android.view.View;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.ImageLoader;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.view.ActivateChatDialog;
import teltetia.qt.view.CancelFriendDialog;
import teltetia.qt.view.CustomDialog;
import teltetia.qt.view.FriendVerifyDialog;
import teltetia.qt.view.LoadingDialog;
import teltetia.qt.view.MyImageView;
import teltetia.qt.view.RegionMismatchDialog;

/**
 * Older profile layout for the "townsMan" extra; binding happens once in onCreate, with no rebind
 * on a new intent.
 */
public class FriendInfoOldActivity extends Activity
{
	private ImageButton backButton;
	private ImageButton moreButton;

	Context context;
	private LinearLayout genderLayout;
	RelativeLayout remarkLayout;
	private TextView tagView;
	private TextView distanceView;
	private TextView birthdayView;

	private TextView hometownView, liveAddressView, categoryView,
			nicknameView;

	private TextView constellationView;
	private TextView ageView;
	Button friendButton;
	private Button addFriendButton;
	private LoadingDialog loadingDialog;
	private TextView titleView;
	private TextView onlineView;
	MyImageView avatarView;
	Townsman townsman;
	private ImageView genderIcon;
	private String pendingUserId = "";
	private String pendingRemark = "";
	private String pendingNote = "";
	private boolean isBusy = false;

	CustomDialog profileMenu = null;
	ActivateChatDialog remarkDialog = null;
	CancelFriendDialog pictureDialog = null;
	RegionMismatchDialog moreDialog = null;
	public static boolean isInfoLoaded = false;
	public static boolean isFriendChecked = false;
	public static boolean isAvatarLoaded = false;
	private ImageLoader imageLoader;
	FriendVerifyDialog imageCache;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MobclickAgent.onError(this);
		this.context = this;

		setContentView(2130903199);

		// The extra must be present; everything below reads from it.
		this.townsman = ((Townsman) getIntent().getSerializableExtra("townsMan"));
		ApiClient2 app = new ApiClient2(this.context);
		app.startDeleteTask(this.townsman.getUserId());

		this.imageLoader = new ImageLoader();

		this.profileMenu = new CustomDialog(this.context, this.townsman);
		this.remarkDialog = new ActivateChatDialog(this.context, this.townsman);
		this.moreDialog = new RegionMismatchDialog(this.context, this.townsman);

		this.pictureDialog = new CancelFriendDialog(this.context,
				this.townsman.getUserId());
		this.imageCache = new FriendVerifyDialog(this.context,
				this.townsman.getUserId());

		this.titleView = ((TextView) findViewById(2131165215));

		this.tagView = ((TextView) findViewById(2131165726));
		this.distanceView = ((TextView) findViewById(2131165643));
		this.birthdayView = ((TextView) findViewById(2131165404));
		this.hometownView = ((TextView) findViewById(2131165408));
		this.liveAddressView = ((TextView) findViewById(2131165412));
		this.categoryView = ((TextView) findViewById(2131165415));
		this.nicknameView = ((TextView) findViewById(2131165197));
		this.birthdayView = ((TextView) findViewById(2131165404));

		this.constellationView = ((TextView) findViewById(2131165728));
		this.ageView = ((TextView) findViewById(2131165642));
		this.genderLayout = ((LinearLayout) findViewById(2131165400));
		this.genderIcon = ((ImageView) findViewById(2131165402));
		this.avatarView = ((MyImageView) findViewById(2131165196));
		this.friendButton = ((Button) findViewById(2131165519));
		this.addFriendButton = ((Button) findViewById(2131165737));
		this.backButton = ((ImageButton) findViewById(2131165192));
		this.moreButton = ((ImageButton) findViewById(2131165221));
		this.onlineView = ((TextView) findViewById(2131165613));
		this.remarkLayout = ((RelativeLayout) findViewById(2131165736));
		this.titleView.setText(this.context.getString(2131361823));

		if (this.townsman.getUserId() != null) {
			this.nicknameView.setText(this.townsman.getNickname());
			if (this.townsman.getUserTag().equals("")) {
				this.tagView.setText("这家伙很懒，什么都没留下");
			} else {
				this.tagView.setText(this.townsman.getUserTag());
			}
			// Shown as distance and online state joined by "|".
			this.distanceView.setText(this.townsman.getDistance() + "|"
					+ this.townsman.getOnLine());
			this.constellationView.setText(this.townsman.getConstellation());

			// Only "0" and "1" set gender backgrounds; other values keep the layout defaults.
			if (this.townsman.getSex().equals("0")) {
				this.genderLayout.setBackgroundResource(2130837542);
				this.genderIcon.setBackgroundResource(2130837830);
			} else if (this.townsman.getSex().equals("1")) {
				this.genderLayout.setBackgroundResource(2130837541);
				this.genderIcon.setBackgroundResource(2130837829);
			}

			// Age is the current year minus the first four characters of birthday. For example, a
			// year 30 below the current one shows "30". Four or fewer characters, or a result of 0
			// or less, shows empty; non-digits there throw NumberFormatException.
			String year = "";
			Calendar today = Calendar.getInstance();
			if (this.townsman.getBirthday().length() > 4) {
				int calInt = today.get(Calendar.YEAR)
						- Integer.valueOf(
								this.townsman.getBirthday().substring(0, 4))
								.intValue();
				if (calInt > 0) {
					year = String.valueOf(today.get(Calendar.YEAR)
							- Integer.valueOf(
									this.townsman.getBirthday().substring(0, 4))
									.intValue());
				} else
					year = "";
			}
			this.birthdayView.setText(year);
			this.ageView.setText(year);
			this.hometownView.setText(this.townsman.getHometown());

			this.liveAddressView.setText(this.townsman.getLiveAddress());
			this.categoryView.setText(this.townsman.getCategoryids());

			Drawable cachedImage = this.imageLoader.loadDrawable(
					this.townsman.getPicPath(), null, this.avatarView, 0,
					new AvatarLoadCallback2(this));
			// Uses the background rather than the image content, unlike the newer profile screen.
			// With no cached image, sex "0" gets one default and anything else the other.
			if (cachedImage == null) {
				if (this.townsman.getSex().equals("0"))
					this.avatarView.setBackgroundResource(2130837923);
				else
					this.avatarView.setBackgroundResource(2130837885);
			} else {
				this.avatarView.setBackgroundDrawable(cachedImage);
			}

			// 4 is INVISIBLE, so the remark row keeps its space for non-friends; the label
			// switches between cancel and add.
			if (this.townsman.getRelation().equals("1")) {
				this.remarkLayout.setVisibility(View.VISIBLE);
				this.friendButton.setText("取消好友");
			} else {
				this.remarkLayout.setVisibility(View.INVISIBLE);
				this.friendButton.setText("加为好友");
			}

			String userService = this.townsman.getUserService();
			// Service "x" hides the friend button; the listener below is still attached.
			if (userService.equals("x"))
				this.friendButton.setVisibility(View.GONE);
		}
		this.addFriendButton
				.setOnClickListener(new OldChatButtonListener(this));
		this.backButton.setOnClickListener(new OldFinishClickListener(this));
		this.friendButton.setOnClickListener(new FriendRelationClickListener(
				this));
		this.moreButton.setOnClickListener(new CallFriendClickListener(this));
		this.pictureDialog.setListener(new AddFriendCallback(this));

		this.imageCache.setListener(new CancelFriendCallback(this));
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		CommonCTQT.invokeQuietly(this.loadingDialog);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
