package teltetia.qt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static teltetia.qt.activity.Await.await;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import teltetia.qt.activity.Await.Condition;
import teltetia.qt.bean.AppraisalBean;
import teltetia.qt.bean.BusinessBean;
import teltetia.qt.bean.BussinessPackageBean;
import teltetia.qt.bean.OrderPackageBean;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.view.ActivateChatDialog;

/** The telecom service, points, recharge and phone mall jobs, driven from the app's start against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ServicesMallJobsTest {

	@Before
	public void startServer() {
		ApiServer.start();
		RechargeAccountInfoActivity.balance = "0";
	}

	@After
	public void stopServer() {
		ApiServer.stop();
	}

	/** Logs in and opens the "more" tab, once its member state has come from the server. */
	private static SettingActivity settings(String phone) throws Exception {
		final SettingActivity settings = (SettingActivity) FromStart.tab(FromStart.login(phone, "000001", "Tester"), 4);
		await(new Condition() {
			public boolean holds() {
				return "0".equals(FromStart.app().getSharedPreferences("user_info", 0).getString("lxqOrder", ""));
			}
		});
		return settings;
	}

	private static void clickItem(AdapterView<?> list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	private static void awaitAdapter(final AdapterView<?> list, final int count) throws Exception {
		await(new Condition() {
			public boolean holds() {
				return list.getAdapter() != null && list.getAdapter().getCount() == count;
			}
		});
	}

	private static void awaitText(final TextView view, final String text) throws Exception {
		await(new Condition() {
			public boolean holds() {
				return text.equals(view.getText().toString());
			}
		});
	}

	private static View view(Activity activity, String name) {
		return activity.findViewById(FromStart.id(name));
	}

	@SuppressWarnings("unchecked")
	private static <T extends Activity> T at(Activity activity, Class<T> expected) {
		assertEquals(expected, activity.getClass());
		return (T) activity;
	}

	@Test
	public void becomeAMember() throws Exception {
		SettingActivity settings = settings("13970000001");
		assertEquals("马上开通", ((TextView) view(settings, "tvVipState")).getText().toString());
		final MemberActivity member = at(FromStart.click(settings, "btnStardom"), MemberActivity.class);
		awaitAdapter(member.packageList, 2);

		// package one is ordered by SMS to the SP number, package two through the server
		clickItem(member.packageList, 0);
		view(member, "member_order_button").performClick();
		Intent sms = FromStart.nextIntent(member);
		assertEquals("smsto:10000", sms.getDataString());
		assertEquals("KT1", sms.getStringExtra("sms_body"));
		clickItem(member.packageList, 1);
		view(member, "member_order_button").performClick();
		await(new Condition() {
			public boolean holds() {
				return member.isFinishing();
			}
		});
		assertEquals(Activity.RESULT_OK, shadowOf(member).getResultCode());
		assertEquals("1", FromStart.app().getSharedPreferences("user_info", 0).getString("lxqBook", ""));
		assertEquals("1", new ApiClient2(FromStart.app()).fetchBusinesses().get(0).getOrderNum());
	}

	@Test
	public void myGroupAsksANonMemberToJoinFirst() throws Exception {
		SettingActivity settings = settings("13970000002");
		view(settings, "btnVip").performClick();
		Dialog offer = ShadowDialog.getLatestDialog();
		assertTrue(FromStart.texts(offer.getWindow().getDecorView()).contains("您需要开通老乡群会员服务"));
		offer.findViewById(FromStart.id("button1")).performClick();
		assertEquals(MemberActivity.class.getName(), FromStart.nextIntent(settings).getComponent().getClassName());
	}

	@Test
	public void pointsBalanceHistoryAndRules() throws Exception {
		SettingActivity settings = settings("13970000003");
		final JifenActivity points = at(FromStart.click(settings, "btnJifen"), JifenActivity.class);
		awaitText((TextView) view(points, "jifenTv"), "10分");
		assertEquals("积分记录", FromStart.texts(view(points, "myjifen")).get(0));
		assertEquals("积分规则", FromStart.texts(view(points, "jifenhistory")).get(0));
		final IntegrationHistoryActivity history = at(FromStart.click(points, "myjifen"), IntegrationHistoryActivity.class);
		await(new Condition() {
			public boolean holds() {
				return FromStart.texts(history).contains("Registration");
			}
		});
		assertTrue(FromStart.texts(history).containsAll(java.util.Arrays.asList("行为", "积分", "时间", "10")));
		Activity rules = FromStart.click(points, "jifenhistory");
		assertEquals(IntegrationRuleActivity.class, rules.getClass());
	}
	@Test
	public void checkMyPhoneBalanceAndRecharge() throws Exception {
		SettingActivity settings = settings("13970000004");
		PhoneRechargeActivity balance = at(FromStart.click(settings, "btnLogout"), PhoneRechargeActivity.class);
		awaitText((TextView) view(balance, "tv_aboutProtocol"), "0.00元");
		assertEquals("13970000004", ((TextView) view(balance, "et_rechargeBalance")).getText().toString());
		RechargePhoneActivity recharge = at(FromStart.click(balance, "btn_rechargeSubmit"), RechargePhoneActivity.class);
		recharge.phoneEdit.setText("13970000014");
		recharge.amountEdit.setText("30");
		recharge.extraEdit.setText("000001");
		// the recharge account holds nothing yet: the pay page for the phone opens instead, unpaid
		RechargeAccountActivity pay = at(FromStart.click(recharge, "recharge_phone_submit"), RechargeAccountActivity.class);
		assertTrue(recharge.isFinishing());
		String url = shadowOf((android.webkit.WebView) view(pay, "recharge_account_webview")).getLastLoadedUrl();
		assertEquals("http://pay.example/billing/RechargeFees/payPage.do?userPhone=13970000004&type=phone", url);
		assertEquals("0.00", new org.json.JSONObject(teltetia.qt.net.ApiClient.queryPhoneBalance("13970000014")).getString("response"));
	}

	private static SurfingMainActivity surfing(String phone) throws Exception {
		SurfingMainActivity surfing = at(FromStart.click(settings(phone), "btnSurfing"), SurfingMainActivity.class);
		assertEquals(5, ((ListView) view(surfing, "lvSurfing")).getCount());
		return surfing;
	}

	@Test
	public void agentRechargeAccountOpenedAndShown() throws Exception {
		SurfingMainActivity surfing = surfing("13970000005");
		clickItem((ListView) view(surfing, "lvSurfing"), 4);
		await(new Condition() {
			public boolean holds() {
				return ShadowAlertDialog.getLatestAlertDialog() != null;
			}
		});
		assertEquals("您还没有开通充值功能，现在要开通吗?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		final RechargeAccountInfoActivity account = at(FromStart.next(surfing), RechargeAccountInfoActivity.class);
		awaitText(account.statusView, "正常");
		assertEquals("0.00元", account.balanceView.getText().toString());
		assertEquals("0.00", new ApiClient2(FromStart.app()).fetchRechargeAccount().offValue);
		RechargeAccountActivity topUp = at(FromStart.click(account, "recharge_account_open"), RechargeAccountActivity.class);
		String url = shadowOf((android.webkit.WebView) view(topUp, "recharge_account_webview")).getLastLoadedUrl();
		assertEquals("http://pay.example/billing/RechargeFees/payPage.do?userPhone=13970000005&type=account", url);
		// once open, the item goes straight to the account
		clickItem((ListView) view(surfing, "lvSurfing"), 4);
		assertEquals(RechargeAccountInfoActivity.class.getName(), FromStart.nextIntent(surfing).getComponent().getClassName());
	}

	@Test
	public void surfingHubAndAppRecommendations() throws Exception {
		SurfingMainActivity surfing = surfing("13970000006");
		clickItem((ListView) view(surfing, "lvSurfing"), 2);
		AppTypeListActivity apps = at(FromStart.next(surfing), AppTypeListActivity.class);
		awaitAdapter(apps.listView, 2);
		clickItem(apps.listView, 1);
		Intent app = FromStart.nextIntent(apps);
		assertEquals(AppInfoActivity.class.getName(), app.getComponent().getClassName());
		assertEquals("http://upload.example:9191/app2.apk", app.getStringExtra("url"));
		clickItem((ListView) view(surfing, "lvSurfing"), 0);
		assertEquals(JifenActivity.class.getName(), FromStart.nextIntent(surfing).getComponent().getClassName());
	}

	@Test
	public void telecomBusinessListGetACard() throws Exception {
		SurfingMainActivity surfing = surfing("13970000007");
		clickItem((ListView) view(surfing, "lvSurfing"), 1);
		final BussinessHandleActivity list = at(FromStart.next(surfing), BussinessHandleActivity.class);
		ListView rows = (ListView) view(list, "lv_item");
		awaitAdapter(rows, 2);
		View row = rows.getAdapter().getView(1, null, rows);
		assertTrue(FromStart.texts(row).contains("Business Two"));
		// a number of another operator (lxqOrder "0", as the server answers for this user) is offered a card by phone
		row.findViewById(FromStart.id("bt_business_back")).performClick();
		Dialog card = ShadowDialog.getLatestDialog();
		assertTrue(FromStart.texts(card.getWindow().getDecorView()).contains("我要办理"));
		card.findViewById(FromStart.id("button1")).performClick();
		Intent call = FromStart.nextIntent(list);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4000000000", call.getDataString());
	}

	@Test
	public void myAccountBalances() throws Exception {
		WCMallActivity mall = at(FromStart.click(settings("13970000008"), "btnWcMall"), WCMallActivity.class);
		WCSettingActivity hub = at(FromStart.click(mall, "imgbtn_cart"), WCSettingActivity.class);
		AccountInfoActivity account = at(FromStart.click(hub, "order_item_row4"), AccountInfoActivity.class);
		awaitText(account.nameView, "0.00元");
		assertEquals("0.00元", account.phoneView.getText().toString());
		assertEquals("0.00元", account.addressView.getText().toString());
	}
	private static WCMallActivity mall(String phone) throws Exception {
		final WCMallActivity mall = at(FromStart.click(settings(phone), "btnWcMall"), WCMallActivity.class);
		await(new Condition() {
			public boolean holds() {
				return mall.phoneItems.size() == 3;
			}
		});
		return mall;
	}

	/** Fills the address form, picks its region (the first district's first town) and saves it. */
	private static void fillAddress(final WCAddAddressActivity form, String person, String phone, String street)
			throws Exception {
		((EditText) view(form, "txt_consignee")).setText(person);
		((EditText) view(form, "consignee_phone")).setText(phone);
		((EditText) view(form, "txt_address")).setText(street);
		FromStart.pickRegion(form, 0, 0);
		assertEquals("天河区石牌街道", ((TextView) view(form, "txt_cityname")).getText().toString());
		view(form, "btn_save").performClick();
		await(new Condition() {
			public boolean holds() {
				return form.isFinishing();
			}
		});
	}

	@Test
	public void shippingAddressesAddEditDelete() throws Exception {
		WCMallActivity mall = mall("13970000009");
		WCSettingActivity hub = at(FromStart.click(mall, "imgbtn_cart"), WCSettingActivity.class);
		final WCAddressListActivity list = at(FromStart.click(hub, "order_item_row6"), WCAddressListActivity.class);
		fillAddress(at(FromStart.click(list, "btn_pub"), WCAddAddressActivity.class), "Wang", "13970000019", "No. 12 Harbour Road");
		fillAddress(at(FromStart.click(list, "btn_pub"), WCAddAddressActivity.class), "Li", "13970000029", "No. 3 Hill Street");
		ApiClient2 client = new ApiClient2(FromStart.app());
		assertEquals(2, client.fetchAddresses().size());
		FromStart.returnTo(list);
		await(new Condition() {
			public boolean holds() {
				return list.addresses.size() == 2;
			}
		});
		// edit the first, then delete the second
		ListView rows = (ListView) view(list, "listview");
		clickItem(rows, 0);
		final WCAddAddressActivity edit = at(FromStart.next(list), WCAddAddressActivity.class);
		((EditText) view(edit, "txt_consignee")).setText("Zhao");
		view(edit, "btn_save").performClick();
		await(new Condition() {
			public boolean holds() {
				return edit.isFinishing();
			}
		});
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		clickItem(rows, 1);
		WCAddAddressActivity delete = at(FromStart.next(list), WCAddAddressActivity.class);
		view(delete, "btn_pub").performClick();
		ShadowDialog.getLatestDialog().findViewById(FromStart.id("ok_btn")).performClick();
		final ApiClient2 reader = client;
		await(new Condition() {
			public boolean holds() {
				return reader.fetchAddresses().size() == 1;
			}
		});
		assertEquals("Zhao", client.fetchAddresses().get(0).getShipPerson());
	}
	/** Picks the phone of the grid position, buys it with its first package and confirms; returns the confirm screen. */
	private static WCOrderConfirm2Activity order(WCMallActivity mall, int position) throws Exception {
		clickItem((AdapterView<?>) mall.refreshGrid.getRefreshableView(), position);
		WCPhoneListActivity phone = at(FromStart.next(mall), WCPhoneListActivity.class);
		WCIwant2Buy2Activity buy = at(FromStart.click(phone, "phone_list_size_btn"), WCIwant2Buy2Activity.class);
		return at(FromStart.click(buy, "submit"), WCOrderConfirm2Activity.class);
	}

	private static WCOrderSucceed2Activity submit(final WCOrderConfirm2Activity confirm) throws Exception {
		await(new Condition() {
			public boolean holds() {
				return confirm.shippingRow.getVisibility() == View.VISIBLE;
			}
		});
		return at(FromStart.click(confirm, "order_confirm_submit"), WCOrderSucceed2Activity.class);
	}

	@Test
	public void phoneMallBrowseAndBuy() throws Exception {
		WCMallActivity mall = mall("13970000010");
		clickItem((AdapterView<?>) mall.refreshGrid.getRefreshableView(), 1);
		WCPhoneListActivity phone = at(FromStart.next(mall), WCPhoneListActivity.class);
		assertEquals("Phone Two", ((TextView) view(phone, "name")).getText().toString());
		view(phone, "phone_list_btn_lookall").performClick();
		assertEquals(WCPhoneDetai2Activity.class.getName(), FromStart.nextIntent(phone).getComponent().getClassName());
		final WCOrderConfirm2Activity confirm = order(mall, 0);
		// no address yet: the row offers to add one; the saved address comes back as the delivery address
		awaitText(confirm.addressSelectRow, "您还没有收货地址，点击新增");
		fillAddress(at(FromStart.click(confirm, "address_text"), WCAddAddressActivity.class), "Wang", "13970000020", "No. 12 Harbour Road");
		FromStart.returnTo(confirm);
		WCOrderSucceed2Activity done = submit(confirm);
		java.util.List<teltetia.qt.bean.WCOrder> orders = new ApiClient2(FromStart.app()).fetchOrders("");
		assertEquals(1, orders.size());
		assertEquals("1", orders.get(0).getType());
		assertEquals("", orders.get(0).getPayTime());
		assertEquals("Phone One", orders.get(0).getPhoneType());
		assertEquals("Wang", orders.get(0).getShipPerson());
		assertEquals(orders.get(0).getOrderNum(), ((TextView) view(done, "orderNumberText")).getText().toString());
	}

	@Test
	public void mallOrdersListedAndShown() throws Exception {
		WCMallActivity mall = mall("13970000011");
		new ApiClient2(FromStart.app()).addAddress("Li", "13970000021", "2401", "No. 3 Hill Street", "", "1");
		submit(order(mall, 0));
		WCOrderSucceed2Activity done = submit(order(mall, 2));
		final WCPayingOrderActivity waiting = at(FromStart.click(done, "textview_pay_the_bill"), WCPayingOrderActivity.class);
		await(new Condition() {
			public boolean holds() {
				return waiting.orders.size() == 2;
			}
		});
		ListView rows = (ListView) view(waiting, "order_list");
		clickItem(rows, 0);
		WCOrderInfoActivity info = at(FromStart.next(waiting), WCOrderInfoActivity.class);
		assertEquals(waiting.orders.get(0).getOrderNum(), ((TextView) view(info, "ordernumber")).getText().toString());
		assertEquals("Li", ((TextView) view(info, "textview_ship_person")).getText().toString());
		// the management hub counts both as waiting for payment; none is waiting for receipt or received
		final WCSettingActivity hub = at(FromStart.click(waiting, "list_btn_close"), WCSettingActivity.class);
		awaitText(hub.willPayView, "2");
		assertEquals(View.GONE, hub.willActivateView.getVisibility());
		at(FromStart.click(hub, "order_item_row2"), WCActivatingOrderActivity.class);
		FromStart.awaitToast("无待收货的订单");
		at(FromStart.click(hub, "order_item_row3"), WCSucceedOrderActivity.class);
		FromStart.awaitToast("无已完成的订单");
	}

	/** Forgets the screens the activity opened before. */
	private static void drain(Activity activity) {
		while (shadowOf(activity).getNextStartedActivity() != null)
			;
	}

	/** Nothing shows the call offer (built, never shown, by the profile and chat screens): shown as they build it, with a townsman the server gives. */
	private static BusinessInfoActivity businessInfo(Activity over) throws Exception {
		drain(over);
		new ActivateChatDialog(over, new ApiClient2(over).fetchOwnProfile("3")).show();
		ShadowDialog.getLatestDialog().findViewById(FromStart.id("confirmDialogBtn")).performClick();
		BusinessInfoActivity info = at(FromStart.next(over), BusinessInfoActivity.class);
		awaitText(info.nameView, "Business One");
		return info;
	}

	@Test
	public void businessDetailAndHandle() throws Exception {
		MainActivity main = FromStart.login("13970000041", "000001", "Tester");
		BusinessInfoActivity info = businessInfo(main);
		assertEquals("*资费标准：10", ((TextView) view(info, "tv_tariff")).getText().toString());
		// the operator state is not known yet (the "more" tab loads it): the request is registered with the server
		info.handleButton.performClick();
		await(new Condition() {
			public boolean holds() {
				return FromStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("我知道了");
			}
		});
		ShadowDialog.getLatestDialog().findViewById(FromStart.id("button1")).performClick();
		assertEquals("登记中", info.handleButton.getText().toString());
		assertEquals("1", FromStart.app().getSharedPreferences("user_info", 0).getString("lxqBook", ""));
		assertEquals("1", new ApiClient2(main).fetchBusinesses().get(0).getIssOrder());
	}

	/** Opens the package choice of Business One (two packages), as the server lists it. */
	private static ChooseBussinessActivity choosePackage(Activity parent) {
		BusinessBean business = new ApiClient2(parent).fetchBusinesses().get(0);
		Intent intent = new Intent(parent, ChooseBussinessActivity.class).putExtra("businessBean", business);
		return (ChooseBussinessActivity) FromStart.show(intent, null);
	}

	@Test
	public void chooseABusinessPackageAndOrderIt() throws Exception {
		MainActivity main = FromStart.login("13970000042", "000001", "Tester");
		ChooseBussinessActivity choose = choosePackage(main);
		ListView rows = (ListView) view(choose, "lv_area_list");
		assertEquals(2, rows.getCount());
		assertTrue(FromStart.texts(rows.getAdapter().getView(1, null, rows)).contains("Package two"));
		// one package at a time: ticking the second clears the first
		clickItem(rows, 0);
		clickItem(rows, 1);
		assertEquals(Boolean.FALSE, ChooseBussinessActivity.checkedMap.get(0));
		assertEquals(Boolean.TRUE, ChooseBussinessActivity.checkedMap.get(1));
		// the server gives a new user userService "0" (not on the operator's network): it is sent to a consult line
		BusinessRemindActivity remind = at(FromStart.click(choose, "button_confirm"), BusinessRemindActivity.class);
		assertEquals("5012", ChooseBussinessActivity.selectedName);
		assertEquals("入网咨询", ((TextView) view(remind, "btAction")).getText().toString());
		view(remind, "btAction").performClick();
		Intent dial = FromStart.nextIntent(remind);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4001234567", dial.getDataString());
	}

	/** The appraisal, built from the packages of the server's first business. */
	private static Intent appraisal(Activity parent) {
		AppraisalBean appraisal = new AppraisalBean();
		java.util.List<OrderPackageBean> packages = new java.util.ArrayList<OrderPackageBean>();
		for (BussinessPackageBean p : new ApiClient2(parent).fetchBusinesses().get(0).getBussinessPackageBean()) {
			OrderPackageBean item = new OrderPackageBean();
			item.setCode(p.getCode());
			item.setExplain(p.getExplain());
			packages.add(item);
			appraisal.setSpnumber(p.getSpnumber());
		}
		appraisal.setOrderPackageBeans(packages);
		return new Intent(parent, AppraisalActivity.class).putExtra("appraisalBean", appraisal);
	}

	@Test
	public void upgradeToAMonthlyVipPackageThroughTheAppraisal() throws Exception {
		MainActivity main = FromStart.login("13970000043", "000001", "Tester");
		AppraisalActivity start = (AppraisalActivity) FromStart.show(appraisal(main), null);
		Dialog upgrade = ShadowDialog.getLatestDialog();
		assertTrue(FromStart.texts(upgrade.getWindow().getDecorView()).contains("立即升级"));
		upgrade.findViewById(FromStart.id("button1")).performClick();
		assertTrue(start.isFinishing());
		VipActivity vip = at(FromStart.next(start), VipActivity.class);
		ShadowDialog.getLatestDialog().findViewById(FromStart.id("button1")).performClick();
		OrderPackageDialog choice = (OrderPackageDialog) ShadowDialog.getLatestDialog();
		ListView list = (ListView) choice.findViewById(FromStart.id("order_package_listView"));
		assertEquals(2, list.getCount());
		list.performItemClick(choice.adapter.getView(1, null, list), 1, 0);
		choice.findViewById(FromStart.id("ok_btn")).performClick();
		assertTrue(vip.isFinishing());
		SendVipActivity send = at(FromStart.next(vip), SendVipActivity.class);
		send.findViewById(FromStart.id("btnSendSms")).performClick();
		Intent sms = FromStart.nextIntent(send);
		assertEquals("smsto:10000", sms.getDataString());
		assertEquals("KT2", sms.getStringExtra("sms_body"));
	}

	private static SetFamilyActivity family(Activity parent) throws Exception {
		final SetFamilyActivity family = (SetFamilyActivity) FromStart.show(new Intent(parent, SetFamilyActivity.class), null);
		await(new Condition() {
			public boolean holds() {
				return family.loadingDialog != null;
			}
		});
		FromStart.idle();
		return family;
	}

	private static void save(final SetFamilyActivity family, String toast) throws Exception {
		view(family, "btnTitleRight").performClick();
		FromStart.awaitToast(toast);
	}

	@Test
	public void setFamilyNumbers() throws Exception {
		MainActivity main = FromStart.login("13970000044", "000001", "Tester");
		BussinessHandleActivity.needRefresh = false;
		SetFamilyActivity family = family(main);
		family.phoneEdit1.setText("13970000054");
		family.phoneEdit2.setText("13800000003");
		save(family, "绑定成功");
		assertTrue(family.isFinishing());
		assertTrue(BussinessHandleActivity.needRefresh);
		final ApiClient2 client = new ApiClient2(main);
		assertEquals(2, client.fetchFamilyPhones().size());
		assertEquals("Townsman A", client.fetchFamilyPhones().get(1).getUserName());
		// back again: the first number comes from the server, locked; a new second number is added to it
		final SetFamilyActivity again = family(main);
		awaitText(again.phoneEdit1, "13970000054");
		assertTrue(!again.phoneEdit1.isEnabled());
		again.phoneEdit2.setText("13970000064");
		save(again, "绑定成功");
		assertEquals(2, client.fetchFamilyPhones().size());
		assertEquals("13970000054", client.fetchFamilyPhones().get(0).getUserPhone());
		assertEquals("13970000064", client.fetchFamilyPhones().get(1).getUserPhone());
	}

	@Test
	public void serviceNotAvailableInMyRegion() throws Exception {
		MainActivity main = FromStart.login("13970000045", "000001", "Tester");
		NoYeWuActivity notice = (NoYeWuActivity) FromStart.show(new Intent(main, NoYeWuActivity.class), null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(FromStart.texts(dialog.getWindow().getDecorView()).contains("对不起，您所在的地区运营商未开通就业维权服务。详情可咨询当地运营商。"));
		dialog.findViewById(FromStart.id("confirmButton")).performClick();
		Intent call = FromStart.nextIntent(notice);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4000000000", call.getDataString());
		assertTrue(notice.isFinishing());
		// "later" only closes the notice
		NoYeWuActivity later = (NoYeWuActivity) FromStart.show(new Intent(main, NoYeWuActivity.class), null);
		ShadowDialog.getLatestDialog().findViewById(FromStart.id("cancelButton")).performClick();
		assertTrue(later.isFinishing());
		assertEquals(null, shadowOf(later).getNextStartedActivity());
	}

	@Test
	public void businessFamilyAndUpgradeMistakes() throws Exception {
		SettingActivity settings = settings("13970000046");
		// a number of another operator (lxqOrder "0" now loaded) is offered a card by phone instead of a registration
		BusinessInfoActivity info = businessInfo(settings);
		info.handleButton.performClick();
		Dialog card = ShadowDialog.getLatestDialog();
		assertTrue(FromStart.texts(card.getWindow().getDecorView()).contains("我要办理"));
		card.findViewById(FromStart.id("button1")).performClick();
		Intent call = FromStart.nextIntent(info);
		assertEquals("tel:4001234567", call.getDataString());
		assertEquals("0", new ApiClient2(settings).fetchBusinesses().get(0).getIssOrder());
		// family numbers: none entered
		SetFamilyActivity family = family(settings);
		save(family, "请输入您要设置的亲情号码");
		assertTrue(!family.isFinishing());
		assertEquals(0, new ApiClient2(settings).fetchFamilyPhones().size());
		// a number too short
		family.phoneEdit1.setText("123");
		save(family, "请输入正确的电话号码");
		assertTrue(!family.isFinishing());
		assertEquals(0, new ApiClient2(settings).fetchFamilyPhones().size());
		// one number is enough
		family.phoneEdit1.setText("13970000056");
		save(family, "绑定成功");
		assertEquals(1, new ApiClient2(settings).fetchFamilyPhones().size());
		// the upgrade put off: the appraisal closes and nothing opens; the VIP screen's "later" likewise
		AppraisalActivity start = (AppraisalActivity) FromStart.show(appraisal(settings), null);
		ShadowDialog.getLatestDialog().findViewById(FromStart.id("button2")).performClick();
		assertTrue(start.isFinishing());
		assertEquals(null, shadowOf(start).getNextStartedActivity());
		VipActivity vip = (VipActivity) FromStart.show(new Intent(settings, VipActivity.class).putExtras(appraisal(settings)), null);
		ShadowDialog.getLatestDialog().findViewById(FromStart.id("button2")).performClick();
		assertTrue(vip.isFinishing());
		assertEquals(null, shadowOf(vip).getNextStartedActivity());
	}
}
