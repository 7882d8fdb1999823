/*
 * Shows one Townsman's profile from the serializable "townsMan" extra in an older layout, with
 * everything filled in onCreate. Distance and online state share one text, and age is worked out
 * from the birthday's leading year. The avatar is set as a background, and the friend button's
 * label and the remark panel follow the relation. The dialogs are built from the same Townsman
 * before the views are filled. The click and dialog listeners are attached at the end, whether or
 * not the user id is null.
 */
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

import teltetia.qt.R;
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

	CustomDialog customDialog = null;
	ActivateChatDialog activateChatDialog = null;
	CancelFriendDialog cancelFriendDialog = null;
	RegionMismatchDialog regionMismatchDialog = null;
	public static boolean isInfoLoaded = false;
	public static boolean isFriendChecked = false;
	public static boolean isAvatarLoaded = false;
	private ImageLoader imageLoader;
	FriendVerifyDialog friendVerifyDialog;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MobclickAgent.onError(this);
		this.context = this;

		setContentView(R.layout.friend_info_old);

		// The extra must be present, since getUserId() is called on it right away to record the
		// page visit.
		this.townsman = ((Townsman) getIntent().getSerializableExtra("townsMan"));
		ApiClient2 app = new ApiClient2(this.context);
		app.recordUserPageVisit(this.townsman.getUserId());

		this.imageLoader = new ImageLoader();

		this.customDialog = new CustomDialog(this.context, this.townsman);
		this.activateChatDialog = new ActivateChatDialog(this.context, this.townsman);
		this.regionMismatchDialog = new RegionMismatchDialog(this.context, this.townsman);

		this.cancelFriendDialog = new CancelFriendDialog(this.context,
				this.townsman.getUserId());
		this.friendVerifyDialog = new FriendVerifyDialog(this.context,
				this.townsman.getUserId());

		this.titleView = ((TextView) findViewById(R.id.title_text));

		this.tagView = ((TextView) findViewById(R.id.tag_text));
		this.distanceView = ((TextView) findViewById(R.id.tv_distance));
		this.birthdayView = ((TextView) findViewById(R.id.tv_birthday));
		this.hometownView = ((TextView) findViewById(R.id.tv_group));
		this.liveAddressView = ((TextView) findViewById(R.id.tv_live_address));
		this.categoryView = ((TextView) findViewById(R.id.tv_category));
		this.nicknameView = ((TextView) findViewById(R.id.nickname));
		this.birthdayView = ((TextView) findViewById(R.id.tv_birthday));

		this.constellationView = ((TextView) findViewById(R.id.tv_constellation));
		this.ageView = ((TextView) findViewById(R.id.tv_age));
		this.genderLayout = ((LinearLayout) findViewById(R.id.gender_layout));
		this.genderIcon = ((ImageView) findViewById(R.id.gender_icon));
		this.avatarView = ((MyImageView) findViewById(R.id.avatar));
		this.friendButton = ((Button) findViewById(R.id.btn_friend));
		this.addFriendButton = ((Button) findViewById(R.id.btn_action));
		this.backButton = ((ImageButton) findViewById(R.id.btn_title_back));
		this.moreButton = ((ImageButton) findViewById(R.id.btn_title_more));
		this.onlineView = ((TextView) findViewById(R.id.tv_last_online));
		this.remarkLayout = ((RelativeLayout) findViewById(R.id.remark_panel));
		this.titleView.setText(this.context.getString(R.string.title_friend_info));

		// Views are filled only when the user id is non-null; otherwise they keep the layout's
		// defaults, and the listeners are still attached below.
		if (this.townsman.getUserId() != null) {
			this.nicknameView.setText(this.townsman.getNickname());
			// An empty tag is replaced with a fixed placeholder text.
			if (this.townsman.getUserTag().equals("")) {
				this.tagView.setText("这家伙很懒，什么都没留下");
			} else {
				this.tagView.setText(this.townsman.getUserTag());
			}
			// Distance and online state are joined with "|", so "A" and "B" give "A|B".
			this.distanceView.setText(this.townsman.getDistance() + "|"
					+ this.townsman.getOnLine());
			this.constellationView.setText(this.townsman.getConstellation());

			// Sex "0" and "1" pick the female or male background pair; other values leave the
			// layout's backgrounds unchanged.
			if (this.townsman.getSex().equals("0")) {
				this.genderLayout.setBackgroundResource(R.drawable.gender_bg_female);
				this.genderIcon.setBackgroundResource(R.drawable.gender_icon_female);
			} else if (this.townsman.getSex().equals("1")) {
				this.genderLayout.setBackgroundResource(R.drawable.gender_bg_male);
				this.genderIcon.setBackgroundResource(R.drawable.gender_icon_male);
			}

			String year = "";
			Calendar today = Calendar.getInstance();
			// The first four characters are taken as a birth year and must parse as an integer, or
			// Integer.valueOf throws. A birthday of four characters or fewer leaves the age blank.
			if (this.townsman.getBirthday().length() > 4) {
				int calInt = today.get(Calendar.YEAR)
						- Integer.valueOf(
								this.townsman.getBirthday().substring(0, 4))
								.intValue();
				// Only a positive difference is shown. A leading year 25 below the current one
				// gives "25", while the current year or a later one gives "".
				if (calInt > 0) {
					year = String.valueOf(today.get(Calendar.YEAR)
							- Integer.valueOf(
									this.townsman.getBirthday().substring(0, 4))
									.intValue());
				} else
					year = "";
			}
			this.birthdayView.setText(year);
			// The same age string fills both the birthday view and the age view.
			this.ageView.setText(year);
			this.hometownView.setText(this.townsman.getHometown());

			this.liveAddressView.setText(this.townsman.getLiveAddress());
			this.categoryView.setText(this.townsman.getCategoryids());

			// A non-null result is a drawable ready to show now; a null result falls back to a
			// default background chosen by sex.
			Drawable cachedImage = this.imageLoader.loadDrawable(
					this.townsman.getPicPath(), null, this.avatarView, 0,
					new AvatarLoadCallback2(this));
			if (cachedImage == null) {
				// Sex "0" uses the female default and any other value the male one, set as the
				// view's background rather than its image.
				if (this.townsman.getSex().equals("0"))
					this.avatarView.setBackgroundResource(R.drawable.avatar_default_female);
				else
					this.avatarView.setBackgroundResource(R.drawable.avatar_default_male);
			} else {
				this.avatarView.setBackgroundDrawable(cachedImage);
			}

			// Relation "1" shows the remark panel and gives the friend button one fixed label. Any
			// other value makes the panel INVISIBLE, so it still takes up space, and uses the
			// other label.
			if (this.townsman.getRelation().equals("1")) {
				this.remarkLayout.setVisibility(View.VISIBLE);
				this.friendButton.setText("取消好友");
			} else {
				this.remarkLayout.setVisibility(View.INVISIBLE);
				this.friendButton.setText("加为好友");
			}

			String userService = this.townsman.getUserService();
			// A userService of "x" hides the friend button; "p" or any other value leaves it
			// showing.
			if (userService.equals("x"))
				this.friendButton.setVisibility(View.GONE);
		}
		this.addFriendButton
				.setOnClickListener(new OldChatButtonListener(this));
		this.backButton.setOnClickListener(new OldFinishClickListener(this));
		this.friendButton.setOnClickListener(new FriendRelationClickListener(
				this));
		this.moreButton.setOnClickListener(new CallFriendClickListener(this));
		// Each dialog built above gets its listener here, after the views are filled.
		this.cancelFriendDialog.setListener(new AddFriendCallback(this));

		this.friendVerifyDialog.setListener(new CancelFriendCallback(this));
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Asks CommonCTQT to dismiss the loading dialog so it does not stay up once the screen is
		// paused.
		CommonCTQT.dismissQuietly(this.loadingDialog);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
