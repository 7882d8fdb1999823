package teltetia.qt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static teltetia.qt.activity.Await.await;

import android.content.Context;

import backend.ApiServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import teltetia.qt.activity.Await.Condition;
import teltetia.qt.R;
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
		assertTrue(new ApiClient2(context).openRecharge());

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
		assertEquals("0.00", new ApiClient2(context).fetchRechargeAccount().offValue);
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
}
