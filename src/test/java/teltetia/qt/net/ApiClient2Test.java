package teltetia.qt.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import android.content.Context;

import backend.ApiServer;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import teltetia.qt.bean.JobsBean;
import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonUtil;

/** Runs against the backend replacement: needs -Djdk.net.hosts.file=stubs/hosts. */
@RunWith(RobolectricTestRunner.class)
public class ApiClient2Test {
	private Context context;

	@Before
	public void startServer() {
		ApiServer.start();
		context = RuntimeEnvironment.getApplication();
	}

	@After
	public void stopServer() {
		ApiServer.stop();
	}

	private ApiClient2 registered(String phone, String nickname) {
		ApiClient2 client = new ApiClient2(context);
		assertEquals("0000", client.registerAccount(phone, "000001", "1", nickname, "1", "", "", "", "24").getErrorcode());
		return client;
	}

	@Test
	public void loginKeepsTheUserTheAppReadsBack() {
		registered("13700000001", "老乡 阿明");
		context.getSharedPreferences("user_info", 0).edit().clear().commit();
		ApiClient2 client = new ApiClient2(context);

		assertEquals("0003", client.loginWithProfile("13700000001", "", "wrong", "1", "", "", "").getErrorcode());
		assertEquals("0", CommonUtil.getUserId(context));

		assertEquals("0000", client.loginWithProfile("13700000001", "", "000001", "1", "", "", "").getErrorcode());
		String userId = CommonUtil.getUserId(context);
		assertFalse("0".equals(userId));
		assertEquals("老乡 阿明", CommonUtil.getNickName(context));
		assertEquals("13700000001", CommonUtil.getPhone(context));
		assertFalse("".equals(CommonUtil.getGroupId(context)));
		// the stored sign is accepted by calls that check it
		Townsman me = client.fetchTownsmanAt(userId, 2);
		assertEquals("13700000001", me.getPhone());
		assertEquals(2, me.getPosition());
	}

	@Test
	public void answersBecomeBeansAndRefusalsKeepTheirCode() {
		ApiClient2 client = registered("13700000002", "Tester");
		JobsBean job = client.fetchJobDetail("103", 4);
		assertEquals("Sales Job", job.getJobName());
		assertEquals(4, job.getPositionInt());
		assertEquals("0", job.getIssCol());

		assertEquals("0000", client.addFavourite("103").getErrorcode());
		assertEquals("1", client.fetchJobDetail("103", 0).getIssCol());
		assertEquals("0001", client.addFavourite("103").getErrorcode());
		assertNull(client.fetchJobDetail("999", 0));
		assertEquals("0222", client.registerAccount("13700000002", "1", "1", "x", "1", "", "", "", "24").getErrorcode());
	}

	@Test
	public void listsArePagedByTheirParameters() {
		ApiClient2 client = new ApiClient2(context);
		List<JobsBean> first = client.fetchJobsByCategory("", "", "1", "3");
		List<JobsBean> last = client.fetchJobsByCategory("", "", "3", "3");
		assertEquals(3, first.size());
		assertEquals("3", first.get(0).getPageTotal());
		assertEquals(1, last.size());
		assertFalse(first.get(0).getJobId().equals(last.get(0).getJobId()));
		// a keyword the screen has already escaped arrives as typed
		assertEquals(2, client.fetchJobsByCategory("", "Sales%20Job", "1", "10").size());
	}

	@Test
	public void firstUnfilteredPageIsKeptForTheLocalList() {
		shadowOf((Application) context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		ApiClient2 client = registered("13700000004", "Tester");
		List<Townsman> everyone = client.fetchNearbyTownsmen("0", "1", "20", "", "", "", "");
		assertTrue(client.fetchNearbyTownsmen("0", "1", "20", "Cook", "", "", "").size() < everyone.size());
		ApiServer.stop();
		assertEquals(everyone.size(), client.loadCachedUserList("0", "1").size());
		assertTrue(client.loadCachedUserList("0", "2").isEmpty());
	}

	@Test
	public void withoutServerCallersGetTheFailureValues() throws Exception {
		ApiServer.stop();
		ApiClient2 client = new ApiClient2(context);
		assertEquals("02", client.bindDevice("13700000003", "123456").getErrorcode());
		assertEquals("05", client.registerAccount("13700000003", "000003", "1", "x", "1", "", "", "", "24").getErrorcode());
		assertTrue(client.fetchNearbyTownsmen("0", "1", "20", "", "", "", "").isEmpty());
		assertNull(client.fetchJobDetail("101", 0));
		assertSame("", ApiClient2.fetchRandomCode("13700000003"));
		assertEquals("02", new JSONObject(client.shareJob("laoxiangqun1", "101", "Job", "Area", "2")).getString("resultCode"));
	}
}
