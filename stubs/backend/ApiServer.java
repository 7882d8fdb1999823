// Stands in for the app's backend servers (api/upload/app-server/server hosts on 9191, pay host on 80).
package backend;

/*
 * Shapes where api.md leaves them open:
 * - Every answer is a flat JSON object, all values strings, never null. Success errorcode "0000";
 *   "0001" bad or missing input / not found, "0003" wrong phone or password, "0004" balance too low,
 *   "0009" sign does not match the user's, "0404" unknown path, "0500" server fault (HTTP 500).
 *   quickReg.do and groupShareJobs.do use "resultCode" instead of "errorcode".
 * - Lists: {"errorcode":"0000","msg":"","pageTotal":"N","totalItem":"M","list":[...]}; each item also
 *   carries pageTotal/totalItem. page is 1-based (below 1 counts as 1), count defaults to 20; lists
 *   without paging parameters come whole (pageTotal "1", or "0" when empty).
 * - sign: issued at registration (UserReg.do, quickReg.do), sent back by login.do, stable for the user.
 *   Refused only when it is non-empty, not "1"/"null" and not the known user's own sign.
 * - Login/registration: S + the Townsman keys of the user at the top level + sign, groupId, groupName
 *   (the hometown group, tag "laoxiangqun"+groupId), vpnInfo, othervpn_groupname.
 * - Filters "", "0", "-1", "null" and "不限" mean no filter (sex: "男" = "1", "女" = "0").
 *   jobScreen beginTime/workAge/jobPay are indexes of the app's filter arrays (0 = any); rank "1" newest
 *   first, "2" best pay first. getUserList type: 0 everyone, 1/5 friends, 3 same hometown, 4 service
 *   accounts, 6 same live area.
 * - Chat: a talk is {chatId (number), sendUserId, guestUserId, groupTags ("" for private), chatContent,
 *   chatPicture, chatTime, chatTimestamp, issSha, currentAddress, nickname, remark, picPath}.
 *   readedPushInfor.do: S + sendno + "list" of the caller's unread talks (then read). loginPush.do:
 *   S + "talkingList" [{userId, remark, nickname, userService, picPath, sex, list:[talks, oldest first]}],
 *   optional page/count page each conversation from the newest end.
 * - POST forms: addChatGroupVo {type "1" create/add ("-1"/"" groupId = new), "2" quit; groupId,
 *   groupName, groupBulletin, members JSON [{"userId":..}]}; changeGroup/updateChatGroupVo {groupId,
 *   groupName, notice}; changeGroupStatus {groupId (default: own hometown group), status "1" join /
 *   "0" leave}; getMemberList {groupId, page, count}; userAddressBook {phones: comma-separated} ->
 *   PhoneBookBean with friendState "0" no user, "1" user, "2" friend; getSmsShareContent
 *   {friendPhone}; todayFiction {lastTimestamp}; getFictionIntroduction {fictionId};
 *   getCommentOfTodayNews {newsId, page, count}; saveCommentOfTodayNews {newsId, commentContent};
 *   countCommentOfTodayNews {newsId}; updateReceiveRandomCodeTime {userPhone}.
 * - Comments come as CommentBean items; getNewsList gives "jobs", "messages", "friends" (requests to
 *   the caller) and "answers"; getUserInfor.do without otherUserId is the caller's own profile.
 * - Not in ApiClient: GET /pic/<n>.<ext> serves the uploaded pictures (the purl of an upload).
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer implements HttpHandler {
	public static final int PORT = 9191;
	public static final int BILLING_PORT = 80;
	private static ApiServer current;
	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	private final Backend backend = new Backend();
	private final HttpServer api;
	private HttpServer billing;

	private ApiServer() throws IOException {
		api = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		api.createContext("/", this);
		api.start();
		try {
			billing = HttpServer.create(new InetSocketAddress("127.0.0.1", BILLING_PORT), 0);
			billing.createContext("/", this);
			billing.start();
		} catch (IOException e) {
			billing = null;
			System.out.println("backend: port " + BILLING_PORT + " not bound (" + e.getMessage() + "), billing only on " + PORT);
		}
	}

	/** Starts a fresh server (state reset) on 9191 and, if it can, on 80; stops a running one first. */
	public static synchronized void start() {
		stop();
		try {
			current = new ApiServer();
		} catch (IOException e) {
			throw new IllegalStateException("backend: cannot bind port " + PORT, e);
		}
	}

	/** Stops the running server and frees its ports. */
	public static synchronized void stop() {
		if (current != null) {
			// the requests under way in this process get their answers first (up to 2 s): a request the
			// closing server takes but never answers would keep its client waiting
			for (int i = 0; i < 100 && requestsUnderWay(); i++)
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					break;
				}
			current.api.stop(0);
			if (current.billing != null)
				current.billing.stop(0);
			current = null;
		}
	}

	/** Whether a thread of this process waits in an HTTP client for an answer. */
	private static boolean requestsUnderWay() {
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values())
			for (StackTraceElement frame : stack)
				if (frame.getClassName().startsWith("org.apache.http.impl.client.")
						|| frame.getClassName().equals("sun.net.www.protocol.http.HttpURLConnection"))
					return true;
		return false;
	}

	public static void main(String[] args) {
		start();
		System.out.println("backend: listening on 127.0.0.1:" + PORT + (current.billing != null ? " and :" + BILLING_PORT : ""));
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		int status = 200;
		byte[] out;
		String type = "application/json;charset=UTF-8";
		try {
			String path = ex.getRequestURI().getPath().replace(" ", "").replaceAll("/+", "/");
			Map<String, String> p = new HashMap<String, String>();
			parseForm(ex.getRequestURI().getRawQuery(), p);
			byte[] body = readAll(ex.getRequestBody());
			String ctype = ex.getRequestHeaders().getFirst("Content-Type");
			Backend.Upload file = null;
			if (ctype != null && ctype.startsWith("multipart/"))
				file = parseMultipart(body, ctype, p);
			else if (body.length > 0)
				parseForm(new String(body, "ISO-8859-1"), p);
			Object[] pic = path.startsWith("/pic/") ? backend.picture(path.substring(5)) : path.endsWith(".apk") ? backend.release(path) : null;
			if (pic != null) {
				type = (String) pic[0];
				out = (byte[]) pic[1];
			} else {
				Map<String, Object> r = backend.handle(path, p, file);
				if ("0404".equals(r.get("errorcode")))
					status = 404;
				out = GSON.toJson(r).getBytes("UTF-8");
			}
		} catch (Exception e) {
			status = 500;
			Map<String, Object> r = new LinkedHashMap<String, Object>();
			r.put("errorcode", "0500");
			r.put("msg", String.valueOf(e));
			out = GSON.toJson(r).getBytes("UTF-8");
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0)
			bytes.write(buf, 0, n);
		return bytes.toByteArray();
	}

	/** name=value pairs of a query or urlencoded form; a later duplicate does not replace an earlier one. */
	private static void parseForm(String raw, Map<String, String> p) {
		if (raw == null)
			return;
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			String name = decode(eq < 0 ? pair : pair.substring(0, eq));
			if (name.length() > 0 && !p.containsKey(name))
				p.put(name, decode(eq < 0 ? "" : pair.substring(eq + 1)));
		}
	}

	/** Percent-decoding as UTF-8, or GBK where the bytes are no UTF-8; a bad escape stays as it is. */
	static String decode(String s) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '%' && i + 2 < s.length() && isHex(s.charAt(i + 1)) && isHex(s.charAt(i + 2))) {
				bytes.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
				i += 2;
			} else if (c == '+') {
				bytes.write(' ');
			} else {
				byte[] b = String.valueOf(c).getBytes(Charset.forName("UTF-8"));
				bytes.write(b, 0, b.length);
			}
		}
		byte[] b = bytes.toByteArray();
		try {
			return Charset.forName("UTF-8").newDecoder().onMalformedInput(CodingErrorAction.REPORT)
					.decode(ByteBuffer.wrap(b)).toString();
		} catch (CharacterCodingException e) {
			return new String(b, Charset.forName("GBK"));
		}
	}

	private static boolean isHex(char c) {
		return Character.digit(c, 16) >= 0;
	}

	/** Text fields go into p; the first part with a filename comes back as the upload. */
	private static Backend.Upload parseMultipart(byte[] body, String ctype, Map<String, String> p) throws IOException {
		int at = ctype.indexOf("boundary=");
		if (at < 0)
			return null;
		String boundary = ctype.substring(at + 9).replace("\"", "").split(";")[0].trim();
		byte[] delim = ("--" + boundary).getBytes("ISO-8859-1");
		byte[] sep = "\r\n\r\n".getBytes("ISO-8859-1");
		Backend.Upload file = null;
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length + 2;
			int next = indexOf(body, delim, start);
			if (next < 0 || start >= body.length)
				break;
			int headEnd = indexOf(body, sep, start);
			if (headEnd > 0 && headEnd < next) {
				String head = new String(body, start, headEnd - start, "UTF-8");
				int from = headEnd + 4, to = next - 2;
				String name = headerValue(head, "name");
				String filename = headerValue(head, "filename");
				if (filename != null && file == null) {
					file = new Backend.Upload();
					file.name = filename;
					file.bytes = new byte[Math.max(0, to - from)];
					System.arraycopy(body, from, file.bytes, 0, file.bytes.length);
					String[] lines = head.split("\r\n");
					for (String line : lines)
						if (line.toLowerCase().startsWith("content-type:"))
							file.type = line.substring(13).trim();
				} else if (name != null && filename == null) {
					p.put(name, new String(body, from, Math.max(0, to - from), "UTF-8"));
				}
			}
			pos = next;
		}
		return file;
	}

	private static String headerValue(String head, String key) {
		Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
		return m.find() ? m.group(1) : null;
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer:
		for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++)
				if (data[i + j] != pattern[j])
					continue outer;
			return i;
		}
		return -1;
	}
}
