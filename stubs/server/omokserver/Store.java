/*
 * Stand-in for the Omok game server's records (the real server and its database can't be had).
 * It keeps, in memory, only what the client's replies report: one record per user (created on the
 * first login 101), the mailbox, game records, coupon use, dropped accounts; and it builds the JSON
 * objects the client parses (PlayerInfo.parseMyData / parseGameStartData, RankingInfo, GameRoom,
 * GameHistoryInfo, MessageInfo, ...). No game rules of its own: counters change by the amounts the
 * client itself applies (its own tables in data/*PriceInfo, data/OmokGameScore, pay/ProductType2).
 */
package omokserver;

import com.zalterel.android.game.omok.free.data.ItemCasePriceInfo;
import com.zalterel.android.game.omok.free.data.ItemStonePriceInfo;
import com.zalterel.android.game.omok.free.data.OmokGameScore;
import com.zalterel.util.UtlByte;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

final class Store {

	/** One lock for every record and every room (HTTP and WebSocket threads). */
	static final Object LOCK = new Object();

	static final Random RANDOM = new Random();

	static final Map<Long, User> users = new LinkedHashMap<Long, User>();
	/** userid -> time (ms) of the account drop (104); a new login within 10 days gets "rejoin fail". */
	static final Map<Long, Long> dropped = new HashMap<Long, Long>();
	static final long REJOIN_WAIT_MS = 10L * 24 * 60 * 60 * 1000;

	static int nextMessageId = 1;
	static int nextHistoryId = 1;

	/**
	 * Coupons known to this stand-in (205): number -> dia put in the mailbox, once per user.
	 * OMOK0001 = 10 dia, OMOK0002 = 30 dia, OMOK0003 = 50 dia (also listed in README.md).
	 */
	static final Map<String, Integer> COUPONS = new LinkedHashMap<String, Integer>();
	static {
		COUPONS.put("OMOK0001", 10);
		COUPONS.put("OMOK0002", 30);
		COUPONS.put("OMOK0003", 50);
	}

	// The shop tiers of pay/ProductType2 (that class reads the activity's resources when loaded, so
	// it can't be loaded here); same index, same amounts as the client applies.
	static final int[] UNDO_SHOP_COUNTS = { 2, 11, 36, 70, 150, 510, 1000 };
	static final int[] UNDO_SHOP_PRICES = { 12, 60, 180, 300, 600, 1800, 3000 };
	static final int[] HEART_SHOP_COUNTS = { 10, 33, 60, 140, 450, 850, 1800 };
	static final int[] HEART_SHOP_PRICES = { 20, 60, 100, 200, 600, 1000, 1800 };
	static final int[] PENCIL_SHOP_COUNTS = { 10, 33, 60, 140, 450, 850, 1800 };
	static final int[] PENCIL_SHOP_PRICES = { 20, 60, 100, 200, 600, 1000, 1800 };
	static final int[] RUBY_SHOP_COUNTS = { 20, 66, 120, 280, 900, 1700, 3600 };
	static final int[] AD_REMOVE_PRICES = { 60, 200, 1000 };
	static final int[] AD_REMOVE_DATES = { 7, 30, -1 };
	static final int[][] EXPAND_HISTORY_LIST = { { 50, 10, 20 }, { 100, 20, 35 }, { 200, 50, 65 }, { 500, 100, 99 } };
	static final int BUY_HISTORY_PRICE = 20;
	static final int BUY_HISTORY_DAYS = 7;
	static final int NEXTSTAGE_PRICE = 20;
	static final int[] QUESTION_ITEM_PRICES = { 20, 20, 20, 20, 20 };
	static final int SPECIAL_EVENT_DAYS = 30;

	// Rewards the client announces (mailbox messages). The review and invite amounts are the
	// client's R.string.reward_review / reward_invite texts; these are the stand-in's values.
	static final int SINGLE_REWARD_HEART = 1;
	static final int REVIEW_REWARD_RUBY = 5;
	static final int INVITE_REWARD_RUBY = 5;
	static final int VIDEO_REWARD_HEART = 1;
	static final int HEART_SEND_COUNT = 1;

	/** A new user's starting counters. */
	static final int START_HEART = 5, START_RUBY = 0, START_PENCIL = 5, START_UNDO = 3;
	static final int START_HISTORY = 10, START_HISTORY_LOCK = 3;

	static final String FOREVER = "9999-12-31";

	/** One user's record, as the login reply (101) returns it. */
	static final class User {
		long userid;
		String nickname = "";	// plain text (the client sends it URL-encoded)
		String photourl = "";	// plain text
		String phonenumber = "";
		String deviceid = "";
		String regId = "";
		int heartcount = START_HEART, rubycount = START_RUBY, pencilcount = START_PENCIL, undocount = START_UNDO;
		int levelscore, totalwin, totallose, successivevictories, singlewin, singlelose;
		int avatartype, membershiptype, pushreceiveyn = 1, reviewyn;
		int historycount = START_HISTORY, historylockcount = START_HISTORY_LOCK;
		int alstyle, tongstyle, openstage, openstep;
		String adRemoveEnddate = "";
		final Map<Integer, Integer> stones = new LinkedHashMap<Integer, Integer>();	// type -> level
		final Map<Integer, Integer> cases = new LinkedHashMap<Integer, Integer>();		// type -> level
		final Map<Integer, String[]> avatars = new LinkedHashMap<Integer, String[]>();	// type -> {start, end}
		final Map<Integer, String[]> memberships = new LinkedHashMap<Integer, String[]>();
		final Map<Long, String[]> buyHistory = new LinkedHashMap<Long, String[]>();	// other userid -> {start, end}
		final List<String[]> specialEventOne = new ArrayList<String[]>();
		final List<String[]> specialEventTwo = new ArrayList<String[]>();
		final List<Message> mailbox = new ArrayList<Message>();
		final List<History> histories = new ArrayList<History>();
		final Map<Long, Long> heartSend = new LinkedHashMap<Long, Long>();			// friend -> time ms
		final List<String> invites = new ArrayList<String>();
		final Set<String> usedCoupons = new HashSet<String>();

		/** The level the client derives from levelscore (PlayerInfo.levelCheck). */
		int level() {
			for (int i = 0; i < OmokGameScore.levelTotalScores.length; ++i) {
				if (OmokGameScore.levelTotalScores[i] > levelscore) return i;
			}
			return 33;
		}
	}

	static final class Message {
		int id;
		String recvtime;
		String text;
		int ruby, heart;
	}

	static final class History {
		int id;
		long userid;
		String nickname, photourl;
		int level, win, lose;
		String gametime;
		int removelock;
		int stonetype;		// 0 black, 1 white
		int gameresult;		// 0 lose, 1 win, 2 give-up loss, 3 give-up win, 4 draw (StateGameHistoryList2.WinType)
		long otheruserid;
		String othernickname = "", otherphotourl = "";
		int otherlevel, otherwin, otherlose;
		String positions = "[]";
	}

	private Store() {
	}

	// ---------------------------------------------------------------- text and dates

	static String today() {
		return LocalDate.now().toString();
	}

	static String daysFrom(String from, int days) {
		LocalDate base = LocalDate.now();
		try {
			LocalDate f = LocalDate.parse(from);
			if (f.isAfter(base)) base = f;
		} catch (Exception e) {
			// empty or not a date: count from today
		}
		return base.plusDays(days).toString();
	}

	static String now(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}

	static String urlDecode(String s) {
		if (s == null) return "";
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	static String urlEncode(String s) {
		try {
			return URLEncoder.encode(s == null ? "" : s, "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}

	/** Text the client reads through UtlByte.getDecoding (game start, rooms, records). */
	static String byteEncode(String s) {
		String r = UtlByte.getEncoding(s == null ? "" : s);
		return r == null ? "" : r;
	}

	// ---------------------------------------------------------------- users

	static User user(long userid) {
		return users.get(userid);
	}

	/** The record for a socket or request user; a user the server never saw gets a blank record. */
	static User userOrNew(long userid) {
		User u = users.get(userid);
		if (u == null) {
			u = new User();
			u.userid = userid;
			users.put(userid, u);
		}
		return u;
	}

	static void addMessage(User to, String text, int ruby, int heart) {
		Message m = new Message();
		m.id = nextMessageId++;
		m.recvtime = now("yyyy-MM-dd HH:mm:ss");
		m.text = text;
		m.ruby = ruby;
		m.heart = heart;
		to.mailbox.add(m);
	}

	/** Adds a won/lost game to the record, with the score change the client itself computes. */
	static void recordResult(User u, int otherLevel, boolean win) {
		int level = u.level();
		int score = OmokGameScore.calcLevelScore(level, otherLevel, win);
		if (win) {
			u.totalwin++;
			u.successivevictories++;
		} else {
			u.totallose++;
			u.successivevictories = 0;
			// the equipped stone's loss discount, as GameClient.disconnectProcess applies it
			if (u.alstyle > 0) {
				try {
					Integer alLevel = u.stones.get(u.alstyle);
					int reduce = (int) (score * ItemStonePriceInfo.getCurrentLoseSalePercent(u.alstyle, (alLevel == null ? 0 : alLevel) + 1));
					score -= reduce;
				} catch (Exception e) {
					// no discount
				}
			}
		}
		u.levelscore += score;
	}

	// ---------------------------------------------------------------- random items

	/** A stone (cases=false) or case type of the given grade (-1 = any grade), 1..14. */
	static int randomType(boolean cases, int grade) {
		int count = cases ? ItemCasePriceInfo.itemInfo.length : ItemStonePriceInfo.itemInfo.length;
		List<Integer> types = new ArrayList<Integer>();
		for (int t = 1; t <= count; ++t) {
			int g = cases ? ItemCasePriceInfo.getTypeToGrade(t) : ItemStonePriceInfo.getTypeToGrade(t);
			if (grade < 0 || g == grade) types.add(t);
		}
		if (types.isEmpty()) return 1 + RANDOM.nextInt(count);
		return types.get(RANDOM.nextInt(types.size()));
	}

	/** Gives the item; an owned one goes up a level (max 9). Returns whether it was owned. */
	static boolean giveItem(Map<Integer, Integer> items, int type) {
		Integer level = items.get(type);
		if (level != null) {
			items.put(type, Math.min(level + 1, 9));
			return true;
		}
		items.put(type, 0);
		return false;
	}

	// ---------------------------------------------------------------- JSON shapes

	static JSONArray itemList(Map<Integer, Integer> items, String typeKey) throws Exception {
		JSONArray a = new JSONArray();
		for (Map.Entry<Integer, Integer> e : items.entrySet()) {
			JSONObject o = new JSONObject();
			o.put(typeKey, e.getKey().intValue());
			o.put("level", e.getValue().intValue());
			a.put(o);
		}
		return a;
	}

	static JSONArray periodList(Map<Integer, String[]> items, String typeKey) throws Exception {
		JSONArray a = new JSONArray();
		for (Map.Entry<Integer, String[]> e : items.entrySet()) {
			JSONObject o = new JSONObject();
			o.put(typeKey, e.getKey().intValue());
			o.put("startdate", e.getValue()[0]);
			o.put("enddate", e.getValue()[1]);
			a.put(o);
		}
		return a;
	}

	static JSONArray buyHistoryList(User u) throws Exception {
		JSONArray a = new JSONArray();
		for (Map.Entry<Long, String[]> e : u.buyHistory.entrySet()) {
			JSONObject o = new JSONObject();
			o.put("buyuserid", e.getKey().longValue());
			o.put("startdate", e.getValue()[0]);
			o.put("enddate", e.getValue()[1]);
			a.put(o);
		}
		return a;
	}

	static JSONArray eventList(List<String[]> events) throws Exception {
		JSONArray a = new JSONArray();
		for (String[] e : events) {
			JSONObject o = new JSONObject();
			o.put("startdate", e[0]);
			o.put("enddate", e[1]);
			a.put(o);
		}
		return a;
	}

	static JSONArray messageList(User u) throws Exception {
		JSONArray a = new JSONArray();
		for (Message m : u.mailbox) {
			JSONObject o = new JSONObject();
			o.put("id", m.id);
			o.put("recvtime", m.recvtime);
			o.put("message", urlEncode(m.text));
			o.put("rubycount", m.ruby);
			o.put("heartcount", m.heart);
			a.put(o);
		}
		return a;
	}

	/** A RankingInfo row (URL-encoded texts); the phone number only in friend rankings. */
	static JSONObject rankingRow(User u, boolean withPhone) throws Exception {
		JSONObject o = new JSONObject();
		o.put("userid", u.userid);
		o.put("nickname", urlEncode(u.nickname));
		o.put("photourl", urlEncode(u.photourl));
		o.put("levelscore", u.levelscore);
		o.put("level", u.level());
		o.put("totalwin", u.totalwin);
		o.put("totallose", u.totallose);
		o.put("alstyle", u.alstyle);
		o.put("openstage", u.openstage);
		o.put("openstep", u.openstep);
		o.put("avatartype", u.avatartype);
		o.put("membershiptype", u.membershiptype);
		if (withPhone) o.put("phonenumber", u.phonenumber);
		return o;
	}

	/** Ranking kinds: 1 level score, 2 wins, 3 games played (the columns StateMenu shows). */
	static Comparator<User> rankingOrder(final int kind) {
		return new Comparator<User>() {
			@Override
			public int compare(User a, User b) {
				int va = kind == 1 ? a.levelscore : kind == 2 ? a.totalwin : a.totalwin + a.totallose;
				int vb = kind == 1 ? b.levelscore : kind == 2 ? b.totalwin : b.totalwin + b.totallose;
				if (va != vb) return va > vb ? -1 : 1;
				return Long.compare(a.userid, b.userid);
			}
		};
	}

	static final int RANKING_ROWS = 100;

	/** Puts "rankinglist" and "myranking" (1-based, 0 when not listed) into the reply. */
	static void putRanking(JSONObject reply, List<User> pool, User me, int kind, boolean withPhone) throws Exception {
		List<User> sorted = new ArrayList<User>(pool);
		sorted.sort(rankingOrder(kind));
		JSONArray a = new JSONArray();
		int my = 0;
		for (int i = 0; i < sorted.size(); ++i) {
			if (me != null && sorted.get(i).userid == me.userid) my = i + 1;
			if (i < RANKING_ROWS) a.put(rankingRow(sorted.get(i), withPhone));
		}
		reply.put("rankinglist", a);
		reply.put("myranking", my);
	}

	private static final Pattern PHONE = Pattern.compile("'((?:[^']|'')*)'");

	/** The users whose phone number is in the client's "phonenumber='..' or .." list, and the user. */
	static List<User> friends(User me, String phoneList) {
		Set<String> phones = new HashSet<String>();
		if (phoneList != null) {
			Matcher m = PHONE.matcher(phoneList);
			while (m.find()) phones.add(m.group(1).replace("''", "'"));
		}
		List<User> list = new ArrayList<User>();
		for (User u : users.values()) {
			if (u == me || (u.phonenumber != null && u.phonenumber.length() > 0 && phones.contains(u.phonenumber))) {
				list.add(u);
			}
		}
		if (me != null && !list.contains(me)) list.add(me);
		return list;
	}

	/** A GameStart object (PlayerInfo.parseGameStartData): myinfo / otherinfo / user2. */
	static JSONObject gameStart(User u, boolean bfirst, boolean dummy) throws Exception {
		JSONObject o = new JSONObject();
		o.put("nickname", byteEncode(u.nickname));
		o.put("heartcount", u.heartcount);
		o.put("rubycount", u.rubycount);
		o.put("levelscore", u.levelscore);
		o.put("level", u.level());
		o.put("totalwin", u.totalwin);
		o.put("totallose", u.totallose);
		o.put("successivevictories", u.successivevictories);
		o.put("dummyuseryn", dummy ? 1 : 0);
		o.put("bfirst", bfirst);
		o.put("connectioncount", Lobby.connectionCount());
		o.put("playingcount", Lobby.playingCount());
		o.put("alstyle", u.alstyle);
		o.put("tongstyle", u.tongstyle);
		return o;
	}

	/** A GameRoom user (PlayerInfo.parseGameListData). */
	static JSONObject roomUser(User u, boolean bfirst) throws Exception {
		JSONObject o = new JSONObject();
		o.put("userid", u.userid);
		o.put("nickname", byteEncode(u.nickname));
		o.put("photourl", byteEncode(u.photourl));
		o.put("levelscore", u.levelscore);
		o.put("level", u.level());
		o.put("totalwin", u.totalwin);
		o.put("totallose", u.totallose);
		o.put("bfirst", bfirst);
		o.put("alstyle", u.alstyle);
		o.put("tongstyle", u.tongstyle);
		return o;
	}

	static JSONArray historyList(User u) throws Exception {
		JSONArray a = new JSONArray();
		for (int i = u.histories.size() - 1; i >= 0; --i) {
			History h = u.histories.get(i);
			JSONObject o = new JSONObject();
			o.put("id", h.id);
			o.put("userid", h.userid);
			o.put("nickname", byteEncode(h.nickname));
			o.put("level", h.level);
			o.put("win", h.win);
			o.put("lose", h.lose);
			o.put("photourl", byteEncode(h.photourl));
			o.put("gametime", h.gametime);
			o.put("removelock", h.removelock);
			o.put("stonetype", h.stonetype);
			o.put("gameresult", h.gameresult);
			o.put("otheruserid", h.otheruserid);
			o.put("othernickname", byteEncode(h.othernickname));
			o.put("otherlevel", h.otherlevel);
			o.put("otherwin", h.otherwin);
			o.put("otherlose", h.otherlose);
			o.put("otherphotourl", byteEncode(h.otherphotourl));
			o.put("positions", new JSONArray(h.positions));
			a.put(o);
		}
		return a;
	}

	/** Keeps one game record for its owner; other may be null (a game with no opponent record). */
	static void addHistory(User owner, User other, boolean black, int gameresult, String positions) {
		History h = new History();
		h.id = nextHistoryId++;
		h.userid = owner.userid;
		h.nickname = owner.nickname;
		h.photourl = owner.photourl;
		h.level = owner.level();
		h.win = owner.totalwin;
		h.lose = owner.totallose;
		h.gametime = now("yyyy-MM-dd HH:mm:ss") + ".0";
		h.stonetype = black ? 0 : 1;
		h.gameresult = gameresult;
		if (other != null) {
			h.otheruserid = other.userid;
			h.othernickname = other.nickname;
			h.otherphotourl = other.photourl;
			h.otherlevel = other.level();
			h.otherwin = other.totalwin;
			h.otherlose = other.totallose;
		}
		h.positions = positions == null || positions.length() == 0 ? "[]" : positions;
		try {
			new JSONArray(h.positions);
		} catch (Exception e) {
			h.positions = "[]";
		}
		owner.histories.add(h);
	}

	static History history(User u, int id) {
		for (History h : u.histories) {
			if (h.id == id) return h;
		}
		return null;
	}
}
