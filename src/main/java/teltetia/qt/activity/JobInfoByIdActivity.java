/*
 * Shows the detail of one job passed in the intent as a JobsBean. Each field fills a prefixed
 * label, and the label is hidden, usually with its icon, when the trimmed value is empty. For a
 * job with an id, the block also wires the apply, favorite, share and report buttons, and sets the
 * favorite and report states from the bean's flags. It splits the contact phone into numbers for
 * the contact dialog. After that the contact dialog, call listener, back button and popup listener
 * are set up and JobFavCheckTask runs. JobsFavActivity reads the static favoriteChanged flag.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;
import teltetia.qt.bean.JobsBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.ActionPopup;
import teltetia.qt.view.ContactDialog;
import teltetia.qt.view.LoadingDialog;

public class JobInfoByIdActivity extends Activity {
	LoadingDialog loadingPopup;
	private ActionPopup favoritePopup;

	private TextView jobNameView;
	private TextView timeView;
	private TextView browseCountView;
	private TextView payView;
	private TextView recruitCountView;
	private TextView educationView;
	private TextView workAgeView;
	private TextView workAreaView;
	private TextView linkNameView;
	private TextView linkPhoneView;
	private TextView companyNameView;
	private TextView companyTradeView;
	private TextView companyTypeView;
	private TextView companyScaleView;
	private TextView companyAddrView;
	private TextView companyDescView;
	private TextView jobDescView;

	private ImageView payIcon;
	private ImageView recruitCountIcon;
	private ImageView educationIcon;
	private ImageView workAgeIcon;
	private ImageView workAreaIcon;
	private ImageView jobDescIcon;
	private ImageView contactIcon;
	private ImageView companyNameIcon;
	private ImageView companyTradeIcon;
	private ImageView companyTypeIcon;
	private ImageView companyScaleIcon;
	private ImageView companyAddrIcon;
	private ImageView phoneIcon;

	private LinearLayout contactLayout;

	private ImageButton backButton;
	JobsBean job = null;
	private TextView titleView;
	private Button applyButton;
	Button reportButton;
	Context context;
	private Button actionButton;
	private Button favoriteButton;
	/**
	 * Built from the contact phone text by CommonUtil.splitPhoneNumbers; stays null when the job
	 * has no id.
	 */
	String[] phoneNumbers;

	private String remark = "";

	String note = "";
	ContactDialog phoneDialog;

	/**
	 * Shows the favorited state: the caption offers cancelling the favorite over the disfav
	 * background. Needs favoriteButton, which is assigned only for a job with an id.
	 */
	final void setUnfavoriteState() {
		this.favoriteButton.setText("取消收藏");
		this.favoriteButton.setBackgroundResource(R.drawable.disfav_button);
	}

	/**
	 * Counterpart of setUnfavoriteState: caption and background offer adding the favorite.
	 */
	final void setFavoriteState() {
		this.favoriteButton.setText("收藏");
		this.favoriteButton.setBackgroundResource(R.drawable.fav_button);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		// Must come before setContentView, because the platform throws when a window feature is
		// requested after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.jobinfobyidlayout);

		context = this;

		// Null when the extra is missing; the id check below then skips all field filling.
		this.job = (JobsBean) this.getIntent().getSerializableExtra("jobsBean");

		// The title bar's hotline button serves as the apply button on this screen.
		applyButton = (Button) findViewById(R.id.hotlineButton);
		applyButton.setText("申请");

		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(context.getString(R.string.info));

		jobNameView = (TextView) findViewById(R.id.tv_jobname);
		timeView = (TextView) findViewById(R.id.tv_time);
		browseCountView = (TextView) findViewById(R.id.tv_click);
		payView = (TextView) findViewById(R.id.tv_salary);
		recruitCountView = (TextView) findViewById(R.id.tv_recruit);
		educationView = (TextView) findViewById(R.id.tv_edu);
		workAgeView = (TextView) findViewById(R.id.tv_require);
		workAreaView = (TextView) findViewById(R.id.tv_workarea);
		linkNameView = (TextView) findViewById(R.id.tv_contacts);
		linkPhoneView = (TextView) findViewById(R.id.tv_phone);
		companyNameView = (TextView) findViewById(R.id.tv_company_name);
		companyTradeView = (TextView) findViewById(R.id.tv_business);
		companyTypeView = (TextView) findViewById(R.id.tv_company_trade);
		companyScaleView = (TextView) findViewById(R.id.tv_company_scale);
		companyAddrView = (TextView) findViewById(R.id.tv_company_addr);
		companyDescView = (TextView) findViewById(R.id.tv_introduce);
		jobDescView = (TextView) findViewById(R.id.tv_detaildoc);
		contactLayout = (LinearLayout) findViewById(R.id.tr_contacts);

		payIcon = (ImageView) findViewById(R.id.tv_salary_left_icon);
		recruitCountIcon = (ImageView) findViewById(R.id.tv_recruit_left_icon);
		educationIcon = (ImageView) findViewById(R.id.tv_edu_left_icon);
		workAgeIcon = (ImageView) findViewById(R.id.tv_require_left_icon);
		workAreaIcon = (ImageView) findViewById(R.id.tv_workarea_left_icon);
		jobDescIcon = (ImageView) findViewById(R.id.tv_detaildoc_left_icon);
		contactIcon = (ImageView) findViewById(R.id.tv_contacts_left_icon);
		companyNameIcon = (ImageView) findViewById(R.id.tv_company_name_left_icon);
		companyTradeIcon = (ImageView) findViewById(R.id.tv_company_trade_left_icon);
		companyTypeIcon = (ImageView) findViewById(R.id.tv_business_left_icon);
		companyScaleIcon = (ImageView) findViewById(R.id.tv_company_scale_left_icon);
		companyAddrIcon = (ImageView) findViewById(R.id.tv_company_addr_left_icon);
		phoneIcon = (ImageView) findViewById(R.id.tv_phone_left_icon);

		// A job without an id is handled like no job: the labels keep their layout text, and the
		// buttons in this block get no listeners.
		if (job != null && job.getJobId() != null) {

			jobNameView.setText(job.getJobName().toString());
			timeView.setText("时间：" + job.getBeginTime().toString());
			browseCountView.setText("浏览次数：" + job.getBrowseCount().toString());
			// 处理月薪
			String jobPay = job.getJobPay().trim().toString();
			payView.setText("薪资范围：" + jobPay);
			if ("".equals(jobPay)) {
				payView.setVisibility(View.GONE);
				payIcon.setVisibility(View.GONE);
			}
			// 招聘人数
			String recruitCount = job.getPcount().trim().toString();
			recruitCountView.setText("招聘人数：" + recruitCount);
			if ("".equals(recruitCount)) {
				recruitCountView.setVisibility(View.GONE);
				recruitCountIcon.setVisibility(View.GONE);
			}
			// 门槛学历
			String education = job.getEducation().trim().toString();
			educationView.setText("学历要求：" + education);
			if ("".equals(education)) {
				educationView.setVisibility(View.GONE);
				educationIcon.setVisibility(View.GONE);
			}
			// 工作年限
			String workAge = job.getWorkAge().trim().toString();
			workAgeView.setText("工作年限：" + workAge);
			if ("".equals(workAge)) {
				workAgeView.setVisibility(View.GONE);
				workAgeIcon.setVisibility(View.GONE);
			}
			// 工作区域
			String workArea = job.getWorkArea().trim().toString();
			workAreaView.setText("工作区域：" + workArea);
			if ("".equals(workArea)) {
				workAreaView.setVisibility(View.GONE);
				workAreaIcon.setVisibility(View.GONE);
			}
			// 联系人
			String linkName = job.getLinkname().trim().toString();
			linkNameView.setText("联系人：" + linkName);
			if ("".equals(linkName)) {
				// Only the name view is hidden here; the contact row and its icon go below only
				// when the phone is empty too.
				linkNameView.setVisibility(View.GONE);
			}
			// 联系方式
			String linkPhone = job.getLinkphone().trim().toString();
			linkPhoneView.setText("联系电话：" + linkPhone);
			if ("".equals(linkPhone)) {
				linkPhoneView.setVisibility(View.GONE);
				phoneIcon.setVisibility(View.GONE);
			}
			// 如果联系人和联系方式全为空
			if ("".equals(linkName) && "".equals(linkPhone)) {
				contactLayout.setVisibility(View.GONE);
				contactIcon.setVisibility(View.GONE);
			}
			// 公司名称
			String companyName = job.getCompanyName().trim().toString();
			companyNameView.setText("公司名称：" + companyName);
			if ("".equals(companyName)) {
				companyNameView.setVisibility(View.GONE);
				companyNameIcon.setVisibility(View.GONE);
			}
			// 公司类型
			String companyType = job.getCompanyType().trim().toString();
			companyTypeView.setText("公司类型：" + companyType);
			if ("".equals(companyType)) {
				companyTypeView.setVisibility(View.GONE);
				companyTypeIcon.setVisibility(View.GONE);
			}
			// 公司规模
			String companyScale = job.getCompanyScale().trim().toString();
			companyScaleView.setText("公司规模：" + companyScale);
			if ("".equals(companyScale)) {
				companyScaleView.setVisibility(View.GONE);
				companyScaleIcon.setVisibility(View.GONE);
			}
			// 所属行业
			String companyTrade = job.getCompanyTrade().trim().toString();
			companyTradeView.setText("公司行业：" + companyTrade);
			if ("".equals(companyTrade)) {
				companyTradeView.setVisibility(View.GONE);
				companyTradeIcon.setVisibility(View.GONE);
			}
			// 公司地址
			String companyAddr = job.getCompanyAddr().trim().toString();
			companyAddrView.setText("公司地址：" + companyAddr);
			if ("".equals(companyAddr)) {
				companyAddrView.setVisibility(View.GONE);
				companyAddrIcon.setVisibility(View.GONE);
			}
			// 公司简介
			String companyDesc = job.getCompanyDesc().trim().toString();
			companyDescView.setText("公司简介：\n" + companyDesc);
			// TextUtils.isEmpty matches the "" checks above for this trimmed string; the
			// description has no icon to hide.
			if (TextUtils.isEmpty(companyDesc)) {
				companyDescView.setVisibility(View.GONE);
			}
			// 详细内容
			String jobDesc = job.getJobDesc().trim().toString();
			jobDescView.setText("职位详细信息：\n" + jobDesc);
			if ("".equals(jobDesc)) {
				jobDescView.setVisibility(View.GONE);
				jobDescIcon.setVisibility(View.GONE);
			}

			// Uses the trimmed phone text read above, the same text shown in the phone label.
			phoneNumbers = CommonUtil.splitPhoneNumbers(linkPhone);

			favoriteButton = (Button) findViewById(R.id.favoriteButton);
			// favoriteButton is wired to ApplyClickListener, and the title-bar apply button to
			// ContactDialogOpener.
			favoriteButton.setOnClickListener(new ApplyClickListener(this));
			applyButton.setOnClickListener(new ContactDialogOpener(this));
			actionButton = (Button) findViewById(R.id.actionButton);
			actionButton.setOnClickListener(new ShareDialogOpener(this));
			// The popup is built with the job id, so it is created only inside this block.
			favoritePopup = new ActionPopup(context, findViewById(R.id.topPanel), job.getJobId());

			reportButton = (Button) findViewById(R.id.btnReport);
			reportButton.setOnClickListener(new ReportDialogOpener(this));

			// Compared as a string; any value other than "1", such as "0" or "", shows the
			// add-favorite state.
			if (job.getIssCol().toString().equals("1")) {// 1是已收藏
				setUnfavoriteState();
			} else {
				setFavoriteState();
			}

			if (job.getIssRep().toString().equals("1")) {// 1是已举报
				reportButton.setText("已举报");
			} else {
				reportButton.setText("举报");
			}
		}

		// Built whether or not the job had an id, with phoneNumbers and job as they stand at this
		// point.
		this.phoneDialog = new ContactDialog(
				context, findViewById(R.id.topPanel), phoneNumbers, job);

		this.phoneIcon.setOnClickListener(new CallClickListener3(this));

		this.backButton = (ImageButton) findViewById(R.id.btnBack);
		this.backButton.setOnClickListener(new JobInfoByIdFinishClickListener(
				this));

		this.favoritePopup.setListener(new ReportDialogListener(this));

		// Run after the views and listeners above are in place.
		new JobFavCheckTask(this).execute();
	}

	@Override
	protected void onPause() {
		super.onPause();

		MobclickAgent.onPause(this);

		// The loading popup goes to CommonCTQT.dismissQuietly on pause; it can still be null here.
		CommonCTQT.dismissQuietly(this.loadingPopup);
	}

	@Override
	protected void onResume() {
		super.onResume();

		MobclickAgent.onResume(this);
	}

	/**
	 * Static, so one value is shared by every instance; JobsFavActivity.onResume reads it to
	 * decide whether to reload favorites.
	 */
	public static boolean favoriteChanged = false;

}
