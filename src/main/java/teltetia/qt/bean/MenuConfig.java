package teltetia.qt.bean;

import teltetia.qt.R;

/**
 * Each array holds five entries (row 3 has no action, row 4 is the recharge account), so keep their lengths and order matched when editing one.
 */
public final class MenuConfig {
	public static final String[] descriptions = new String[] { "积分累计、积分规则、积分兑换",
			"业务详情、业务办理、业务设置", "最热门、最流行的手机应用集合", "敬请期待", "账户余额、账户状态、账户充值" };
	// drawable resource ids
	public static final int[] iconResIds = new int[] { R.drawable.menu_icon_jifen,
			R.drawable.menu_icon_business, R.drawable.menu_icon_apps, R.drawable.menu_icon_apps, R.drawable.menu_icon_jifen };
	public static final String[] titles = new String[] { "我的积分", "业务办理",
			"应用推荐", "更多服务", "充值账户" };
}
