/*
 * Stand-in for the Omok game server (the real server can't be had): one process on 127.0.0.1:8080
 * serving the HTTP requests of server/Server.java and ServerUtilities (HttpApi) and the game
 * WebSocket of websocket/GameClient at /omok_new/omok_gameserver?id=<userid> (Lobby). Records live in
 * memory for as long as the process runs. Transport: Jetty 9.4 (test-scope dependency).
 *
 * Start:  mvn -B -q test-compile exec:exec@server
 * In-process (launcher, tests): GameServer.ensureRunning()
 */
package omokserver;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.thread.QueuedThreadPool;
import org.eclipse.jetty.websocket.servlet.ServletUpgradeRequest;
import org.eclipse.jetty.websocket.servlet.ServletUpgradeResponse;
import org.eclipse.jetty.websocket.servlet.WebSocketCreator;
import org.eclipse.jetty.websocket.servlet.WebSocketServlet;
import org.eclipse.jetty.websocket.servlet.WebSocketServletFactory;

public class GameServer {

	public static final String HOST = "127.0.0.1";
	public static final int PORT = 8080;
	public static final String SOCKET_PATH = "/omok_new/omok_gameserver";

	/** The date the notices carry. */
	static final String START_DATE = Store.today();

	private static Server running;

	public static void main(String[] args) throws Exception {
		Server server = start(false);
		System.out.println("omokserver: game server stand-in on http://" + HOST + ":" + PORT + " (ws " + SOCKET_PATH + ")");
		server.join();
	}

	/** Starts the server in this process (daemon threads) unless something already listens on 8080. */
	public static synchronized void ensureRunning() {
		if (running != null || listening()) return;
		try {
			running = start(true);
		} catch (Exception e) {
			throw new IllegalStateException("omokserver: cannot start on " + HOST + ":" + PORT, e);
		}
	}

	/** Whether the login reply carries the notice popups (off unless -Domokserver.notices=true). */
	public static void setLoginNotices(boolean on) {
		HttpApi.loginNotices = on;
	}

	/** The login reply's version (-Domokserver.version=N); above the app's versionCode the client asks for an update. */
	public static void setVersion(int version) {
		HttpApi.serverVersion = version;
	}

	private static boolean listening() {
		Socket s = new Socket();
		try {
			s.connect(new InetSocketAddress(HOST, PORT), 500);
			return true;
		} catch (IOException e) {
			return false;
		} finally {
			try {
				s.close();
			} catch (IOException ignored) {
				// nothing to close
			}
		}
	}

	private static Server start(boolean daemon) throws Exception {
		QueuedThreadPool pool = new QueuedThreadPool();
		pool.setName("omokserver");
		pool.setDaemon(daemon);
		Server server = new Server(pool);
		ServerConnector connector = new ServerConnector(server);
		connector.setHost(HOST);
		connector.setPort(PORT);
		server.addConnector(connector);

		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
		context.setContextPath("/");
		context.setMaxFormContentSize(1 << 20);
		context.addServlet(new ServletHolder(new SocketServlet()), SOCKET_PATH);
		context.addServlet(new ServletHolder(new HttpApi()), "/");
		server.setHandler(context);
		try {
			server.start();
		} catch (Exception e) {
			// port taken: let the pool's threads go, so a failed start leaves nothing running
			server.stop();
			throw e;
		}
		return server;
	}

	/** The WebSocket upgrade: one Lobby.Conn per socket; the server never closes it first. */
	public static class SocketServlet extends WebSocketServlet {

		private static final long serialVersionUID = 1L;

		@Override
		public void configure(WebSocketServletFactory factory) {
			factory.getPolicy().setIdleTimeout(24L * 60 * 60 * 1000);
			factory.setCreator(new WebSocketCreator() {
				@Override
				public Object createWebSocket(ServletUpgradeRequest req, ServletUpgradeResponse resp) {
					return new Lobby.Conn();
				}
			});
		}
	}
}
