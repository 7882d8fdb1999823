/*
 * Builds and sends the HTTP requests an Android client makes to a remote service, with one public
 * static method per endpoint, each returning the raw response body as a String. Every endpoint
 * method formats its arguments into a fixed URL with String.format. It then hands the URL to one
 * of two helpers. sendGet appends a loginChannel parameter and runs a GET through performGet.
 * postWithLoginChannel appends the same parameter and sends a caller-supplied map as a UTF-8 form
 * body through postForm. Both paths decode the body with readEntity, but they fail differently:
 * the GET path returns the body for any status and rethrows errors undeclared, while the POST path
 * returns null. No state is kept between calls, and each request builds its own HTTP client.
 */
package teltetia.qt.net;

import android.util.Log;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

/** 
 * @Description:网络接口调用客户端
 * */
public final class ApiClient {
	//用于发送get请求
	private static String sendGet(String url, String seeid) {
		// Appends the channel parameter with a leading ampersand, which relies on every URL passed
		// in already holding a '?'; each public caller's URL does. For checkAppVersion the path
		// ends in 'check.do?', so the request goes out as 'check.do?&loginChannel=L0200'.
		url = url + "&loginChannel=L0200";
		return performGet(url, seeid, new DefaultHttpClient(new BasicHttpParams()));
	}
	
	private static String postWithLoginChannel(String url, Map<String,String> params) {
		// The channel parameter goes on the query string, not into the form body. Identifiers such
		// as userId and sign likewise stay in the URL, while the map supplies only the body
		// fields.
		url = url + "&loginChannel=L0200";
		return postForm(url, params);
	}
	
	/**
	 * Sends params as a UTF-8 application/x-www-form-urlencoded body and returns the decoded body
	 * only for status 200. Any other status, and any exception, ends in null after logging. That
	 * includes a NullPointerException from a null params map, which is caught by the catch below.
	 * Callers must therefore treat null as failure. The client is created here and shut down in
	 * finally, so it never outlives one call.
	 */
	private static String postForm(String url, Map<String,String> params)
	{
		DefaultHttpClient httpclient = new DefaultHttpClient();
		
		try{
			// Logs just the endpoint path, so
			// '.../getUserInfor.do?userId=7&sign=x&loginChannel=L0200' appears as
			// '.../getUserInfor.do'.
			Log.i("API", "urlparams  " + withoutQuery(url));
			HttpPost post = new HttpPost(url);
			BasicHttpParams param = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(param, 15000);
			HttpConnectionParams.setSoTimeout(param, 15000);
			List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
			String paramValue;
			StringBuffer buffer = new StringBuffer();
			// Field order follows the map's keySet, so a HashMap gives no fixed order and a
			// LinkedHashMap keeps insertion order. An empty map yields an empty body.
			for(String paramkey : params.keySet())
			{
				paramValue = params.get(paramkey);
				pairs.add(new BasicNameValuePair(paramkey,paramValue));
				// The buffer exists only for the log line below and holds raw, unencoded values.
				// For example, {page=1, count=20} logs as '&page=1&count=20', in map order, and a
				// null value prints as 'null'.
				buffer.append("&"+paramkey+"="+paramValue);
			}
			Log.i("chatapp", "urlparams: "+buffer.toString());
			// The form pairs are percent-encoded as UTF-8 here. The query part of url is not
			// re-encoded, so values formatted into it by the public methods go out as they were
			// built.
			post.setEntity(new UrlEncodedFormEntity(pairs,"UTF-8"));
			
			// Blocks the calling thread until the server answers or a connection error is thrown.
			HttpResponse res = httpclient.execute(post);
			int statusCode = res.getStatusLine().getStatusCode();
			Log.i("API", "statusCode:" + "_" + statusCode);
			// 200 is the only accepted status, so a 201 or 204 answer also falls through to the
			// null return.
			if (statusCode == 200) {
				return readEntity(res.getEntity());
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			Log.i("API", "  " + e.getMessage());
		}
		finally
		{
			// Runs on success, on a non-200 status and after an exception, closing the connection
			// each time. The body is already a String by then, because readEntity ran inside the
			// try.
			httpclient.getConnectionManager().shutdown();
		}
		// Reached after any non-200 status or a caught exception.
		return null;
	}

	// 异常不经声明直接抛给调用方
	private static String performGet(String url, String seeid,DefaultHttpClient httpclient)
	{
		try {
			// Removes every plain space, including those inside argument values. In
			// sendGroupTalking the path 'townsman/ groupTalkingSend.do' becomes
			// 'townsman/groupTalkingSend.do', and a chat text of 'see you' is sent as 'seeyou'.
			// Tabs and other whitespace are left in place.
			url = url.replaceAll(" ", "");
			HttpGet httpget = null;
			// HttpGet parses the string as a java.net.URI, so a value with a character the URI
			// grammar rejects throws IllegalArgumentException here. That happens outside the inner
			// try, so the exception reaches the outer catch unwrapped.
			httpget = new HttpGet(url);
			final BasicHttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters, 15000);
			HttpConnectionParams.setSoTimeout(httpParameters, 15000);
			// The timeouts are attached to the request itself, so each GET gets up to 15000 ms to
			// connect and 15000 ms between reads of data, whatever the client built in sendGet
			// carries.
			httpget.setParams(httpParameters);
			Log.d("API", "  " + withoutQuery(url));
			try {
				httpget.setHeader("User-Agent","Mozilla/4.5");
				// Every public caller passes the literal text 'seeid' as this header value.
				httpget.setHeader("Seeid", seeid);
				HttpResponse response = httpclient.execute(httpget);
				Log.d("API", "statuscode = "+response.getStatusLine().getStatusCode());
				// The body is returned whatever the status code, so a 404 or 500 error page comes
				// back as an ordinary string and callers must tell it apart by content. The whole
				// body is read while evaluating this return, before the finally block runs.
				return readEntity(response.getEntity());
			} 
			catch (Exception e) {
				Log.e("API", e.getMessage());
				// Wraps the original in a plain Exception whose cause is e. A caller catching
				// IOException therefore never matches it directly and has to inspect getCause().
				throw new Exception(e);
			} 
			finally {
				// Releases the request's connection on every path. On the success path it runs
				// only after readEntity has consumed the stream.
				httpget.abort();
			}
		}
		catch (Throwable t) {
			// Lets the checked Exception from the inner catch leave performGet, sendGet and every
			// public GET method, although none of them declares throws. Runtime exceptions and
			// errors such as OutOfMemoryError pass through the same way. To handle a network
			// failure, a caller must catch Exception or Throwable around these calls.
			throw ApiClient.<RuntimeException>sneakyThrow(t);
		}
	}

	/**
	 * T is inferred as RuntimeException at the call site, so the compiler sees only an unchecked
	 * throw. The cast is erased at runtime, so the given Throwable is thrown as the same object,
	 * never wrapped. The declared return type lets a caller write 'throw sneakyThrow(t)' as a
	 * statement, and the method never returns normally.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	// 日志中不输出查询参数（含密码等）
	private static String withoutQuery(String url) {
		// With no '?' the whole URL is returned. Otherwise everything from the first '?' onward is
		// dropped, so 'user/login.do?userPhone=1' becomes 'user/login.do'.
		int queryStart = url.indexOf('?');
		return queryStart < 0 ? url : url.substring(0, queryStart);
	}

	/**
	 * Decodes the entity content as UTF-8 into a String, sizing both the buffer and the read chunk
	 * from the declared content length. It appends chunks of up to i - 1 chars until read returns
	 * -1 or 0. The three caught exception types are only logged, and the text gathered so far is
	 * returned, so an interrupted read gives a partial or empty string rather than null.
	 */
	private static String readEntity(HttpEntity entity) {
		Long.valueOf(entity.getContentLength());
		int i = (int)entity.getContentLength();
		if (i < 0) {
			// A negative length means the length is unknown, as with a chunked response. In that
			// case 10000 becomes the initial capacity and chunk size, and the loop keeps reading
			// past it, so a longer body is not cut off.
			i = 10000;
		}
		// The capacity is only a starting size and the StringBuffer grows as needed. For example,
		// a declared length of 500 reserves 500 chars and reads at most 499 per pass.
		StringBuffer sb = new StringBuffer(i);
		InputStreamReader reader = null;
		try {
			// Always decodes as UTF-8, whatever charset the response headers declare.
			reader = new InputStreamReader(entity.getContent(), "UTF-8");
			char[] tmp = new char[i];
			int l;
			while ((l = reader.read(tmp, 0, i - 1)) > 0) {
				sb.append(tmp, 0, l);
			}
		} 
		catch (UnsupportedEncodingException e) {
			Log.e("API",e.getMessage());
		} 
		catch (IllegalStateException e) {
			Log.e("API",e.getMessage());
		} 
		catch (IOException e) {
			Log.e("API",e.getMessage());
		}
		// The result here is never null.
		return sb.toString();
	}
	
	
	
	//----------------------------------------------------------------
	/**
	 * @Description:获取当前APK最新版本号
	 */
	public static String checkAppVersion(){
		// The path has no '%' conversions, so String.format returns it unchanged. Its trailing '?'
		// gives sendGet a query to extend; getJobsHotWords and getOnlineUsers are built the same
		// way.
		String urlString = "http://api.example:9191/app/" + String.format("apkVer/check.do?");
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:分享apk
	 */
	public static String shareApk(String userId, String mobile, String sign){
		// Each %s inserts the argument's text without URL encoding, so callers pass values already
		// fit for a query string. A null argument is sent as the four letters 'null'. The mobile
		// argument goes out under the key sharephones.
		String urlString = "http://api.example:9191/app/" + String.format("apkVer/share.do?userId=%s&sharephones=%s&sign=%s", userId, mobile, sign);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:意见反馈
	 */
	public static String submitFeedback(String userId, String content, String mobile, String msn, String email, String sign){
		// The free-text fields pass through the space stripping in performGet, so 'too slow'
		// arrives as 'tooslow'.
		String urlString = "http://api.example:9191/app/" + String.format("apkVer/feedback.do?userId=%s&content=%s&mobile=%s&msn=%s&email=%s&sign=%s", userId, content, mobile, msn, email, sign);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:check是否设置了流量充值密码
	 */
	public static String isRechargeOpened(String card){
		// This and the other RechargeFees calls use the second base URL, which has no port and no
		// trailing slash, so the path here begins with '/'. The card argument is sent as
		// userPhone.
		String urlString = "http://pay.example/billing" + String.format("/RechargeFees/IsOpenedRecharge.do?userPhone=%s", card);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:查余额
	 */
	public static String queryPhoneBalance(String card){
		String urlString = "http://pay.example/billing" + String.format("/RechargeFees/queryPhoneBalance.do?userPhone=%s", card);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:获得自己的家聊号码
	 */
	public static String getFamilyPhone(String userId, String sign){
		String urlString = "http://api.example:9191/app/" + String.format("Community/getFamilyPhone.do?userId=%s&sign=%s", userId, sign);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:开通流量商城
	 */
	public static String openRecharge(String rechargePhone, String password){
		// rechargePhone is sent as userPhone. The password rides in the query string, which
		// performGet leaves out of its own log line.
		String urlString = "http://pay.example/billing" + String.format("/RechargeFees/OpenedRecharge.do?userPhone=%s&password=%s", rechargePhone, password);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:充值
	 */
	public static String sendRecharge(String userPhone, String rechargePhone, String tranMoney, String payPwd){
		// tranMoney is formatted in as the caller gives it, so the caller fixes its form, for
		// example '10' versus '10.00'.
		String urlString = "http://pay.example/billing" + String.format("/RechargeFees/sendRecharge.do?userPhone=%s&rechargePhone=%s&tranMoney=%s&payPwd=%s", userPhone, rechargePhone, tranMoney, payPwd);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:查询用户账户信息
	 */
	public static String getUserAccountInformation(String userPhone){
		String urlString = "http://pay.example/billing" + String.format("/RechargeFees/qtUserAccountInformation.do?userPhone=%s", userPhone);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:根据ID获取用户信息
	 */
	public static String getOtherUserInfo(String userId, String otherUserId, String sign){
		// Hits the same endpoint as getUserInfo, but as a GET with the target in otherUserId. So
		// it returns the body for any status, where getUserInfo returns null on a non-200 answer.
		String urlString = "http://api.example:9191/app/" + String.format("user/getUserInfor.do?userId=%s&otherUserId=%s&sign=%s", userId, otherUserId, sign);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:精英热搜
	 */
	public static String getJobsHotWords(){
		String urlString = "http://api.example:9191/app/" + String.format("jobs/jobsHotWord.do?");
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:获取所在地级市列表
	 */
	public static String queryCityList(String areaLevel){
		String urlString = "http://api.example:9191/app/" + String.format("cityArea/queryCityList.do?areaLevel=%s", areaLevel);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:搜索城市
	 */
	public static String searchCity(String cityName){
		// cityName is sent under the key areaName.
		String urlString = "http://api.example:9191/app/" + String.format("search/citySearch.do?areaName=%s", cityName);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:搜索获取某些地市的下属县级市区县列表
	 */
	public static String queryAdminAreaList(String areaid){
		// areaid is sent under the key areaId.
		String urlString = "http://api.example:9191/app/" + String.format("cityArea/queryAdminAreaList.do?areaId=%s", areaid);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:精英办事处区+市搜索接口
	 */
	public static String searchJobs(String areaId, String userId, String keyWords,String page,String count){
		String urlString = "http://api.example:9191/app/" + String.format("search/jobsSearch.do?areaId=%s&userId=%s&keyWords=%s&page=%s&count=%s", areaId, userId, keyWords, page, count);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:精英筛选接口
	 */
	public static String screenJobs(String areaId, String workArea, String workHotArea, String beginTime, String workAge, String jobPay, String categoryId, String userId,String page,String count,String rank) {
		// Eleven arguments fill the eleven placeholders strictly in order. To add a filter, change
		// the format string and the argument list together: String.format ignores extra arguments
		// and throws MissingFormatArgumentException when too few are given. That exception is
		// thrown here, before any request is made.
		String urlString = "http://api.example:9191/app/" + String.format("search/jobScreen.do?areaId=%s&workArea=%s&workHotArea=%s&beginTime=%s&workAge=%s&jobPay=%s&categoryId=%s&userId=%s&page=%s&count=%s&rank=%s",areaId, workArea, workHotArea, beginTime, workAge, jobPay, categoryId,userId, page, count,rank);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:获取职位详情
	 */
	public static String getJobDetail(String userId, String jobId,String sign) {
		String urlString = "http://api.example:9191/app/" + String.format("jobs/getJobVo.do?userId=%s&jobId=%s&sign=%s", userId, jobId, sign);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:获取在线用户
	 */
	public static String getOnlineUsers() {
		String urlString = "http://api.example:9191/app/" + String.format("user/onlineUsers.do?");
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:读取用户列表
	 */
	public static String getUserList(String userId, String sign, String type, String page, String count,String keyWord,String sex,String workExp,String age){
		// Nine placeholders are filled in order, and keyWord goes out under the lowercase key
		// keyword.
		String urlString = "http://api.example:9191/app/" + String.format("user/getUserList.do?userId=%s&sign=%s&type=%s&page=%s&count=%s&keyword=%s&sex=%s&jobCategory=%s&ageId=%s", userId, sign, type, page, count,keyWord,sex,workExp,age);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:用户浏览职位
	 */
	public static String browseJobs(String userId, String jobId, String sign) {
		String urlString = "http://api.example:9191/app/" + String.format("jobs/userBrowseJobs.do?userId=%s&jobId=%s&sign=%s", userId, jobId, sign);
		return sendGet(urlString, "seeid");
	}
	
	/**
	 * @Description:本地知名企业招聘栏目接口
	 */
	public static String queryJobsClassifyList(String areaId, String userId) {
		String urlString = "http://api.example:9191/app/" + String.format("jobs/queryJobsClassifyList.do?areaId=%s&userId=%s", areaId, userId);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:投递简历
	 */
	public static String addResume(String userId, String sign, String jobId) {
		String urlString = "http://api.example:9191/app/" + String.format("jobs/addJianli.do?userId=%s&sign=%s&jobId=%s", userId, sign, jobId);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:拨打职位联系电话
	 */
	public static String callPhoneForJob(String userId, String sign, String jobId, String callPhone) {
		String urlString = "http://api.example:9191/app/" + String.format("lookJobs/userCallPhone.do?userId=%s&sign=%s&jobId=%s&callPhone=%s", userId, sign, jobId, callPhone);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:精英通知
	 */
	public static String getNewsList(String userId, String sign){
		String urlString = "http://api.example:9191/app/" + String.format("user/getNewsList.do?userId=%s&sign=%s", userId, sign);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:获得精英招聘浏览记录
	 */
	public static String getLookJobsByCategory(String userId, String sign, String categoryId) {
		// categoryId is sent under the key categorydId.
		String urlString = "http://api.example:9191/app/" + String.format("lookJobs/userLookJobsCategoryd.do?userId=%s&sign=%s&categorydId=%s", userId, sign, categoryId);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:筛选浏览记录接口
	 */
	public static String filterJobs(String userId, String sign, String filterType) {
		// filterType is sent under the key condition.
		String urlString = "http://api.example:9191/app/" + String.format("lookJobs/userFilterJobs.do?userId=%s&sign=%s&condition=%s", userId, sign, filterType);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:搜索浏览记录接口
	 */
	public static String searchJobsByKeyword(String userId, String sign, String keyword) {
		String urlString = "http://api.example:9191/app/" + String.format("lookJobs/userSearchJobs.do?userId=%s&sign=%s&keyword=%s", userId, sign, keyword);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:职位分享给群组接口
	 */
	public static String shareJobsToGroup(String userId, String groupTags, String jobId, String jobName, String jobAddress, String pushType, String sign) {
		// jobName is sent under the lowercase key jobname, alongside groupTags and pushType.
		String urlString = "http://api.example:9191/app/" + String.format("jobs/groupShareJobs.do?userId=%s&groupTags=%s&jobId=%s&jobname=%s&jobAddress=%s&pushType=%s&sign=%s", userId, groupTags, jobId, jobName, jobAddress, pushType, sign);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:用户通讯录
	 */
	public static String getAddressBook(String userId,String sign, String keyword, String isJucai, Map<String,String> params){
		// Mixes both transports: userId, sign, keyword and isJucai go in the query string, and the
		// params map becomes the POST body. A null map or a non-200 answer makes this return null.
		String urlString = "http://api.example:9191/app/" + String.format("user/userAddressBook.do?userId=%s&sign=%s&keyword=%s&isJucai=%s", userId, sign, keyword, isJucai);
		return postWithLoginChannel(urlString, params);
	}
	/**
	 * @Description:注册
	 */
	public static String registerUser(String userPhone, String password,String sex,String nickname, String registType, String inviter, String groupId, String homeTownId, String liveAreaId, String IMEI, String IMSI, String phoneInfo){
		// registType is sent as loginType and inviter as luckyCode, and liveAreaId goes out as
		// LiveAreaId with a capital L. Spaces in the nickname are removed by performGet.
		String urlString = "http://api.example:9191/app/" + String.format("user/UserReg.do?userPhone=%s&password=%s&sex=%s&nickname=%s&loginType=%s&luckyCode=%s&groupId=%s&homeTownId=%s&LiveAreaId=%s&IMEI=%s&IMSI=%s&phoneInfo=%s" , userPhone, password, sex, nickname, registType, inviter, groupId,homeTownId, liveAreaId,IMEI, IMSI, phoneInfo);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:用户登录
	 */
	public static String loginUser(String userPhone, String userMail, String password, String loginType, String uPhone, String IMEI, String IMSI, String phoneInfo) {
		// All eight placeholders are filled even when a caller has no value for one. Passing null
		// sends the text 'null', and an empty string sends an empty value.
		String urlString = "http://api.example:9191/app/" + String.format("user/login.do?userPhone=%s&userMail=%s&password=%s&loginType=%s&uPhone=%s&IMEI=%s&IMSI=%s&phoneInfo=%s", userPhone, userMail, password, loginType, uPhone, IMEI, IMSI, phoneInfo);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:退出登录
	 */
	public static String logout(String userId, String sign, String uPhone, String IMEI, String IMSI) {
		String urlString = "http://api.example:9191/app/" + String.format("user/logout.do?userId=%s&sign=%s&uPhone=%s&IMEI=%s&IMSI=%s", userId, sign, uPhone, IMEI, IMSI);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:客户端登录或退出记录
	 */
	public static String clientLoginOrOut(String uPhone, String IMEI, String IMSI, String activeType, String loginType) {
		// activeType and loginType are passed through as text, so any distinction between a login
		// and a logout record is up to the caller's values.
		String urlString = "http://api.example:9191/app/" + String.format("user/clientLoginOrOut.do?uPhone=%s&IMEI=%s&IMSI=%s&activeType=%s&loginType=%s", uPhone, IMEI, IMSI, activeType, loginType);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:获取验证码
	 */
	public static String getRandomCode(String phone) {
		String urlString = "http://api.example:9191/app/" + String.format("user/getRandomCode.do?userPhone=%s", phone);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:按类型获取验证码
	 */
	public static String getRandomCodeByType(String phone, String type){
		// Same endpoint as getRandomCode, with an extra type parameter.
		String urlString = "http://api.example:9191/app/" + String.format("user/getRandomCode.do?userPhone=%s&type=%s", phone,type);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:通过手机号修改密码
	 */
	public static String changePasswordByPhone(String phone, String password) { 
		// The new password is sent under the key newpassword.
		String urlString = "http://api.example:9191/app/"	+ String.format("user/changePassByPhone.do?phone=%s&newpassword=%s", phone, password);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:验证手机号
	 */
	public static String checkUserPhone(String phone, String randomCode, String IMEI, String IMSI, String phoneInfo) {
		String urlString = "http://api.example:9191/app/" + String.format("user/checkUserPhone.do?userPhone=%s&randomCode=%s&IMEI=%s&IMSI=%s&phoneInfo=%s", phone, randomCode, IMEI, IMSI, phoneInfo);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:快速注册
	 */
	public static String quickRegister(String password, String IMEI, String IMSI, String loginType) {
		String urlString = "http://api.example:9191/app/" + String.format("user/quickReg.do?password=%s&IMEI=%s&IMSI=%s&loginType=%s", password, IMEI, IMSI, loginType);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:获取用户信息
	 */
	public static String getUserInfo(String userId, String sign, Map<String, String> params) {
		// The POST counterpart of getOtherUserInfo's endpoint: userId and sign are in the query,
		// and the map supplies the body fields.
		String urlString = "http://api.example:9191/app/" + String.format("user/getUserInfor.do?userId=%s&sign=%s", userId, sign);
		return postWithLoginChannel(urlString, params);
	}
	/**
	 * @Description:个人信息保存接口
	 */
	public static String updateUserPersonal(String hometown, String userId, String sex, String birthday, String nickName, String categoryId, String business, String liveId, String liveAddress, String signature, String consumptionInfo, String movementInfo, String musicInfo, String foodInfo, String concerns, String image, String sign, String realName, String salary, String degree, String experience, String height){
		// Twenty-two values fill twenty-two placeholders in order. Several keys differ from the
		// parameter names: categoryId becomes categoryids, business becomes company, signature
		// becomes userTag, image becomes picPath, realName becomes truename, salary becomes
		// expSalary, degree becomes higEducation, experience becomes workExperience and height
		// becomes userHeight. Spaces in free-text values are stripped before sending.
		String urlString = "http://api.example:9191/app/" + String.format("userpersonal/update.do?hometown=%s&userId=%s&sex=%s&birthday=%s&nickname=%s&categoryids=%s&company=%s&liveId=%s&liveAddress=%s&userTag=%s&bitConsume=%s&likeActoin=%s&likeMusic=%s&likeEat=%s&rcentConcern=%s&picPath=%s&sign=%s&truename=%s&expSalary=%s&higEducation=%s&workExperience=%s&userHeight=%s", hometown, userId, sex, birthday, nickName, categoryId, business, liveId, liveAddress, signature, consumptionInfo, movementInfo, musicInfo, foodInfo, concerns, image, sign, realName, salary, degree, experience, height);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:创建或修改群组
	 */
	public static String addChatGroupVo(String userId, String sign, Map<String,String> params) {
		// Group data travels in the params map as the form body. changeGroup, changeGroupStatus,
		// getMemberList and updateChatGroupVo follow the same shape, each returning null on any
		// non-200 status.
		String urlString = "http://api.example:9191/app/" + String.format("user/addChatGroupVo.do?userId=%s&sign=%s" ,userId, sign);
		return postWithLoginChannel(urlString, params);
	}
	/**
	 * @Description:查询群组列表（用户自定义组API）
	 */
	public static String getChatGroupsByUserId(String userId, String sign) {
		String urlString = "http://api.example:9191/app/" + String.format("user/getChatGroupsByUserId.do?userId=%s&sign=%s",userId, sign);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:修改群组
	 */
	public static String changeGroup(String userId, String sign,Map<String,String> params) {
		String urlString = "http://api.example:9191/app/" + String.format("user/changeGroup.do?userId=%s&sign=%s",userId,sign);
		return postWithLoginChannel(urlString, params);
	}
	/**
	 * @Description:修改当前群组状态
	 */
	public static String changeGroupStatus(String userId, String sign,Map<String,String> params) {
		String urlString = "http://api.example:9191/app/" + String.format("user/changeGroupStatus.do?userId=%s&sign=%s",userId,sign);
		return postWithLoginChannel(urlString, params);
	}
	/**
	 * @Description:获取成员列表
	 */
	public static String getMemberList(String userId, String sign,Map<String,String> params) {
		String urlString = "http://api.example:9191/app/" + String.format("user/getMemberList.do?userId=%s&sign=%s",userId,sign);
		return postWithLoginChannel(urlString, params);
	}
	/**
	 * @Description:查询消息推送  获得离线消息
	 */
	public static String loginPush(String userId, String sign) {
		String urlString = "http://api.example:9191/app/" + String.format("user/loginPush.do?userId=%s&sign=%s",userId,sign);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:用户注册推送
	 */
	public static String registerUserPush(String userId, String sign) {
		String urlString = "http://api.example:9191/app/" + String.format("user/UserRegPush.do?userId=%s&sign=%s",userId, sign);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:聊天记录已读接口
	 */
	public static String markPushInfoRead(String userId, String sign, String sendno) {
		// sendno identifies which pushed message is marked read.
		String urlString = "http://api.example:9191/app/" + String.format("user/readedPushInfor.do?userId=%s&sign=%s&sendno=%s",userId,sign,sendno);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:设置聊天账号在线状态
	 */
	public static String setLoginState(String userId, String loginState, String sign) {
		String urlString = "http://api.example:9191/app/" +	String.format("user/setLoginState.do?userId=%s&loginState=%s&sign=%s", userId, loginState, sign);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:闲聊
	 */
	public static String sendTalking(String userId, String otherUserId, String content, String chatPhoto,String issSha,String sign,String currentAddress) {
		// userId is sent as sendUserId and otherUserId as guestUserId. Spaces in the chat text and
		// the address are removed by performGet.
		String urlString = "http://api.example:9191/app/" + String.format("townsman/talkingSend.do?sendUserId=%s&guestUserId=%s&chatContent=%s&chatPhoto=%s&issSha=%s&sign=%s&currentAddress=%s",userId,otherUserId,content,chatPhoto,issSha,sign,currentAddress);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:删除闲聊会话框请用这个接口
	 */
	public static String deleteTalking(String userId, String otherUserId, String sign) {
		String urlString = "http://api.example:9191/app/" +String.format("townsman/delTalking.do?userId=%s&guestUserId=%s&sign=%s", userId, otherUserId, sign);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:给群组发送聊天信息(群聊)
	 */
	public static String sendGroupTalking(String userId, String groupId, String content, String chatPhoto,String issSha,String sign,String currentAddress) {
		// The space after 'townsman/' is removed in performGet before the request is built.
		// groupId is sent under the key groupTags, and the chat text loses its spaces the same
		// way.
		String urlString = "http://api.example:9191/app/" + String.format("townsman/ groupTalkingSend.do?sendUserId=%s&groupTags=%s&chatContent=%s&chatPhoto=%s&issSha=%s&sign=%s&currentAddress=%s",userId,groupId,content,chatPhoto,issSha,sign,currentAddress);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:获得小道新闻
	 */
	public static String getTodayNews(String userId, String sign) {
		String urlString = "http://api.example:9191/app/" + String.format("user/toDayNews.do?userId=%s&sign=%s", userId, sign);
		return sendGet(urlString, "seeid");
	}
	/**
	 * POSTs the params map as a form body to todayFiction.do, with userId and sign in the query.
	 * It returns null unless the status is 200.
	 */
	public static String getTodayFiction(String userId, String sign, Map<String, String> params) {
		String urlString = "http://api.example:9191/app/" + String.format("user/todayFiction.do?userId=%s&sign=%s", userId, sign);
		return postWithLoginChannel(urlString, params);
	}
	/**
	 * Same POST shape as getTodayFiction, aimed at getFictionIntroduction.do.
	 */
	public static String getFictionIntroduction(String userId, String sign, Map<String, String> params) {
		String urlString = "http://api.example:9191/app/" + String.format("user/getFictionIntroduction.do?userId=%s&sign=%s", userId, sign);
		return postWithLoginChannel(urlString, params);
	}
	/**
	 * @Description:保存当前地址
	 */
	public static String saveCurrentAddress(String userId, String address, String sign) { 
		// address is sent as currentAddress, with any spaces removed on the way out.
		String urlString = "http://api.example:9191/app/" + String.format("user/saveCurrentAddress.do?userId=%s&currentAddress=%s&sign=%s", userId, address, sign);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:获得屏蔽用户列表
	 */
	public static String getShieldUserList(String userId, String sign) {
		String urlString = "http://api.example:9191/app/"+String.format("townsman/getShieldUserList.do?userId=%s&sign=%s",userId,sign);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:取消屏蔽用户
	 */
	public static String cancelShieldUser(String userId, String otherUserId, String sign) {
		String urlString = "http://api.example:9191/app/" +	String.format("townsman/cancelShieldUser.do?userId=%s&otherUserId=%s&sign=%s", userId, otherUserId, sign);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:举报信息
	 */
	public static String reportJobs(String userId, String jobId, String reportType, String sign) {
		String urlString = "http://api.example:9191/app/" + String.format("jobs/reportJobs.do?userId=%s&jobId=%s&reportType=%s&sign=%s", userId, jobId,reportType ,sign);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:获取短信分享内容
	 */
	public static String getSmsShareContent(String userId, String sign, Map<String, String> params) {
		String urlString = "http://api.example:9191/app/"+String.format("user/getSmsShareContent.do?userId=%s&sign=%s", userId, sign);
		return postWithLoginChannel(urlString, params);
	}
	/**
	 * @Description:保存邀请好友记录
	 */
	public static String saveInviteFriends(String phone, String friendPhone, String type) {
		String urlString = "http://api.example:9191/app/" + String.format("user/saveInviteFriends.do?userPhone=%s&friendPhone=%s&type=%s", phone, friendPhone, type);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:发送短信邀请好友接口
	 */
	public static String smsInviteFriends(String userId, String friendPhone, String sign) {
		String urlString = "http://api.example:9191/app/"+String.format("Community/smsInviteFriends.do?userId=%s&friendPhone=%s&sign=%s",userId,friendPhone,sign);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:接受好友请求
	 */
	public static String acceptFriend(String userId, String sign, String inviterId) {
		// inviterId is sent under the key associationId.
		String urlString = "http://api.example:9191/app/" + String.format("Community/acceAddFriend.do?userId=%s&sign=%s&associationId=%s", userId, sign, inviterId);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:添加好友
	 */
	public static String addFriend(String userId, String sign, String otherUserId, String remark) {
		// otherUserId is sent as associationId and remark as content.
		String urlString = "http://api.example:9191/app/" + String.format("Community/addFriend.do?userId=%s&sign=%s&associationId=%s&content=%s", userId, sign, otherUserId, remark);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:删除好友
	 */
	public static String deleteFriend(String userId, String associationId, String sign) {
		String urlString = "http://api.example:9191/app/" + String.format("Community/delFriend.do?userId=%s&associationId=%s&sign=%s", userId, associationId, sign);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:更换（修改）密码
	 */
	public static String changePassword(String userId, String password, String newPassword, String sign) { 
		// Both the current and the new password go in the query string, under password and
		// newpassword.
		String urlString = "http://api.example:9191/app/" + String.format("user/changePassword.do?userId=%s&password=%s&newpassword=%s&sign=%s", userId, password, newPassword, sign);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:获取天翼验证码
	 */
	public static String getTianyiAuthCode(String userId, String userPhone, String sign) { 
		String urlString = "http://api.example:9191/app/"+String.format("tianyiFuture/getAuthCode.do?userId=%s&sign=%s&userPhone=%s",userId,userPhone,sign);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:天翼账号绑定
	 */
	public static String bindPhones(String userId, String sign, String phones) { 
		// phones is formatted in as one value, so any list must already be joined into a single
		// string by the caller.
		String urlString = "http://api.example:9191/app/"+String.format("tianyiFuture/phoneBound.do?userId=%s&sign=%s&phones=%s",userId,sign,phones);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:用户登录认证
	 */
	public static String loginAuth(String userId, String sign, String servicepw) { 
		String urlString = "http://api.example:9191/app/"+String.format("tianyiFuture/loginAuth.do?userId=%s&sign=%s&servicepw=%s",userId,sign,servicepw);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:帐户信息
	 */
	public static String getTianyiAccountInfo(String userId, String sign) { 
		String urlString = "http://api.example:9191/app/"+String.format("tianyiFuture/accountInformation.do?userId=%s&sign=%s",userId,sign);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:获取用户积分
	 */
	public static String getUserIntegration(String userId, String sign) { 
		String urlString = "http://api.example:9191/app/"+String.format("tianyiFuture/userIntegration.do?userId=%s&sign=%s",userId,sign);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:获取用户积分列表
	 */
	public static String getUserIntegrationList(String userId, String sign) { 
		String urlString = "http://api.example:9191/app/"+String.format("tianyiFuture/userIntegrationList.do?userId=%s&sign=%s",userId,sign);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:天翼业务办理流程
	 */
	public static String getTianyiBusinessProcess(String userId, String sign) { 
		String urlString = "http://api.example:9191/app/"+String.format("tianyiFuture/businessProcess.do?userId=%s&sign=%s",userId,sign);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:获取应用列表
	 */
	public static String getAppList(String userId, String sign, String appTypeId) { 
		String urlString = "http://api.example:9191/app/"+String.format("tianyiFuture/getAppList.do?userId=%s&sign=%s&appTypeId=%s",userId,sign,appTypeId);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:办理业务
	 */
	public static String orderBusiness(String userId, String sign, String packageId) { 
		String urlString = "http://api.example:9191/app/"+String.format("tianyiFuture/userOrderBusiness.do?userId=%s&sign=%s&packageId=%s",userId,sign,packageId);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:查看用户记录
	 */
	public static String getLookUsers(String userId, String sign, String friendUserId) { 
		String urlString = "http://api.example:9191/app/"+String.format("lookUsers/userLookUsers.do?userId=%s&sign=%s&friendUserId=%s",userId,sign,friendUserId);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:查询收藏职位
	 */
	public static String queryCollectJobs(String userId, String jobId, String sign) { 
		String urlString = "http://api.example:9191/app/"+String.format("jobs/queryCollectJobs.do?userId=%s&jobId=%s&sign=%s",userId,jobId,sign);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:取消收藏职位
	 */
	public static String cancelCollectJobs(String userId, String jobId, String sign) { 
		String urlString = "http://api.example:9191/app/"+String.format("jobs/cancelCollectJobs.do?userId=%s&jobId=%s&sign=%s",userId,jobId,sign);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:用户收藏浏览轨迹
	 */
	public static String getCollectedJobs(String userId, String currentPage, String pageCount, String sign) {
		// currentPage and pageCount are sent as page and count.
		String urlString = "http://api.example:9191/app/" + String.format("jobs/collectedJobsList.do?userId=%s&page=%s&count=%s&sign=%s", userId, currentPage, pageCount, sign);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:快购工作提交订单
	 */
	public static String addNewOrder(String userId, String sign, String orderInfo){
		// orderInfo is sent under the key infos as a single value.
		String urlString = "http://api.example:9191/app/" + String.format("jucai/addNewOrder.do?userId=%s&sign=%s&infos=%s", userId, sign, orderInfo);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:获取当前用户的询价列表
	 */
	public static String getConsultingList(String userId, String sign, String type){
		String urlString = "http://api.example:9191/app/" + String.format("jobs/getConsultingList.do?userId=%s&sign=%s&type=%s", userId, sign, type);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:提交咨询
	 */
	public static String commitConsulting(String userId, String sign, String consultingContent){
		String urlString = "http://api.example:9191/app/" + String.format("jobs/CommitConsulting.do?userId=%s&sign=%s&consultingContent=%s", userId, sign, consultingContent);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:获取收货人地址列表
	 */
	public static String getAddressList(String userId, String sign, String type){
		String urlString = "http://api.example:9191/app/" + String.format("jucai/getAddressList.do?userId=%s&sign=%s&type=%s", userId, sign, type);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:删除收货人地址接口
	 */
	public static String deleteAddress(String userId, String sign, String addId){
		// addId is sent under the key addressId.
		String urlString = "http://api.example:9191/app/" + String.format("jucai/delAddress.do?userId=%s&sign=%s&addressId=%s", userId, sign, addId);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:新增收货人地址接口
	 */
	public static String addAddress(String userId, String sign, String personName, String phone, String adminId, String address, String postcode, String isDefault){
		// personName becomes shipPerson, phone becomes contactNum, adminId becomes areaId,
		// postcode becomes postalcode and isDefault becomes setDefault.
		String urlString = "http://api.example:9191/app/" + String.format("jucai/addAddress.do?userId=%s&sign=%s&shipPerson=%s&contactNum=%s&areaId=%s&address=%s&postalcode=%s&setDefault=%s", userId, sign, personName, phone, adminId, address, postcode, isDefault);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:修改收货人地址接口
	 */
	public static String updateAddress(String userId, String sign, String addId, String personName, String phone, String adminId, String address, String postcode, String isDefault){
		// Uses the same key mapping as addAddress, plus addressId taken from addId to select the
		// record.
		String urlString = "http://api.example:9191/app/" + String.format("jucai/updateAddress.do?userId=%s&sign=%s&addressId=%s&shipPerson=%s&contactNum=%s&areaId=%s&address=%s&postalcode=%s&setDefault=%s", userId, sign, addId, personName, phone, adminId, address, postcode, isDefault);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:获取订单数量
	 */
	public static String getOrderCounts(String userId, String sign){
		String urlString = "http://api.example:9191/app/" + String.format("jucai/getOrderCounts.do?userId=%s&sign=%s", userId, sign);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:快购工作提交订单列表
	 */
	public static String getOrderList(String userId, String sign, String typeId){
		// typeId is sent under the key type.
		String urlString = "http://api.example:9191/app/" + String.format("jucai/getOrderList.do?userId=%s&sign=%s&type=%s", userId, sign, typeId);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:获取包厢信息
	 */
	public static String getPackArea(String userId, String sign){
		String urlString = "http://api.example:9191/app/" + String.format("jucai/getPackArea.do?userId=%s&sign=%s", userId, sign);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:快购物交易历史
	 */
	public static String getPhoneList(String userId, String sign, String currentPage, String pageCount){
		// currentPage and pageCount are sent as page and count.
		String urlString = "http://api.example:9191/app/" + String.format("jucai/getPhoneList.do?userId=%s&sign=%s&page=%s&count=%s", userId, sign, currentPage, pageCount);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:获取小说收费管理信息
	 */
	public static String getLxqOrder(String userId, String sign, Map<String, String> params){
		String urlString = "http://api.example:9191/app/" + String.format("user/getLxqOrder.do?userId=%s&sign=%s", userId, sign);
		return postWithLoginChannel(urlString, params);
	}
	/**
	 * @Description:读取今日小道新闻评论
	 */
	public static String fetchCommentsOfTodayNews(String userId, String sign, Map<String, String> params) {
		// The POST form of the same endpoint that getCommentsOfTodayNews calls by GET. This one
		// returns null on failure, while the GET one returns the body for any status.
		String urlString = "http://api.example:9191/app/"+String.format("user/getCommentOfTodayNews.do?userId=%s&sign=%s", userId, sign);
		return postWithLoginChannel(urlString, params);
	}
	/**
	 * @Description:爆小道保存评论接口
	 */
	public static String saveCommentOfTodayNews(String userId, String sign, Map<String, String> params) {
		// Shares its endpoint with saveComment. Here the fields come from the map body instead of
		// newsId and commentContent in the query.
		String urlString = "http://api.example:9191/app/"+String.format("user/saveCommentOfTodayNews.do?userId=%s&sign=%s", userId, sign);
		return postWithLoginChannel(urlString, params);
	}
	/**
	 * @Description:统计今日小道新闻评论
	 */
	public static String countCommentsOfTodayNews(String userId, String sign, Map<String, String> params) {
		// The POST twin of countCommentsOfNews on the same endpoint.
		String urlString = "http://api.example:9191/app/"+String.format("user/countCommentOfTodayNews.do?userId=%s&sign=%s", userId, sign);
		return postWithLoginChannel(urlString, params);
	}
	/**
	 * @Description:点击评论保存接口
	 */
	public static String saveComment(String userId, String sign, String newsId, String comment) {
		// The comment text is formatted into the query, so its spaces are stripped by performGet.
		String urlString = "http://api.example:9191/app/" + String.format("user/saveCommentOfTodayNews.do?userId=%s&sign=%s&newsId=%s&commentContent=%s", userId, sign, newsId, comment);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:读取今日小道新闻评论
	 */
	public static String getCommentsOfTodayNews(String userId, String sign, String newsId, String page, String pageCount) {
		// page and pageCount are sent as page and count.
		String urlString = "http://api.example:9191/app/"+String.format("user/getCommentOfTodayNews.do?userId=%s&sign=%s&newsId=%s&page=%s&count=%s", userId, sign, newsId, page, pageCount);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:统计今日小道新闻评论
	 */
	public static String countCommentsOfNews(String userId, String sign, String newsId) {
		String urlString = "http://api.example:9191/app/"+String.format("user/countCommentOfTodayNews.do?userId=%s&sign=%s&newsId=%s", userId, sign, newsId);
		return sendGet(urlString, "seeid");
	}
	
	/**
	 * @Description:记录用户是否已分享今日小道新闻
	 */
	public static String shareTodayNewsPost(String userId, String sign, Map<String, String> params){
		// The POST twin of logShareTodayNews on the same endpoint, with newsId and channel
		// supplied in the map.
		String urlString = "http://api.example:9191/app/"+String.format("user/saveShareTodayNewsLog.do?userId=%s&sign=%s", userId, sign);
		return postWithLoginChannel(urlString, params);
	}
	/**
	 * @Description:记录用户是否已分享今日小道新闻
	 */
	public static String logShareTodayNews(String userId, String sign, String newsId, String shareChannel){
		// shareChannel is sent under the same key name.
		String urlString = "http://api.example:9191/app/"+String.format("user/saveShareTodayNewsLog.do?userId=%s&sign=%s&newsId=%s&shareChannel=%s", userId, sign, newsId, shareChannel);
		return sendGet(urlString, "seeid");
	}

	/**
	 * @Description:用户访问记录
	 */
	public static String logApkAction(String pageName, String userId, String IMEI, String IMSI, String loginChannel, String clientType, String apkVersion) { 
		// The caller's loginChannel is placed in the query, and sendGet then appends
		// loginChannel=L0200, so the URL carries that key twice. The caller's value comes first.
		// clientType is sent as loginType and apkVersion as version.
		String urlString = "http://api.example:9191/app/"+String.format("user/apkAction.do?pageName=%s&userId=%s&IMEI=%s&IMSI=%s&loginChannel=%s&loginType=%s&version=%s",pageName,userId,IMEI,IMSI,loginChannel,clientType,apkVersion);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:记录验证码最后下发时间
	 */
	public static String updateReceiveRandomCodeTime(Map<String, String> params) { 
		// The query string is fixed and only the params map varies between calls, so String.format
		// is not needed here.
		String urlString = "http://api.example:9191/app/user/updateReceiveRandomCodeTime.do?userId=1&sign=1";
		return postWithLoginChannel(urlString, params);
	}
	/**
	 * @Description:给用户添加备注
	 */
	public static String addUserRemark(String userId, String sign, String id, String remark) {
		// id is sent under the key friendId.
		String urlString = "http://api.example:9191/app/"+String.format("user/addUserRemark.do?userId=%s&sign=%s&friendId=%s&remark=%s", userId, sign, id, remark);
		return sendGet(urlString, "seeid");
	}
	/**
	 * @Description:更改聚焦模块群组信息
	 */
	public static String updateChatGroupVo(String userId, String sign, Map<String, String> params){
		// Form fields come from the map. A null map or a non-200 status returns null.
		String urlString = "http://api.example:9191/app/"+String.format("user/updateChatGroupVo.do?userId=%s&sign=%s", userId, sign);
		return postWithLoginChannel(urlString, params);
	}
}
