/*
 * Stand-in for the Omok game server's WebSocket side (the real game server can't be had):
 * ws://host:8080/omok_new/omok_gameserver?id=<userid>, the requests of websocket/GameClient and the
 * replies and pushes MainActivity.recvDataProcess handles. It keeps each connection's user and
 * role, the random-match queue (a bot match, dummyuseryn 1, when no second player comes within
 * BOT_WAIT_MS; the client's own AI then plays), and per room the two players, who moves first, the
 * ordered moves, the spectators, the rematch answers and a friend room's name and password as the
 * client encodes them. It relays; it plays no game of its own.
 */
package omokserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.eclipse.jetty.websocket.api.Session;
import org.eclipse.jetty.websocket.api.WebSocketListener;
import org.eclipse.jetty.websocket.api.WriteCallback;
import org.json.JSONArray;
import org.json.JSONObject;

import omokserver.Store.User;

/**
 * Relays games over WebSocket, and every handler and timer task runs under Store.LOCK. A match
 * request replies 1001 and queues the player. Queued players are paired after REPLY_GAP_MS, or
 * after BOT_WAIT_MS one player alone gets a room with a bot opponent. Rooms pass from WAITING to
 * PLAYING to RESULT. A move is pushed to the opponent as 2003 and to spectators as the whole
 * board. endGame writes each player's history, and report counts a result at most once per game.
 * depart ends whatever the connection was in, so leaving during play counts as a loss.
 */
final class Lobby {

	/** Wait for a second player before a bot match (ms). */
	static final long BOT_WAIT_MS = 5000;
	/** Gap between a request's reply and the 2001 that follows it (the client must see the reply first). */
	static final long REPLY_GAP_MS = 600;

	static final int WAITING = 0, PLAYING = 1, RESULT = 2;
	static final int NONE = 0, YES = 1, NO = 2;

	/** One socket. */
	static final class Conn implements WebSocketListener {
		Session session;
		long userid;
		boolean open;
		Room room;
		boolean spectator;
		long queuedAt;
		int queueSeq;

		@Override
		public void onWebSocketConnect(Session s) {
			session = s;
			try {
				List<String> id = s.getUpgradeRequest().getParameterMap().get("id");
				userid = Long.parseLong(id.get(0).trim());
			} catch (Exception e) {
				userid = 0;
			}
			synchronized (Store.LOCK) {
				open = true;
				conns.add(this);
			}
		}

		@Override
		public void onWebSocketText(String text) {
			try {
				synchronized (Store.LOCK) {
					receive(this, new JSONObject(text));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onWebSocketBinary(byte[] payload, int offset, int len) {
			// the client's one-byte keep-alive: nothing to do
		}

		@Override
		public void onWebSocketClose(int statusCode, String reason) {
			closed(this);
		}

		@Override
		public void onWebSocketError(Throwable cause) {
			closed(this);
		}
	}

	/** A game room: random match, bot match or friend (secret) room. */
	static final class Room {
		int id;
		boolean secret, dummy;
		String name = "", password = "";
		final Conn[] players = new Conn[2];
		final User[] users = new User[2];	// users[1] is the bot in a bot match
		int black;							// index of the player who moves first
		final List<int[]> moves = new ArrayList<int[]>();
		final Set<Conn> spectators = new LinkedHashSet<Conn>();
		int state = WAITING;
		final boolean[] reported = new boolean[2];
		final int[] answer = new int[2];
	}

	static final List<Conn> conns = new ArrayList<Conn>();
	static final List<Conn> queue = new ArrayList<Conn>();
	static final Map<Integer, Room> rooms = new LinkedHashMap<Integer, Room>();
	static int nextRoomId = 1;
	static int nextQueueSeq = 1;

	static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "omokserver-timer");
			t.setDaemon(true);
			return t;
		}
	});

	private static final WriteCallback NO_CALLBACK = new WriteCallback() {
		@Override
		public void writeFailed(Throwable x) {
		}

		@Override
		public void writeSuccess() {
		}
	};

	private Lobby() {
	}

	static int connectionCount() {
		Set<Long> ids = new LinkedHashSet<Long>();
		for (Conn c : conns) ids.add(c.userid);
		return ids.size();
	}

	static int playingCount() {
		int n = 0;
		for (Room r : rooms.values()) {
			if (r.state != PLAYING) continue;
			for (Conn c : r.players) {
				if (c != null) n++;
			}
		}
		return n;
	}

	private static void later(long ms, final Runnable task) {
		timer.schedule(new Runnable() {
			@Override
			public void run() {
				try {
					synchronized (Store.LOCK) {
						task.run();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, ms, TimeUnit.MILLISECONDS);
	}

	// ---------------------------------------------------------------- sending

	private static JSONObject msg(int type) throws Exception {
		JSONObject o = new JSONObject();
		o.put("data_type", type);
		o.put("result", 0);
		return o;
	}

	private static void send(Conn c, JSONObject o) {
		if (c == null || !c.open) return;
		try {
			c.session.getRemote().sendString(o.toString(), NO_CALLBACK);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static JSONArray position(Room r) throws Exception {
		JSONArray a = new JSONArray();
		for (int[] m : r.moves) {
			JSONObject o = new JSONObject();
			o.put("x", m[0]);
			o.put("y", m[1]);
			a.put(o);
		}
		return a;
	}

	private static int index(Room r, Conn c) {
		return r.players[0] == c ? 0 : r.players[1] == c ? 1 : -1;
	}

	private static Room playing(Conn c) {
		return c.room != null && !c.spectator && index(c.room, c) >= 0 ? c.room : null;
	}

	// ---------------------------------------------------------------- requests

	static void receive(Conn c, JSONObject in) throws Exception {
		int type = in.getInt("data_type");
		switch (type) {
		case 1001:
			requestMatch(c);
			break;
		case 1003:
			rematchYes(c);
			break;
		case 1004:
			rematchNo(c);
			break;
		case 1005:
		case 1023:
			move(c, type, in.optInt("x_position"), in.optInt("y_position"));
			break;
		case 1006:
			undo(c);
			break;
		case 1007:
			relay(c, 2006);
			break;
		case 1008:
			giveUp(c);
			break;
		case 1009:
			drawAccepted(c);
			break;
		case 1010:
			relay(c, 2008);
			break;
		case 1011:
			dummyResult(c, in.optInt("result"), in.optBoolean("isgiveup"));
			break;
		case 1013:
			multiResult(c, in.optInt("result"), in.optBoolean("isgiveup"));
			break;
		case 1014:
			dummyEnd(c);
			break;
		case 1015:
			watchList(c);
			break;
		case 1016:
			watchJoin(c, (int) in.optLong("roomid"));
			break;
		case 1017:
			watchLeave(c);
			break;
		case 1018:
			friendList(c);
			break;
		case 1019:
			friendCreate(c, in.optString("roomname"), in.optString("roompassword"));
			break;
		case 1020:
			friendCancel(c);
			break;
		case 1021:
			friendJoin(c, (int) in.optLong("roomid"), in.optString("roompassword"));
			break;
		default:
			break;
		}
	}

	// ---------------------------------------------------------------- matching

	private static void requestMatch(final Conn c) throws Exception {
		depart(c);
		send(c, msg(1001));
		c.queuedAt = System.currentTimeMillis();
		c.queueSeq = nextQueueSeq++;
		if (!queue.contains(c)) queue.add(c);
		final int seq = c.queueSeq;
		later(REPLY_GAP_MS, new Runnable() {
			@Override
			public void run() {
				pairQueued();
			}
		});
		later(BOT_WAIT_MS, new Runnable() {
			@Override
			public void run() {
				if (c.open && queue.contains(c) && c.queueSeq == seq) {
					queue.remove(c);
					Room r = newRoom(false, true);
					r.players[0] = c;
					r.users[0] = Store.userOrNew(c.userid);
					r.users[1] = bot(r.users[0]);
					c.room = r;
					startGame(r);
				}
			}
		});
	}

	/** Pairs the queued players whose 1001 reply went out at least REPLY_GAP_MS ago. */
	private static void pairQueued() {
		long now = System.currentTimeMillis();
		List<Conn> ready = new ArrayList<Conn>();
		for (Conn q : queue) {
			if (q.open && now - q.queuedAt >= REPLY_GAP_MS - 50) ready.add(q);
		}
		while (ready.size() >= 2) {
			Conn a = ready.remove(0), b = ready.remove(0);
			queue.remove(a);
			queue.remove(b);
			Room r = newRoom(false, false);
			r.players[0] = a;
			r.players[1] = b;
			r.users[0] = Store.userOrNew(a.userid);
			r.users[1] = Store.userOrNew(b.userid);
			a.room = r;
			b.room = r;
			startGame(r);
		}
	}

	private static Room newRoom(boolean secret, boolean dummy) {
		Room r = new Room();
		r.id = nextRoomId++;
		r.secret = secret;
		r.dummy = dummy;
		rooms.put(r.id, r);
		return r;
	}

	/** The bot opponent of a bot match: any name, the player's own level score. */
	private static User bot(User me) {
		User b = new User();
		b.userid = 0;
		b.nickname = "Guest" + (1000 + Store.RANDOM.nextInt(9000));
		b.levelscore = me.levelscore;
		b.totalwin = Store.RANDOM.nextInt(100);
		b.totallose = Store.RANDOM.nextInt(100);
		return b;
	}

	/** A new game in the room: who moves first is drawn; 2001 to each player. */
	private static void startGame(Room r) {
		resetGame(r);
		announce(r);
	}

	private static void resetGame(Room r) {
		r.state = PLAYING;
		r.moves.clear();
		r.reported[0] = r.reported[1] = false;
		r.answer[0] = r.answer[1] = NONE;
		r.black = Store.RANDOM.nextInt(2);
		// a random or bot match takes one heart from each player (the client gates play on hearts
		// and shows "no hearts" after a game, but never counts them down itself); friend rooms are free
		if (!r.secret) {
			for (int i = 0; i < 2; ++i) {
				if (r.players[i] != null && r.users[i].heartcount > 0) r.users[i].heartcount--;
			}
		}
	}

	private static void announce(Room r) {
		try {
			for (int i = 0; i < 2; ++i) {
				if (r.players[i] == null) continue;
				JSONObject o = msg(2001);
				o.put("myinfo", Store.gameStart(r.users[i], r.black == i, false));
				o.put("otherinfo", Store.gameStart(r.users[1 - i], r.black != i, r.dummy));
				send(r.players[i], o);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ---------------------------------------------------------------- playing

	private static void move(Conn c, int type, int x, int y) throws Exception {
		Room r = playing(c);
		JSONObject reply = msg(type);
		if (r != null && r.state == PLAYING) {
			r.moves.add(new int[] { x, y });
			reply.put("watchcount", r.spectators.size());
			send(c, reply);
			if (!r.dummy) {
				JSONObject push = msg(2003);
				push.put("x_position", x);
				push.put("y_position", y);
				push.put("watchcount", r.spectators.size());
				send(r.players[1 - index(r, c)], push);
			}
			toSpectators(r, 2010);
		} else {
			send(c, reply);
		}
	}

	private static void toSpectators(Room r, int type) throws Exception {
		for (Conn s : r.spectators) {
			JSONObject o = msg(type);
			o.put("position", position(r));
			o.put("watchcount", r.spectators.size());
			send(s, o);
		}
	}

	private static void undo(Conn c) throws Exception {
		Room r = playing(c);
		if (r != null && r.state == PLAYING) {
			for (int i = 0; i < 2 && !r.moves.isEmpty(); ++i) r.moves.remove(r.moves.size() - 1);
			User u = r.users[index(r, c)];
			if (u.undocount > 0) u.undocount--;
			send(c, msg(1006));
			if (!r.dummy) send(r.players[1 - index(r, c)], msg(2005));
			for (Conn s : r.spectators) {
				JSONObject o = msg(2012);
				o.put("position", position(r));
				o.put("undouserid", c.userid);
				send(s, o);
			}
		} else {
			send(c, msg(1006));
		}
	}

	/** 1007 -> 2006 and 1010 -> 2008 to the other player (a bot does not answer). */
	private static void relay(Conn c, int push) throws Exception {
		Room r = playing(c);
		if (r != null && !r.dummy && r.state == PLAYING) send(r.players[1 - index(r, c)], msg(push));
	}

	/** The game is over: 2011 to the spectators, who are then let go; each player's game record. */
	private static void endGame(Room r, int winner, boolean giveup) throws Exception {
		r.state = RESULT;
		for (Conn s : r.spectators) {
			JSONObject o = msg(2011);
			o.put("winneruserid", winner < 0 ? -1 : r.users[winner].userid);
			send(s, o);
			s.room = null;
			s.spectator = false;
		}
		r.spectators.clear();
		String positions = position(r).toString();
		for (int i = 0; i < 2; ++i) {
			if (r.dummy && i == 1) continue;
			int result = winner < 0 ? 4 : i == winner ? (giveup ? 3 : 1) : (giveup ? 2 : 0);
			Store.addHistory(r.users[i], r.users[1 - i], r.black == i, result, positions);
		}
	}

	/** Counts the player's own result once per game (friend rooms count nothing). */
	private static void report(Room r, int i, boolean win) {
		if (r.reported[i]) return;
		r.reported[i] = true;
		if (!r.secret) Store.recordResult(r.users[i], r.users[1 - i].level(), win);
	}

	private static void giveUp(Conn c) throws Exception {
		Room r = playing(c);
		JSONObject reply = msg(1008);
		if (r != null) {
			int i = index(r, c);
			boolean wasPlaying = r.state == PLAYING;
			if (wasPlaying) report(r, i, false);
			reply.put("myinfo", Store.gameStart(r.users[i], r.black == i, false));
			send(c, reply);
			if (wasPlaying) {
				send(r.players[1 - i], msg(2004));
				endGame(r, 1 - i, true);
			}
		} else {
			reply.put("myinfo", Store.gameStart(Store.userOrNew(c.userid), false, false));
			send(c, reply);
		}
	}

	private static void drawAccepted(Conn c) throws Exception {
		Room r = playing(c);
		send(c, msg(1009));
		if (r != null && !r.dummy && r.state == PLAYING) {
			send(r.players[1 - index(r, c)], msg(2007));
			r.reported[0] = r.reported[1] = true;
			endGame(r, -1, false);
		}
	}

	private static void multiResult(Conn c, int result, boolean giveup) throws Exception {
		Room r = playing(c);
		JSONObject reply = msg(1013);
		if (r != null) {
			int i = index(r, c);
			if (r.state != WAITING && (result == 0 || result == 1)) report(r, i, result == 0);
			if (r.state == PLAYING) endGame(r, result == 0 ? i : 1 - i, giveup);
			reply.put("myinfo", Store.gameStart(r.users[i], r.black == i, false));
		} else {
			reply.put("myinfo", Store.gameStart(Store.userOrNew(c.userid), false, false));
		}
		send(c, reply);
	}

	private static void dummyResult(Conn c, int result, boolean giveup) throws Exception {
		Room r = playing(c);
		JSONObject reply = msg(1011);
		if (r != null && r.dummy) {
			if (r.state != WAITING && (result == 0 || result == 1)) report(r, 0, result == 0);
			if (r.state == PLAYING) endGame(r, result == 0 ? 0 : result == 1 ? 1 : -1, giveup);
			reply.put("myinfo", Store.gameStart(r.users[0], r.black == 0, false));
			reply.put("otherinfo", Store.gameStart(r.users[1], r.black == 1, true));
		} else {
			User me = Store.userOrNew(c.userid);
			reply.put("myinfo", Store.gameStart(me, false, false));
			reply.put("otherinfo", Store.gameStart(bot(me), true, true));
		}
		send(c, reply);
	}

	// ---------------------------------------------------------------- after a game

	private static void rematchYes(Conn c) throws Exception {
		Room r = playing(c);
		if (r == null) {
			send(c, msg(2002));
			return;
		}
		if (r.state != RESULT) return;
		if (r.dummy) {
			startGame(r);
			return;
		}
		int i = index(r, c);
		r.answer[i] = YES;
		Conn other = r.players[1 - i];
		if (other == null || r.answer[1 - i] == NO) {
			send(c, msg(2002));
			leave(c);
		} else if (r.answer[1 - i] == YES) {
			startGame(r);
		}
	}

	private static void rematchNo(Conn c) throws Exception {
		Room r = playing(c);
		send(c, msg(1004));
		if (r == null) return;
		int i = index(r, c);
		r.answer[i] = NO;
		Conn other = r.players[1 - i];
		if (other != null && r.answer[1 - i] == YES) {
			send(other, msg(2002));
			leave(other);
		}
		leave(c);
	}

	private static void dummyEnd(Conn c) throws Exception {
		send(c, msg(1014));
		leave(c);
	}

	/** Takes the connection out of its room; an empty room is gone. */
	private static void leave(Conn c) {
		Room r = c.room;
		if (r == null) return;
		if (c.spectator) {
			r.spectators.remove(c);
		} else {
			int i = index(r, c);
			if (i >= 0) r.players[i] = null;
			if (r.players[0] == null && r.players[1] == null) rooms.remove(r.id);
		}
		c.room = null;
		c.spectator = false;
	}

	/** The connection goes away from whatever it was in (socket closed, or a new request). */
	private static void depart(Conn c) throws Exception {
		queue.remove(c);
		Room r = c.room;
		if (r == null) return;
		if (c.spectator) {
			leave(c);
			return;
		}
		int i = index(r, c);
		if (i < 0) {
			c.room = null;
			return;
		}
		if (r.dummy) {
			if (r.state == PLAYING) {
				report(r, 0, false);
				endGame(r, 1, true);
			}
			rooms.remove(r.id);
			c.room = null;
			return;
		}
		Conn other = r.players[1 - i];
		if (r.state == PLAYING) {
			report(r, i, false);
			if (other != null) send(other, msg(2009));
			endGame(r, 1 - i, true);
			leave(c);
		} else if (r.state == RESULT) {
			if (other != null) {
				send(other, msg(2009));
				leave(other);
			}
			leave(c);
		} else {
			// a friend room still waiting for its second player
			rooms.remove(r.id);
			if (other != null) other.room = null;
			c.room = null;
		}
	}

	static void closed(Conn c) {
		synchronized (Store.LOCK) {
			if (!c.open) return;
			c.open = false;
			conns.remove(c);
			try {
				depart(c);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// ---------------------------------------------------------------- watching

	private static JSONObject roomJson(Room r) throws Exception {
		JSONObject o = new JSONObject();
		o.put("roomid", r.id);
		o.put("roomname", r.name);
		o.put("stonecount", r.moves.size());
		o.put("watchcount", r.spectators.size());
		boolean started = r.state != WAITING;
		o.put("user1", Store.roomUser(r.users[0], started && r.black == 0));
		if (r.users[1] != null) o.put("user2", Store.roomUser(r.users[1], started && r.black == 1));
		return o;
	}

	private static void watchList(Conn c) throws Exception {
		depart(c);
		JSONArray list = new JSONArray();
		for (Room r : rooms.values()) {
			if (!r.secret && r.state == PLAYING && r.users[0] != null && r.users[1] != null) list.put(roomJson(r));
		}
		JSONObject o = msg(1015);
		o.put("roomlist", list);
		send(c, o);
	}

	private static void watchJoin(Conn c, int roomid) throws Exception {
		Room r = rooms.get(roomid);
		if (r == null || r.secret || r.state != PLAYING) {
			JSONObject o = msg(1016);
			o.put("result", 1);
			o.put("resultMsg", "gameroom none");
			send(c, o);
			return;
		}
		depart(c);
		r.spectators.add(c);
		c.room = r;
		c.spectator = true;
		JSONObject o = msg(1016);
		o.put("position", position(r));
		send(c, o);
	}

	private static void watchLeave(Conn c) throws Exception {
		if (c.spectator) leave(c);
		send(c, msg(1017));
	}

	// ---------------------------------------------------------------- friend rooms

	private static void friendList(Conn c) throws Exception {
		depart(c);
		JSONArray list = new JSONArray();
		for (Room r : rooms.values()) {
			if (r.secret && r.state != RESULT && r.users[0] != null) list.put(roomJson(r));
		}
		JSONObject o = msg(1018);
		o.put("roomlist", list);
		send(c, o);
	}

	private static void friendCreate(Conn c, String name, String password) throws Exception {
		depart(c);
		Room r = newRoom(true, false);
		r.name = name;
		r.password = password;
		r.players[0] = c;
		r.users[0] = Store.userOrNew(c.userid);
		c.room = r;
		send(c, msg(1019));
	}

	private static void friendCancel(Conn c) throws Exception {
		Room r = playing(c);
		if (r != null && r.secret && r.state == WAITING) depart(c);
		send(c, msg(1020));
	}

	private static void friendJoin(Conn c, int roomid, String password) throws Exception {
		final Room r = rooms.get(roomid);
		JSONObject o = msg(1021);
		if (r == null || !r.secret || r.state == RESULT || r.players[0] == c) {
			o.put("result", 1);
			o.put("resultMsg", "gameroom none");
			send(c, o);
			return;
		}
		if (!r.password.equals(password)) {
			o.put("result", 1);
			o.put("resultMsg", "password fail");
			send(c, o);
			return;
		}
		depart(c);
		if (r.state == WAITING) {
			r.players[1] = c;
			r.users[1] = Store.userOrNew(c.userid);
			c.room = r;
			resetGame(r);
			send(c, o);
			later(REPLY_GAP_MS, new Runnable() {
				@Override
				public void run() {
					if (rooms.get(r.id) == r && r.state == PLAYING && r.moves.isEmpty()) announce(r);
				}
			});
		} else {
			// a game is on: the joiner watches it
			r.spectators.add(c);
			c.room = r;
			c.spectator = true;
			o.put("user2", Store.gameStart(r.users[1], r.black == 1, false));
			o.put("position", position(r));
			send(c, o);
		}
	}
}
