/*
 * Shows the profile of one Townsman taken from the serializable "townsMan" extra and offers chat,
 * call, remark and friend actions. onCreate records a page visit, builds the dialogs from that
 * Townsman, fills the views through bindTownsman and attaches the click listeners. onNewIntent
 * swaps in a new Townsman, rebinds the views and rebuilds the dialogs with fresh listeners; the
 * click listeners from onCreate stay in place. A userService of "x" or "p" hides the service and
 * remark areas, and in onCreate it also changes the phone-consult entry.
 */
package teltetia.qt.activity;

import android.view.View;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;
import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.commond.ImageLoader;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.view.ActivateChatDialog;
import teltetia.qt.view.CancelFriendDialog;
import teltetia.qt.view.CustomDialog;
import teltetia.qt.view.FriendVerifyDialog;
import teltetia.qt.view.LoadingDialog;
import teltetia.qt.view.MyImageView;
import teltetia.qt.view.NonTownsmanCallDialog;
import teltetia.qt.view.RegionMismatchDialog;
import teltetia.qt.view.RemarkDialog;

public class FriendInfoActivity extends Activity
{
	private ImageButton sexButton;
	private LinearLayout contactLayout;
	private LinearLayout serviceLayout;
	private ImageView genderIcon;
	private CustomDialog customDialog = null;
	private ActivateChatDialog activateChatDialog = null;
	CancelFriendDialog cancelFriendDialog = null;

	FriendVerifyDialog friendVerifyDialog;
	RemarkDialog remarkDialog;
	private RegionMismatchDialog regionMismatchDialog = null;

	private NonTownsmanCallDialog nonTownsmanCallDialog = null;
	Context context;
	private LinearLayout serviceInfoLayout;
	LinearLayout remarkLayout;
	private TextView tagView;
	private TextView distanceView;
	private TextView birthdayView;
	private TextView groupView;
	private TextView hometownView, liveAddressView, categoryView,
			nicknameView;

	private TextView constellationView;
	private Button actionButton;
	private TextView lastView;
	private LoadingDialog loadingDialog;
	private TextView onlineView;
	MyImageView avatarView;
	Townsman townsman;
	private String pendingUserId = "";
	private String pendingRemark = "";
	private String pendingNote = "";
	private boolean isLoadingPicture = false;

	public static boolean isActive = false;
	public static boolean isPaused = false;
	public static boolean isEditing = false;
	public static boolean isLoaded = false;
	private ImageLoader imageLoader;
	TextView chatView;
	TextView phoneConsultView;
	TextView remarkView;

	/**
	 * Looks up every view again and fills it from townsman, so it can run a second time from
	 * onNewIntent. When getUserId() is null, the views are left unfilled.
	 */
	private void bindTownsman() {
		findViewById(R.id.btn_title_back).setOnClickListener(
				new FinishClickListener3(this));
		((TextView) findViewById(R.id.title_text)).setText("详细资料");

		this.tagView = ((TextView) findViewById(R.id.tag_text));
		this.distanceView = ((TextView) findViewById(R.id.tv_distance));
		this.onlineView = ((TextView) findViewById(R.id.tv_online));
		this.birthdayView = ((TextView) findViewById(R.id.tv_birthday));
		this.groupView = ((TextView) findViewById(R.id.tv_group));
		this.hometownView = ((TextView) findViewById(R.id.tv_hometown));
		this.liveAddressView = ((TextView) findViewById(R.id.tv_live_address));
		this.categoryView = ((TextView) findViewById(R.id.tv_category));
		this.nicknameView = ((TextView) findViewById(R.id.nickname));
		this.birthdayView = ((TextView) findViewById(R.id.tv_birthday));

		this.constellationView = ((TextView) findViewById(R.id.tv_constellation));

		this.remarkLayout = ((LinearLayout) findViewById(R.id.remark_layout));
		this.contactLayout = ((LinearLayout) findViewById(R.id.contact_layout));
		this.serviceInfoLayout = ((LinearLayout) findViewById(R.id.service_info_layout));
		this.remarkView = ((TextView) findViewById(R.id.remark_text));
		this.sexButton = ((ImageButton) findViewById(R.id.gender_icon));
		this.avatarView = ((MyImageView) findViewById(R.id.avatar));
		this.actionButton = ((Button) findViewById(R.id.btn_action));
		this.lastView = ((TextView) findViewById(R.id.tv_last_online));

		this.chatView = ((TextView) findViewById(R.id.tv_chat));
		this.phoneConsultView = ((TextView) findViewById(R.id.tv_phone_consult));

		this.serviceLayout = ((LinearLayout) findViewById(R.id.service_layout));
		this.genderIcon = ((ImageView) findViewById(R.id.gender_sign));
		if (this.townsman.getUserId() != null) {
			this.nicknameView.setText(this.townsman.getNickname());
			// An empty tag shows a fixed placeholder in the hint color instead.
			if (this.townsman.getUserTag().equals("")) {
				this.tagView.setText("沉默是金");
				this.tagView.setTextColor(getResources().getColor(
						R.color.hintColor));
			} else {
				this.tagView.setText(this.townsman.getUserTag());
			}
			this.distanceView.setText(this.townsman.getDistance());
			this.onlineView.setText(this.townsman.getOnLine());
			this.constellationView.setText(this.townsman.getConstellation());

			// Sex "0" picks the female button image and "1" the male one; any other value keeps
			// whatever image is already there.
			if (this.townsman.getSex().equals("0")) {
				this.sexButton.setImageResource(R.drawable.sex_btn_female);
			} else if (this.townsman.getSex().equals("1")) {
				this.sexButton.setImageResource(R.drawable.sex_btn_male);
			}

			String year = CommonCTQT
					.getAgeFromYear(this.townsman.getBirthday());
			this.birthdayView.setText(year);
			String hometownStr = this.townsman.getHometown();
			this.townsman.getGroupId();
			String groupNameStr = "";
			// A null group name falls back to a fixed default label, while an empty name is shown
			// as empty.
			if (this.townsman.getGroupName() == null) {
				groupNameStr = ("老乡群");
			} else
				groupNameStr = this.townsman.getGroupName();
			this.groupView.setText(groupNameStr);
			// replaceAll takes a regex, but "-" matches itself, so "A-B-C" is shown as "ABC".
			this.hometownView.setText(hometownStr.replaceAll("-", ""));

			this.liveAddressView.setText(this.townsman.getLiveAddress());
			this.categoryView.setText(this.townsman.getCategoryids());

			String picPath = this.townsman.getPicPath();

			Log.i("zhongshanqun", "picpath: townsmanpic:" + picPath);
			// A non-null result is shown at once; a null result falls through to a default avatar
			// below.
			Drawable cachedImage = this.imageLoader.loadDrawable(picPath, null,
					this.avatarView, 0, new AvatarLoadCallback(this));

			if (cachedImage == null) {
				// With no drawable, sex "0" shows the female default and any other value shows the
				// male one.
				if (this.townsman.getSex().equals("0"))
					this.avatarView.setImageDrawable(getResources()
							.getDrawable(R.drawable.avatar_default_female));
				else {
					this.avatarView.setImageDrawable(getResources()
							.getDrawable(R.drawable.avatar_default_male));
				}

			} else {
				this.avatarView.setImageDrawable(cachedImage);
			}

			String myGroupId = CommonUtil.getGroupId(this.context).trim();
			String groupIdStr = this.townsman.getGroupId().trim();
			// Relation "1" always shows the remark. Otherwise the remark is shown only when both
			// trimmed group ids are non-empty and equal: "12" and "12" show it, while "12" against
			// "" or "13" hides it.
			if (this.townsman.getRelation().equals("1")) {
				if (("".equals(groupIdStr)) || ("".equals(myGroupId))
						|| (!groupIdStr.equals(myGroupId)))
					;
				this.remarkLayout.setVisibility(View.VISIBLE);
				this.remarkView.setText(this.townsman.getRemark());

			} else if (("".equals(groupIdStr)) || ("".equals(myGroupId))
					|| (!groupIdStr.equals(myGroupId))) {
				this.remarkLayout.setVisibility(View.GONE);
			} else {
				this.remarkLayout.setVisibility(View.VISIBLE);
				this.remarkView.setText(this.townsman.getRemark());
			}

			// Runs after the remark logic, so "x" and "p" hide the remark even for a friend.
			String userService = this.townsman.getUserService();
			if (userService.equals("x")) {
				this.remarkLayout.setVisibility(View.GONE);
				this.serviceLayout.setVisibility(View.GONE);
				this.genderIcon.setVisibility(View.GONE);
				this.serviceInfoLayout.setVisibility(View.GONE);
			} else if (userService.equals("p")) {
				this.remarkLayout.setVisibility(View.GONE);
				this.serviceLayout.setVisibility(View.GONE);
				this.genderIcon.setVisibility(View.GONE);
				this.serviceInfoLayout.setVisibility(View.GONE);
			}
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MobclickAgent.onError(this);
		this.context = this;

		setContentView(R.layout.friend_info);

		// The extra must be present, because getUserId() is called on it at once.
		this.townsman = ((Townsman) getIntent().getSerializableExtra("townsMan"));
		ApiClient2 app = new ApiClient2(this.context);
		// Records a visit to this user's page through ApiClient2 each time the screen is created.
		app.recordUserPageVisit(this.townsman.getUserId());

		this.imageLoader = new ImageLoader();

		// The dialogs keep the townsman and user id from this intent. onNewIntent rebuilds them.
		this.customDialog = new CustomDialog(this.context, this.townsman);
		this.activateChatDialog = new ActivateChatDialog(this.context, this.townsman);
		this.regionMismatchDialog = new RegionMismatchDialog(this.context, this.townsman);

		this.nonTownsmanCallDialog = new NonTownsmanCallDialog(this.context,
				this.townsman);
		this.cancelFriendDialog = new CancelFriendDialog(this.context,
				this.townsman.getUserId());
		this.friendVerifyDialog = new FriendVerifyDialog(this.context,
				this.townsman.getUserId());

		// Has to run after setContentView and before the listener setup below, because
		// bindTownsman assigns contactLayout, chatView, phoneConsultView and actionButton.
		bindTownsman();
		this.contactLayout
				.setOnClickListener(new RemarkButtonListener(this));
		this.chatView.setOnClickListener(new ChatButtonListener(this));
		boolean consulting = false;
		String userService = this.townsman.getUserService();
		// "x" relabels the phone-consult entry and passes true to the call listener. "p" hides the
		// entry. Any other value keeps the layout's text and passes false.
		if ("x".equals(userService)) {
			this.phoneConsultView.setText("电话咨询");
			consulting = true;
		} else if ("p".equals(userService)) {
			this.phoneConsultView.setVisibility(View.GONE);
		}

		this.phoneConsultView.setOnClickListener(new CallButtonListener(this,
				consulting));

		// Each dialog gets its listener only after it is built; onNewIntent repeats this for the
		// dialogs it creates.
		this.cancelFriendDialog.setListener(new DeleteFriendCallback(this));

		this.friendVerifyDialog.setListener(new RelationCallback(this));
		this.actionButton.setOnClickListener(new FriendInfoRelationClickListener(this));
		
	}

	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only the field is updated here; getIntent() keeps returning the launch intent.
		this.townsman = ((Townsman) intent.getSerializableExtra("townsMan"));
		bindTownsman();
		// The dialogs are rebuilt after rebinding so they act on the new Townsman rather than the
		// one from the launch intent.
		this.customDialog = new CustomDialog(this.context, this.townsman);
		this.activateChatDialog = new ActivateChatDialog(this.context, this.townsman);
		this.regionMismatchDialog = new RegionMismatchDialog(this.context, this.townsman);
		this.nonTownsmanCallDialog = new NonTownsmanCallDialog(this.context,
				this.townsman);
		this.cancelFriendDialog = new CancelFriendDialog(this.context,
				this.townsman.getUserId());
		this.friendVerifyDialog = new FriendVerifyDialog(this.context,
				this.townsman.getUserId());
		// The listeners are attached again because the dialogs above are new objects.
		this.cancelFriendDialog.setListener(new DeleteFriendCallback(this));
		this.friendVerifyDialog.setListener(new RelationCallback(this));
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);

		// Asks CommonCTQT to dismiss the loading dialog so it is not left open once the screen
		// leaves the foreground.
		CommonCTQT.dismissQuietly(this.loadingDialog);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
