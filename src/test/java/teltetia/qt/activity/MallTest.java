package teltetia.qt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static teltetia.qt.activity.Await.await;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import backend.ApiServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import teltetia.qt.activity.Await.Condition;
import teltetia.qt.R;
import teltetia.qt.bean.WCOrder;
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
		assertEquals("0000", client.registerAccount("13700000051", "000001", "1", "Buyer", "1", "", "", "", "24")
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

	private static void awaitFinish(final Activity activity) throws Exception {
		await(new Condition() {
			public boolean holds() {
				return activity.isFinishing();
			}
		});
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
	public void addressesAreCheckedSavedEditedAndDeletedAndTheListFollows() throws Exception {
		// the form's own check refuses a missing consignee; nothing reaches the backend
		WCAddAddressActivity form = Robolectric.buildActivity(WCAddAddressActivity.class).setup().get();
		WCAddAddressActivity.areaId = "24";
		form.contactInput.setText("13800000001");
		form.areaView.setText("Central City");
		form.addressInput.setText("No. 12 Harbour Road");
		form.findViewById(R.id.btn_save).performClick();
		assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
		assertEquals(0, client.fetchAddresses().size());

		form.shipPersonInput.setText("Wang");
		form.findViewById(R.id.btn_save).performClick();
		awaitFinish(form);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

		ActivityController<WCAddressListActivity> controller = Robolectric.buildActivity(WCAddressListActivity.class).setup();
		final WCAddressListActivity list = controller.get();
		await(new Condition() {
			public boolean holds() {
				return list.addresses.size() == 1;
			}
		});
		assertEquals("Wang", list.addresses.get(0).getShipPerson());
		assertEquals("Central City", list.addresses.get(0).getAreaName());

		// a row opens the form on that address; the change is sent and the list reloads on return
		ListView listView = (ListView) list.findViewById(R.id.listview);
		clickItem(listView, 0);
		WCAddAddressActivity edit = next(list, WCAddAddressActivity.class);
		assertEquals("Wang", edit.shipPersonInput.getText().toString());
		edit.shipPersonInput.setText("Li");
		edit.findViewById(R.id.btn_save).performClick();
		awaitFinish(edit);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		controller.pause().resume();
		await(new Condition() {
			public boolean holds() {
				return list.addresses.size() == 1 && "Li".equals(list.addresses.get(0).getShipPerson());
			}
		});

		// deleting asks first, then removes the address everywhere
		clickItem(listView, 0);
		WCAddAddressActivity delete = next(list, WCAddAddressActivity.class);
		delete.findViewById(R.id.btn_pub).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
		assertTrue(delete.isFinishing());
		await(new Condition() {
			public boolean holds() {
				return client.fetchAddresses().isEmpty();
			}
		});
		controller.pause().resume();
		await(new Condition() {
			public boolean holds() {
				return list.addresses.isEmpty();
			}
		});
	}

	@Test
	public void aPhoneIsBoughtAsAnUnpaidOrderThatTheWaitingListShows() throws Exception {
		// the mall lists the phones; one is picked and bought with its package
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

		// with the default address shown, the order is placed and stays unpaid
		assertEquals("0000", client.submitForm("Zhao", "13800000002", "24", "No. 5 Market Street", "", "1").getErrorcode());
		final WCOrderConfirm2Activity confirm = Robolectric.buildActivity(WCOrderConfirm2Activity.class, confirmIntent)
				.setup().get();
		await(new Condition() {
			public boolean holds() {
				return confirm.shippingRow.getVisibility() == View.VISIBLE;
			}
		});
		assertEquals("收  货  人：Zhao", confirm.shipPersonText.getText().toString());
		confirm.findViewById(R.id.order_confirm_submit).performClick();
		awaitFinish(confirm);

		List<WCOrder> placed = client.fetchOrders("");
		assertEquals(1, placed.size());
		WCOrder order = placed.get(0);
		assertEquals("1", order.getType());
		assertEquals("", order.getPayTime());
		assertEquals("999", order.getOrderMoney());
		assertEquals("Phone One", order.getPhoneType());
		assertEquals("Zhao", order.getShipPerson());

		WCOrderSucceed2Activity succeed = next(confirm, WCOrderSucceed2Activity.class);
		assertEquals(order.getOrderNum(), ((TextView) succeed.findViewById(R.id.orderNumberText)).getText().toString());
		succeed.findViewById(R.id.textview_pay_the_bill).performClick();
		final WCPayingOrderActivity waiting = next(succeed, WCPayingOrderActivity.class);
		await(new Condition() {
			public boolean holds() {
				return waiting.orders.size() == 1;
			}
		});
		assertEquals(order.getOrderNum(), waiting.orders.get(0).getOrderNum());

		// the management screen counts it as waiting, nothing received
		final WCSettingActivity hub = Robolectric.buildActivity(WCSettingActivity.class).setup().get();
		await(new Condition() {
			public boolean holds() {
				return hub.enableMoneyView.getText().length() > 0;
			}
		});
		assertEquals("1", hub.willPayView.getText().toString());
		assertEquals(View.GONE, hub.activateView.getVisibility());
	}
}
