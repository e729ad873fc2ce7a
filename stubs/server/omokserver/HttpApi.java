/*
 * Stand-in for the Omok game server's HTTP side (the real server can't be had): the form POSTs of
 * server/Server.java (main_url, any path; dispatched on the "type" field, JSON reply with "result"
 * and the keys Server.parseRecvData reads for that type), the GCM registration POST of
 * ServerUtilities (SERVER_URL + "/register": regId, userid), and the few GETs the replies point at
 * (notice pages and pictures).
 */
package omokserver;

import com.zalterel.android.game.omok.free.data.AvatarPriceInfo;
import com.zalterel.android.game.omok.free.data.ItemCasePriceInfo;
import com.zalterel.android.game.omok.free.data.ItemStonePriceInfo;
import com.zalterel.android.game.omok.free.data.MembershipPriceInfo;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import omokserver.Store.History;
import omokserver.Store.Message;
import omokserver.Store.User;

/**
 * Answers form POSTs by their "type" field, running dispatch under Store.LOCK, and turns any
 * exception into result 1 with "server error". A POST without a type only stores regId on an
 * existing user. Types 101, 104, 105, 243 and 256 run before a record exists; every other type
 * first creates the caller's record with Store.userOrNew. Shop types subtract rubies and add
 * counts through table lookups, where a missing number or an out-of-range index gives 0. GETs
 * serve one fixed HTML notice and one-colour PNGs, 585x895 for notices and 100x100 for profiles,
 * and give 404 for anything else.
 */
public class HttpApi extends HttpServlet {

	private static final long serialVersionUID = 1L;

	/**
	 * The login popups (noticepopuplist of 101) are sent only when switched on: -Domokserver.notices=true
	 * or GameServer.setLoginNotices(true). One of each kind the client shows: text, html, image, event.
	 */
	static volatile boolean loginNotices = Boolean.getBoolean("omokserver.notices");
	/** The "version" of 101; above the app's versionCode the client shows the update popup. */
	static volatile int serverVersion = Integer.getInteger("omokserver.version", 0);

	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		req.setCharacterEncoding("UTF-8");
		String path = req.getRequestURI();
		String body;
		if (req.getParameter("type") == null) {
			if (path != null && path.endsWith("/register")) {
				register(req);
			}
			body = "{\"result\":0}";
		} else {
			JSONObject reply;
			try {
				synchronized (Store.LOCK) {
					reply = dispatch(req);
				}
			} catch (Exception e) {
				e.printStackTrace();
				reply = new JSONObject();
				try {
					reply.put("result", 1);
					reply.put("resultMsg", "server error");
				} catch (Exception ignored) {
					// cannot happen
				}
			}
			body = reply.toString();
		}
		resp.setStatus(200);
		resp.setContentType("application/json;charset=UTF-8");
		resp.getOutputStream().write(body.getBytes("UTF-8"));
	}

	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String path = req.getRequestURI();
		if (path.endsWith("/notice/2.html")) {
			resp.setContentType("text/html;charset=UTF-8");
			String html = "<html><head><meta charset=\"utf-8\"></head><body><h3>공지</h3>"
					+ "<p>오목 게임 서버 대역(stand-in)의 HTML 공지입니다.</p></body></html>";
			resp.getOutputStream().write(html.getBytes("UTF-8"));
		} else if (path.endsWith(".png") && (path.contains("/notice/") || path.contains("/dummy_profile/"))) {
			resp.setContentType("image/png");
			resp.getOutputStream().write(picture(path.contains("/notice/") ? 585 : 100, path.contains("/notice/") ? 895 : 100));
		} else {
			resp.sendError(404);
		}
	}

	/** A plain one-colour PNG for the notice and profile pictures. */
	private static byte[] picture(int w, int h) throws IOException {
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < h; ++y) {
			for (int x = 0; x < w; ++x) img.setRGB(x, y, 0x3A6EA5);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	/** ServerUtilities.register: keeps the GCM registration id on the user's record. */
	private static void register(HttpServletRequest req) {
		try {
			long userid = Long.parseLong(req.getParameter("userid"));
			synchronized (Store.LOCK) {
				User u = Store.user(userid);
				if (u != null) u.regId = req.getParameter("regId");
			}
		} catch (Exception e) {
			// no user id: nothing to keep
		}
	}

	private static String str(HttpServletRequest req, String name) {
		String v = req.getParameter(name);
		return v == null ? "" : v;
	}

	private static int num(HttpServletRequest req, String name) {
		try {
			return Integer.parseInt(req.getParameter(name).trim());
		} catch (Exception e) {
			return 0;
		}
	}

	private static long lng(HttpServletRequest req, String name) {
		try {
			return Long.parseLong(req.getParameter(name).trim());
		} catch (Exception e) {
			return 0;
		}
	}

	private static int at(int[] table, int index) {
		return index >= 0 && index < table.length ? table[index] : 0;
	}

	private static JSONObject ok() throws Exception {
		JSONObject o = new JSONObject();
		o.put("result", 0);
		return o;
	}

	private static JSONObject fail(String msg) throws Exception {
		JSONObject o = new JSONObject();
		o.put("result", 1);
		o.put("resultMsg", msg);
		return o;
	}

	private static String base(HttpServletRequest req) {
		String host = req.getHeader("Host");
		if (host == null || host.length() == 0) host = "127.0.0.1:" + GameServer.PORT;
		return "http://" + host + "/omok_new";
	}

	private static JSONObject dispatch(HttpServletRequest req) throws Exception {
		int type = num(req, "type");
		long userid = lng(req, "userid");
		JSONObject r = ok();

		switch (type) {
		case 101:
			return login(req, userid);
		case 105:
			r.put("noticelist", noticeList());
			return r;
		case 256:
			r.put("questionlist", Puzzles.list());
			return r;
		}

		if (type == 104) {
			if (Store.users.remove(userid) != null) Store.dropped.put(userid, System.currentTimeMillis());
			return r;
		}

		if (type == 243) {
			// userid here is the other player's id (selectOtherGameHistory)
			User other = Store.user(userid);
			r.put("historylist", other == null ? new JSONArray() : Store.historyList(other));
			return r;
		}

		User u = Store.userOrNew(userid);
		switch (type) {
		case 108:
		case 109:
		case 110:
			Store.putRanking(r, new ArrayList<User>(Store.users.values()), u, type - 107, false);
			break;
		case 231:
		case 232:
		case 233:
			Store.putRanking(r, Store.friends(u, req.getParameter("friendphonenumber")), u, type - 230, true);
			break;

		case 114: {
			String billingid = str(req, "billingid");
			if ("omok_plus_event01".equals(billingid)) {
				u.specialEventOne.add(new String[] { Store.today(), Store.daysFrom("", Store.SPECIAL_EVENT_DAYS) });
			} else if ("omok_plus_event02".equals(billingid)) {
				u.specialEventTwo.add(new String[] { Store.today(), Store.daysFrom("", Store.SPECIAL_EVENT_DAYS) });
			} else {
				u.rubycount += at(Store.RUBY_SHOP_COUNTS, num(req, "index"));
			}
			break;
		}
		case 205: {
			String number = str(req, "couponnumber").trim();
			Integer ruby = Store.COUPONS.get(number);
			if (ruby == null) return fail("coupon empty error");
			if (!u.usedCoupons.add(number)) return fail("coupon duplication user error");
			Store.addMessage(u, "쿠폰 " + number + " 보상", ruby, 0);
			break;
		}
		case 206:
			r.put("messagelist", Store.messageList(u));
			break;
		case 207: {
			int id = num(req, "id");
			Message found = null;
			for (Message m : u.mailbox) {
				if (m.id == id) found = m;
			}
			if (found == null) return fail("message none");
			u.mailbox.remove(found);
			u.rubycount += found.ruby;
			u.heartcount += found.heart;
			r.put("heartcount", u.heartcount);
			r.put("rubycount", u.rubycount);
			break;
		}
		case 208:
			for (Message m : u.mailbox) {
				u.rubycount += m.ruby;
				u.heartcount += m.heart;
			}
			u.mailbox.clear();
			r.put("heartcount", u.heartcount);
			r.put("rubycount", u.rubycount);
			break;
		case 209:
			u.pushreceiveyn = num(req, "pushreceiveyn");
			break;
		case 210:
			if (u.reviewyn == 0) Store.addMessage(u, "리뷰 보상", Store.REVIEW_REWARD_RUBY, 0);
			u.reviewyn = 1;
			break;
		case 211: {
			int i = num(req, "index");
			u.heartcount += at(Store.HEART_SHOP_COUNTS, i);
			u.rubycount -= at(Store.HEART_SHOP_PRICES, i);
			break;
		}
		case 212: {
			int i = num(req, "index");
			u.undocount += at(Store.UNDO_SHOP_COUNTS, i);
			u.rubycount -= at(Store.UNDO_SHOP_PRICES, i);
			break;
		}
		case 213: {
			int i = num(req, "index");
			u.rubycount -= at(Store.AD_REMOVE_PRICES, i);
			int days = i >= 0 && i < Store.AD_REMOVE_DATES.length ? Store.AD_REMOVE_DATES[i] : 0;
			if (days < 0 || Store.FOREVER.equals(u.adRemoveEnddate)) {
				u.adRemoveEnddate = Store.FOREVER;
			} else {
				u.adRemoveEnddate = Store.daysFrom(u.adRemoveEnddate, days);
			}
			r.put("enddate", u.adRemoveEnddate);
			break;
		}
		case 218:
			r.put("avatarlist", Store.periodList(u.avatars, "avatartype"));
			break;
		case 219:
			r.put("membershiplist", Store.periodList(u.memberships, "membershiptype"));
			break;
		case 220: {
			int t = num(req, "avatartype");
			if (t < 1 || t > AvatarPriceInfo.itemInfo.length) return fail("avatar none");
			AvatarPriceInfo p = AvatarPriceInfo.itemInfo[t - 1];
			boolean first = num(req, "buytype") == 0;
			u.rubycount -= first ? p.price1 : p.price2;
			buyPeriod(u.avatars, t, first ? p.savedate1 : p.savedate2);
			r.put("avatarlist", Store.periodList(u.avatars, "avatartype"));
			break;
		}
		case 221: {
			int t = num(req, "membershiptype");
			if (t < 1 || t > MembershipPriceInfo.itemInfo.length) return fail("membership none");
			MembershipPriceInfo p = MembershipPriceInfo.itemInfo[t - 1];
			boolean first = num(req, "buytype") == 0;
			u.rubycount -= first ? p.price1 : p.price2;
			buyPeriod(u.memberships, t, first ? p.savedate1 : p.savedate2);
			r.put("membershiplist", Store.periodList(u.memberships, "membershiptype"));
			break;
		}
		case 222:
			u.avatartype = num(req, "avatartype");
			break;
		case 223:
			u.membershiptype = num(req, "membershiptype");
			break;
		case 224:
			Store.addMessage(u, "동영상 시청 보상", 0, Store.VIDEO_REWARD_HEART);
			break;
		case 236: {
			long friendid = lng(req, "frienduserid");
			User friend = Store.user(friendid);
			if (friend != null) {
				String from = Store.urlDecode(str(req, "nickname"));
				Store.addMessage(friend, from + "님이 하트를 보냈습니다.", 0, Store.HEART_SEND_COUNT);
			}
			u.heartSend.put(friendid, System.currentTimeMillis());
			break;
		}
		case 237: {
			String phone = str(req, "phonenumber");
			if (!u.invites.contains(phone)) u.invites.add(phone);
			int n = u.invites.size();
			// the client announces a mailbox reward at 10, 20, 30, 40 and 50 invites
			if (n >= 10 && n <= 50 && n % 10 == 0) {
				Store.addMessage(u, "친구 초대 " + n + "명 보상", Store.INVITE_REWARD_RUBY * 10, 0);
			}
			break;
		}
		case 238: {
			int result = num(req, "result");
			if (result == 0) u.singlewin++;
			else if (result == 1) u.singlelose++;
			int games = u.singlewin + u.singlelose;
			if (result != 2 && games > 0 && games % 3 == 0) {
				Store.addMessage(u, "싱글플레이 보상", 0, Store.SINGLE_REWARD_HEART);
			}
			r.put("singlewin", u.singlewin);
			r.put("singlelose", u.singlelose);
			break;
		}
		case 239:
			r.put("historylist", Store.historyList(u));
			break;
		case 240: {
			History h = Store.history(u, num(req, "id"));
			if (h == null) return fail("history none");
			h.removelock = num(req, "removelock");
			break;
		}
		case 241: {
			int i = num(req, "index");
			if (i < 0 || i >= Store.EXPAND_HISTORY_LIST.length) return fail("index error");
			u.historycount += Store.EXPAND_HISTORY_LIST[i][0];
			u.historylockcount += Store.EXPAND_HISTORY_LIST[i][1];
			u.rubycount -= Store.EXPAND_HISTORY_LIST[i][2];
			break;
		}
		case 242: {
			long other = lng(req, "buyuserid");
			String[] old = u.buyHistory.get(other);
			u.buyHistory.put(other, new String[] { Store.today(), Store.daysFrom(old == null ? "" : old[1], Store.BUY_HISTORY_DAYS) });
			u.rubycount -= Store.BUY_HISTORY_PRICE;
			r.put("buyhistorylist", Store.buyHistoryList(u));
			break;
		}
		case 244: {
			// game result sent over HTTP (disconnect mode; the client never turns it on)
			User other = Store.user(lng(req, "otheruserid"));
			int result = num(req, "result");
			if (result == 0 || result == 1) Store.recordResult(u, other == null ? u.level() : other.level(), result == 0);
			Store.addHistory(u, other, num(req, "bfirst") == 1, result == 2 ? 4
					: num(req, "isgiveup") == 1 ? (result == 0 ? 3 : 2) : (result == 0 ? 1 : 0), str(req, "positions"));
			r.put("totalwin", u.totalwin);
			r.put("totallose", u.totallose);
			r.put("successivevictories", u.successivevictories);
			r.put("levelscore", u.levelscore);
			r.put("level", u.level());
			break;
		}
		case 245:
			r.put("allist", Store.itemList(u.stones, "itemstonetype"));
			break;
		case 246: {
			int t = Store.randomType(false, -1);
			u.rubycount -= num(req, "index") == 0 ? ItemStonePriceInfo.RANDOM_ITEM1_PRICE : ItemStonePriceInfo.RANDOM_ITEM2_PRICE;
			r.put("bexist", Store.giveItem(u.stones, t));
			r.put("itemstonetype", t);
			r.put("allist", Store.itemList(u.stones, "itemstonetype"));
			break;
		}
		case 247:
			u.alstyle = num(req, "itemstonetype");
			break;
		case 248: {
			int t = num(req, "itemstonetype");
			Integer level = u.stones.get(t);
			if (level == null) return fail("item none");
			if (level < 9) {
				u.rubycount -= ItemStonePriceInfo.getCurrentLevelupPrice(t, level);
				u.stones.put(t, level + 1);
			}
			r.put("allist", Store.itemList(u.stones, "itemstonetype"));
			break;
		}
		case 249:
			r.put("tonglist", Store.itemList(u.cases, "itemcasetype"));
			break;
		case 250: {
			int t = Store.randomType(true, -1);
			u.rubycount -= num(req, "index") == 0 ? ItemCasePriceInfo.RANDOM_ITEM1_PRICE : ItemCasePriceInfo.RANDOM_ITEM2_PRICE;
			r.put("bexist", Store.giveItem(u.cases, t));
			r.put("itemcasetype", t);
			r.put("tonglist", Store.itemList(u.cases, "itemcasetype"));
			break;
		}
		case 251:
			u.tongstyle = num(req, "itemcasetype");
			break;
		case 252: {
			int t = num(req, "itemcasetype");
			Integer level = u.cases.get(t);
			if (level == null) return fail("item none");
			if (level < 9) {
				u.rubycount -= ItemCasePriceInfo.getCurrentLevelupPrice(t, level);
				u.cases.put(t, level + 1);
			}
			r.put("tonglist", Store.itemList(u.cases, "itemcasetype"));
			break;
		}
		case 253: {
			// two level-9 stones of one grade make a stone of the next grade (StateMixBox)
			int grade = num(req, "grade");
			u.stones.remove(num(req, "alstyle1"));
			u.stones.remove(num(req, "alstyle2"));
			u.rubycount -= at(ItemStonePriceInfo.COMPOSE_PRICE, grade);
			int t = Store.randomType(false, grade + 1);
			r.put("bexist", Store.giveItem(u.stones, t));
			r.put("itemstonetype", t);
			r.put("allist", Store.itemList(u.stones, "itemstonetype"));
			break;
		}
		case 254: {
			int grade = num(req, "grade");
			u.cases.remove(num(req, "tongstyle1"));
			u.cases.remove(num(req, "tongstyle2"));
			u.rubycount -= at(ItemCasePriceInfo.COMPOSE_PRICE, grade);
			int t = Store.randomType(true, grade + 1);
			r.put("bexist", Store.giveItem(u.cases, t));
			r.put("itemcasetype", t);
			r.put("tonglist", Store.itemList(u.cases, "itemcasetype"));
			break;
		}
		case 255:
			// a board saved from the two-players-on-one-device or puzzle-making screens
			Store.addHistory(u, null, true, 4, str(req, "positions"));
			break;
		case 257:
			u.rubycount -= Store.NEXTSTAGE_PRICE;
			u.openstage = num(req, "openstage") + 1;
			u.openstep = 0;
			break;
		case 258: {
			int i = num(req, "index");
			u.pencilcount += at(Store.PENCIL_SHOP_COUNTS, i);
			u.rubycount -= at(Store.PENCIL_SHOP_PRICES, i);
			break;
		}
		case 259:
			u.pencilcount--;
			break;
		case 260:
			u.openstep++;
			break;
		case 261:
			u.rubycount -= at(Store.QUESTION_ITEM_PRICES, num(req, "index"));
			break;
		default:
			break;
		}
		return r;
	}

	/** A period item (avatar, membership): days added from its current end, or from today. */
	private static void buyPeriod(Map<Integer, String[]> items, int type, int days) {
		String[] old = items.get(type);
		items.put(type, new String[] { old == null ? Store.today() : old[0], Store.daysFrom(old == null ? "" : old[1], days) });
	}

	/** 101: the user's record, created on the first login from the fields sent. */
	private static JSONObject login(HttpServletRequest req, long userid) throws Exception {
		User u = Store.user(userid);
		if (u == null) {
			Long drop = Store.dropped.get(userid);
			if (drop != null && System.currentTimeMillis() - drop < Store.REJOIN_WAIT_MS) {
				return fail("rejoin fail");
			}
			Store.dropped.remove(userid);
			u = Store.userOrNew(userid);
		}
		u.nickname = Store.urlDecode(str(req, "nickname"));
		u.photourl = Store.urlDecode(str(req, "photourl"));
		u.phonenumber = str(req, "phonenumber");
		u.deviceid = str(req, "deviceid");

		JSONObject r = ok();
		r.put("heartcount", u.heartcount);
		r.put("rubycount", u.rubycount);
		r.put("levelscore", u.levelscore);
		r.put("level", u.level());
		r.put("totalwin", u.totalwin);
		r.put("totallose", u.totallose);
		r.put("successivevictories", u.successivevictories);
		r.put("singlewin", u.singlewin);
		r.put("singlelose", u.singlelose);
		r.put("undocount", u.undocount);
		r.put("avatartype", u.avatartype);
		r.put("membershiptype", u.membershiptype);
		r.put("pushreceiveyn", u.pushreceiveyn);
		r.put("reviewyn", u.reviewyn);
		r.put("historycount", u.historycount);
		r.put("historylockcount", u.historylockcount);
		r.put("connectioncount", Lobby.connectionCount());
		r.put("playingcount", Lobby.playingCount());
		r.put("alstyle", u.alstyle);
		r.put("tongstyle", u.tongstyle);
		r.put("pencilcount", u.pencilcount);
		r.put("openstage", u.openstage);
		r.put("openstep", u.openstep);
		r.put("servertime", System.currentTimeMillis());
		r.put("version", serverVersion);
		r.put("updatepackage", str(req, "package"));
		r.put("noticepopuplist", loginNotices ? noticePopups(base(req)) : new JSONArray());
		r.put("enddate", u.adRemoveEnddate);
		r.put("membershiplist", Store.periodList(u.memberships, "membershiptype"));
		r.put("allist", Store.itemList(u.stones, "itemstonetype"));
		r.put("tonglist", Store.itemList(u.cases, "itemcasetype"));
		r.put("avatarlist", Store.periodList(u.avatars, "avatartype"));
		r.put("buyhistorylist", Store.buyHistoryList(u));
		r.put("messagecount", u.mailbox.size());
		r.put("specialeventonelist", Store.eventList(u.specialEventOne));
		r.put("specialeventtwolist", Store.eventList(u.specialEventTwo));
		Store.putRanking(r, Store.friends(u, req.getParameter("friendphonenumber")), u, 1, true);
		JSONArray hearts = new JSONArray();
		for (Iterator<Map.Entry<Long, Long>> it = u.heartSend.entrySet().iterator(); it.hasNext();) {
			Map.Entry<Long, Long> e = it.next();
			JSONObject o = new JSONObject();
			o.put("userid", e.getKey().longValue());
			o.put("sendtime", e.getValue().longValue());
			hearts.put(o);
		}
		r.put("heartsendlist", hearts);
		r.put("invitelist", new JSONArray(u.invites));
		return r;
	}

	/** 105: the notice box (text). */
	private static JSONArray noticeList() throws Exception {
		JSONArray a = new JSONArray();
		a.put(notice(GameServer.START_DATE, "서버 안내", "이 서버는 오목 게임 서버의 대역(stand-in)입니다.\n기록은 서버가 켜져 있는 동안만 남습니다."));
		a.put(notice(GameServer.START_DATE, "쿠폰 안내", "쿠폰 번호: " + String.join(", ", new ArrayList<String>(Store.COUPONS.keySet()))));
		return a;
	}

	private static JSONObject notice(String date, String title, String text) throws Exception {
		JSONObject o = new JSONObject();
		o.put("noticedate", date);
		o.put("noticetitle", Store.urlEncode(title));
		o.put("noticedata", Store.urlEncode(text));
		return o;
	}

	/** The login popups: 1 text, 2 html page, 3 picture, 5 event picture (MainActivity.MainStateCheck). */
	private static JSONArray noticePopups(String base) throws Exception {
		List<Object[]> list = new ArrayList<Object[]>();
		list.add(new Object[] { 1, 1, "오목 게임 서버 대역(stand-in)의 공지입니다." });
		list.add(new Object[] { 2, 2, base + "/notice/2.html" });
		list.add(new Object[] { 3, 3, base + "/notice/3.png" });
		list.add(new Object[] { 5, 5, base + "/notice/5.png" });
		JSONArray a = new JSONArray();
		for (Object[] n : list) {
			JSONObject o = new JSONObject();
			o.put("id", n[0]);
			o.put("noticetype", n[1]);
			o.put("noticedata", Store.urlEncode((String) n[2]));
			o.put("linkurl", "");
			a.put(o);
		}
		return a;
	}
}
