package teltetia.qt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static teltetia.qt.activity.Await.await;

import android.content.Context;
import android.content.Intent;

import android.view.View;
import android.widget.ListView;

import backend.ApiServer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import teltetia.qt.activity.Await.Condition;
import teltetia.qt.R;
import teltetia.qt.bean.AppraisalBean;
import teltetia.qt.bean.OrderPackageBean;
import teltetia.qt.net.ApiClient;
import teltetia.qt.net.ApiClient2;

/** Runs against the backend replacement (pay host included). */
@RunWith(RobolectricTestRunner.class)
public class ServicesRechargeTest {
	private Context context;

	@Before
	public void registerUser() {
		ApiServer.start();
		context = RuntimeEnvironment.getApplication();
		assertEquals("0000", new ApiClient2(context).registerAccount("13970000031", "000001", "1", "Tester", "1", "", "",
				"", "24").getErrorcode());
		RechargeAccountInfoActivity.balance = "0";
	}

	@After
	public void stopServer() {
		ApiServer.stop();
	}

	private static void enter(RechargePhoneActivity screen, String phone, String amount, String password) {
		screen.phoneEdit.setText(phone);
		screen.amountEdit.setText(amount);
		screen.extraEdit.setText(password);
		screen.findViewById(R.id.recharge_phone_submit).performClick();
	}

	@Test
	public void phoneRechargeRefusesBadInputAndAFailedPayment() throws Exception {
		// before the recharge account is opened its screen says so and closes
		RechargeAccountInfoActivity closed = Robolectric.buildActivity(RechargeAccountInfoActivity.class).setup().get();
		await(new Condition() {
			public boolean holds() {
				return "查询账户信息失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertTrue(closed.isFinishing());
		assertTrue(new ApiClient2(context).isLoginValid());

		// the screen's own number check: nothing starts
		final RechargePhoneActivity screen = Robolectric.buildActivity(RechargePhoneActivity.class).setup().get();
		enter(screen, "12345678901", "30", "000001");
		assertEquals("请正确输入手机号", ShadowToast.getTextOfLatestToast());
		enter(screen, "13800000003", "", "000001");
		assertEquals("请正确输入充值金额", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());

		// with a (stale) balance the request reaches the pay host, which has no money for it
		RechargeAccountInfoActivity.balance = "50";
		final RechargePhoneActivity second = Robolectric.buildActivity(RechargePhoneActivity.class).setup().get();
		enter(second, "13800000003", "30", "000001");
		await(new Condition() {
			public boolean holds() {
				return "充值失败".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertFalse(second.isFinishing());
		assertEquals("0.00", new JSONObject(ApiClient.queryPhoneBalance("13800000003")).getString("response"));
		assertEquals("0.00", new ApiClient2(context).fetchAgentInfo().offValue);
	}

	@Test
	public void memberScreenAsksForAPackage() throws Exception {
		final MemberActivity screen = Robolectric.buildActivity(MemberActivity.class).setup().get();
		await(new Condition() {
			public boolean holds() {
				return screen.packageList.getAdapter() != null;
			}
		});
		assertEquals(2, screen.packageList.getAdapter().getCount());

		screen.findViewById(R.id.member_order_button).performClick();
		assertEquals("请选择套餐", ShadowToast.getTextOfLatestToast());

		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void appraisalLeadsToAnSmsWithTheChosenPackageCode() {
		AppraisalBean appraisal = new AppraisalBean();
		appraisal.setSpnumber("10655");
		List<OrderPackageBean> packages = new ArrayList<OrderPackageBean>();
		for (String code : new String[] { "BY10", "BY20" }) {
			OrderPackageBean item = new OrderPackageBean();
			item.setCode(code);
			item.setExplain("Package " + code);
			packages.add(item);
		}
		appraisal.setOrderPackageBeans(packages);
		Intent start = new Intent(context, VipActivity.class).putExtra("appraisalBean", appraisal);
		VipActivity vip = Robolectric.buildActivity(VipActivity.class, start).setup().get();

		ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
		OrderPackageDialog choice = (OrderPackageDialog) ShadowDialog.getLatestDialog();
		ListView list = (ListView) choice.findViewById(R.id.order_package_listView);
		View row = choice.adapter.getView(1, null, list);
		list.performItemClick(row, 1, 0);
		choice.findViewById(R.id.ok_btn).performClick();

		Intent next = shadowOf(vip).getNextStartedActivity();
		assertEquals(SendVipActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(vip.isFinishing());
		SendVipActivity send = Robolectric.buildActivity(SendVipActivity.class, next).setup().get();
		send.findViewById(R.id.btnSendSms).performClick();
		Intent sms = shadowOf(send).getNextStartedActivity();
		assertEquals("smsto:10655", sms.getDataString());
		assertEquals("BY20", sms.getStringExtra("sms_body"));

		// "later" closes the screen without a package dialog
		VipActivity other = Robolectric.buildActivity(VipActivity.class, start).setup().get();
		ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
		assertTrue(other.isFinishing());
		assertNull(shadowOf(other).getNextStartedActivity());
	}
}
