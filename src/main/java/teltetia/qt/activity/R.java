package teltetia.qt.activity;

/** Resources gathered from the project build. */
public final class R {
	/** Animation resources. */
	public static final class anim {
		public static final int cycle_7 = 0x7f040000; /* @anim/cycle_7 */
		public static final int layout_bottom_to_top_slide = 0x7f040001; /* @anim/layout_bottom_to_top_slide */
		public static final int shake = 0x7f040002; /* @anim/shake */
		public static final int slide_right = 0x7f040003; /* @anim/slide_right */
	}
	/** Array resources. */
	public static final class array {
		public static final int ageRange = 0x7f060014; /* @array/ageRange */
		public static final int attChooseStr = 0x7f060011; /* @array/attChooseStr */
		public static final int bigChooseStr = 0x7f06000d; /* @array/bigChooseStr */
		public static final int choose_sex = 0x7f060004; /* @array/choose_sex */
		public static final int choose_sorts = 0x7f060001; /* @array/choose_sorts */
		public static final int eatChooseStr = 0x7f060010; /* @array/eatChooseStr */
		public static final int fliterMoneyStr = 0x7f060015; /* @array/fliterMoneyStr */
		public static final int highStr = 0x7f060012; /* @array/highStr */
		public static final int infomation = 0x7f060002; /* @array/infomation */
		public static final int livesitu = 0x7f060006; /* @array/livesitu */
		public static final int musicChooseStr = 0x7f06000f; /* @array/musicChooseStr */
		public static final int reportStr = 0x7f060007; /* @array/reportStr */
		public static final int salaryChooseStr = 0x7f06000c; /* @array/salaryChooseStr */
		public static final int salaryStr = 0x7f060008; /* @array/salaryStr */
		public static final int salaryStrGo = 0x7f060009; /* @array/salaryStrGo */
		public static final int sex = 0x7f060003; /* @array/sex */
		public static final int sorts = 0x7f060000; /* @array/sorts */
		public static final int sportsChooseStr = 0x7f06000e; /* @array/sportsChooseStr */
		public static final int staus = 0x7f060005; /* @array/staus */
		public static final int timeStr = 0x7f06000a; /* @array/timeStr */
		public static final int workAgeStr = 0x7f060013; /* @array/workAgeStr */
		public static final int workYearStr = 0x7f06000b; /* @array/workYearStr */
	}
	/** Attribute resources. */
	public static final class attr {
		public static final int adapterViewBackground = 0x7f01000d; /* @attr/adapterViewBackground */
		public static final int behindFadeDegree = 0x7f01000a; /* @attr/behindFadeDegree */
		public static final int behindFadeEnabled = 0x7f010009; /* @attr/behindFadeEnabled */
		public static final int behindOffset = 0x7f010003; /* @attr/behindOffset */
		public static final int behindScrollScale = 0x7f010005; /* @attr/behindScrollScale */
		public static final int behindWidth = 0x7f010004; /* @attr/behindWidth */
		public static final int headerBackground = 0x7f01000e; /* @attr/headerBackground */
		public static final int headerTextColor = 0x7f01000f; /* @attr/headerTextColor */
		public static final int mode = 0x7f010000; /* @attr/mode */
		public static final int modepull = 0x7f010010; /* @attr/modepull */
		public static final int roundHeight = 0x7f010012; /* @attr/roundHeight */
		public static final int roundWidth = 0x7f010011; /* @attr/roundWidth */
		public static final int selectorDrawable = 0x7f01000c; /* @attr/selectorDrawable */
		public static final int selectorEnabled = 0x7f01000b; /* @attr/selectorEnabled */
		public static final int shadowDrawable = 0x7f010007; /* @attr/shadowDrawable */
		public static final int shadowWidth = 0x7f010008; /* @attr/shadowWidth */
		public static final int touchModeAbove = 0x7f010006; /* @attr/touchModeAbove */
		public static final int viewAbove = 0x7f010001; /* @attr/viewAbove */
		public static final int viewBehind = 0x7f010002; /* @attr/viewBehind */
	}
	/** Color resources. */
	public static final class color {
		public static final int addrgray = 0x7f08000c; /* @color/addrgray */
		public static final int bgall = 0x7f080001; /* @color/bgall */
		public static final int bgleft = 0x7f080003; /* @color/bgleft */
		public static final int bglist_p = 0x7f08000b; /* @color/bglist_p */
		public static final int black = 0x7f080004; /* @color/black */
		public static final int bluemoney = 0x7f080013; /* @color/bluemoney */
		public static final int color_radiobutton = 0x7f080017; /* @color/color_radiobutton */
		public static final int gray4 = 0x7f080007; /* @color/gray4 */
		public static final int hintColor = 0x7f080011; /* @color/hintColor */
		public static final int menu_qiandao = 0x7f08000d; /* @color/menu_qiandao */
		public static final int red = 0x7f08000e; /* @color/red */
		public static final int table_content = 0x7f080010; /* @color/table_content */
		public static final int table_title = 0x7f08000f; /* @color/table_title */
		public static final int tabred = 0x7f080008; /* @color/tabred */
		public static final int tabtextn = 0x7f080016; /* @color/tabtextn */
		public static final int tabtextp = 0x7f080015; /* @color/tabtextp */
		public static final int transparent = 0x7f080005; /* @color/transparent */
		public static final int white = 0x7f080000; /* @color/white */
		public static final int phoneyellow = 0x7f080014;
		public static final int redmoney = 0x7f080012;
		public static final int setting_gray = 0x7f080006;
		public static final int search_phone = 0x7f080009;
		public static final int search_qianming = 0x7f08000a;
		public static final int share_history = 0x7f080002;
	}
	/** Dimension resources. */
	public static final class dimen {
		public static final int btn_back = 0x7f090005; /* @dimen/btn_back */
		public static final int btn_height = 0x7f090007; /* @dimen/btn_height */
		public static final int btn_margin = 0x7f090006; /* @dimen/btn_margin */
		public static final int btn_width = 0x7f090004; /* @dimen/btn_width */
		public static final int divider_height = 0x7f090009; /* @dimen/divider_height */
		public static final int ershi_margin = 0x7f090011; /* @dimen/ershi_margin */
		public static final int kuang_margin = 0x7f090013; /* @dimen/kuang_margin */
		public static final int layout_margin = 0x7f09000c; /* @dimen/layout_margin */
		public static final int main_top = 0x7f09000f; /* @dimen/main_top */
		public static final int menu_header_line = 0x7f090000; /* @dimen/menu_header_line */
		public static final int menu_iv_message = 0x7f090010; /* @dimen/menu_iv_message */
		public static final int menu_iv_width = 0x7f09000a; /* @dimen/menu_iv_width */
		public static final int menu_offset = 0x7f090001; /* @dimen/menu_offset */
		public static final int menu_photo = 0x7f09000b; /* @dimen/menu_photo */
		public static final int menu_photo_width = 0x7f090003; /* @dimen/menu_photo_width */
		public static final int menu_qiandao_width = 0x7f09000e; /* @dimen/menu_qiandao_width */
		public static final int search_height = 0x7f09000d; /* @dimen/search_height */
		public static final int shier_margin = 0x7f090012; /* @dimen/shier_margin */
		public static final int ten_margin = 0x7f090008; /* @dimen/ten_margin */
		public static final int top_tool = 0x7f090002; /* @dimen/top_tool */
	}
}
