package teltetia.qt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static teltetia.qt.activity.Await.await;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import backend.ApiServer;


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
import teltetia.qt.net.ApiClient2;

/** Runs against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {
	private Context context;
	private ApiClient2 client;

	@Before
	public void registerUser() {
		ApiServer.start();
		context = RuntimeEnvironment.getApplication();
		client = new ApiClient2(context);
		assertEquals("0000", client.registerAccount("13970000051", "000001", "1", "Buyer", "1", "", "", "", "24")
				.getErrorcode());
		WCMallActivity.phoneList.clear();
		WCIwant2Buy2Activity.phoneList = null;
		WCPhoneListActivity.selectedPosition = 0;
		WCAddAddressActivity.isAddressSaved = false;
	}

	@After
	public void stopServer() {
		ApiServer.stop();
	}

	private static void clickItem(AdapterView<?> list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
	}

	private static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	@Test
	public void addressFormRefusesWhatItChecks() throws Exception {
		// the form's own check refuses a missing consignee; nothing reaches the backend
		assertTrue(client.syncRemote());
		WCAddAddressActivity form = Robolectric.buildActivity(WCAddAddressActivity.class).setup().get();
		form.contactInput.setText("13800000001");
		form.addressInput.setText("No. 12 Harbour Road");
		form.findViewById(R.id.btn_save).performClick();
		assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
		form.shipPersonInput.setText("Wang");
		form.contactInput.setText("1380000");
		form.findViewById(R.id.btn_save).performClick();
		assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
		form.contactInput.setText("13800000001");
		form.findViewById(R.id.btn_save).performClick();
		assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
		FromStart.pickRegion(form, 1, 0);
		form.addressInput.setText("No.1");
		form.findViewById(R.id.btn_save).performClick();
		assertEquals("请输入正确的地址不少于5位", ShadowToast.getTextOfLatestToast());
		form.addressInput.setText("No. 12 Harbour Road");
		form.postalInput.setText("5280");
		form.findViewById(R.id.btn_save).performClick();
		assertEquals("请输入正确的6位邮政编码或者为空", ShadowToast.getTextOfLatestToast());
		assertEquals(0, client.fetchAddresses().size());
		assertFalse(form.isFinishing());
	}

	@Test
	public void orderWithoutAnAddressIsRefused() throws Exception {
		// a phone is picked and bought with its package
		final WCMallActivity mall = Robolectric.buildActivity(WCMallActivity.class).setup().get();
		await(new Condition() {
			public boolean holds() {
				return mall.phoneItems.size() == 3;
			}
		});
		clickItem((GridView) mall.refreshGrid.getRefreshableView(), 0);
		WCPhoneListActivity phonePage = next(mall, WCPhoneListActivity.class);
		assertEquals("Phone One", ((TextView) phonePage.findViewById(R.id.name)).getText().toString());
		phonePage.findViewById(R.id.phone_list_size_btn).performClick();
		WCIwant2Buy2Activity buy = next(phonePage, WCIwant2Buy2Activity.class);
		buy.findViewById(R.id.submit).performClick();
		Intent confirmIntent = shadowOf(buy).getNextStartedActivity();
		assertEquals("999", ((teltetia.qt.bean.WCSendOrderBean) confirmIntent.getSerializableExtra("sendorderbean")).orderMoney);

		// without a delivery address the confirmation refuses to submit
		final WCOrderConfirm2Activity noAddress = Robolectric.buildActivity(WCOrderConfirm2Activity.class, confirmIntent)
				.setup().get();
		await(new Condition() {
			public boolean holds() {
				return "您还没有收货地址，点击新增".equals(noAddress.addressSelectRow.getText().toString());
			}
		});
		noAddress.findViewById(R.id.order_confirm_submit).performClick();
		assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
		assertEquals(0, client.fetchOrders("").size());
	}
}
