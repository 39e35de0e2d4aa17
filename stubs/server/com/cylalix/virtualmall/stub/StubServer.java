package com.cylalix.virtualmall.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the mall's HTTP API server (an outside server that cannot be had). It binds
 * 127.0.0.1:10080 (the PHP-style base /api/index.php?app=..&act=.., see PhpApi, plus the
 * placeholder images under /img/) and 127.0.0.1:18080 (the Java-style base
 * /EcmMarketManager/httpclient/<name>.action, see JavaApi), answers from the data file
 * stubdata/mall.txt on the class path (see MallData) and keeps favourites, orders and group
 * joins in memory while it runs. Tests call start() and reset(); main() runs it by hand.
 */
public final class StubServer {

	static final int PHP_PORT = 10080;
	static final int JAVA_PORT = 18080;

	/** One endpoint family: answers a JSON value for a request name and its parameters, null when unknown. */
	interface Api {
		Object answer(String name, Map<String, String> params);
	}

	/** One order, as creatOrder.action records it; status is its flow_status "1".."7" (new: "1", to pay). */
	public static final class Order {
		public final String id, userId, phone, goodsId, goodsName, actionId;
		public final int number;
		/** Unit price and number x unit price, both "0.00". */
		public final String price, amount;
		public volatile String status;

		Order(String id, String userId, String phone, MallData.Goods goods, int number, double price, String actionId,
				String status) {
			this.id = id;
			this.userId = userId;
			this.phone = phone;
			this.goodsId = goods.id;
			this.goodsName = goods.name;
			this.number = number;
			this.price = MallData.money(price);
			this.amount = MallData.money(price * number);
			this.actionId = actionId;
			this.status = status;
		}
	}

	/** Handlers by "port path"; start() binds them all, addContext() adds more. */
	private static final Map<String, HttpHandler> CONTEXTS = new LinkedHashMap<String, HttpHandler>();
	private static final List<Runnable> RESETS = new ArrayList<Runnable>();
	private static final Map<Integer, HttpServer> SERVERS = new HashMap<Integer, HttpServer>();
	private static final Set<String> BOUND = new HashSet<String>();
	/** Requests that answer HTTP 500 once, as a server in trouble does (see failNext). */
	private static final Set<String> FAILING = new HashSet<String>();
	static MallData data;

	static {
		CONTEXTS.put(PHP_PORT + " /api/index.php", handler(new PhpApi(), "/api/index.php"));
		CONTEXTS.put(PHP_PORT + " /img/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				image(exchange);
			}
		});
		CONTEXTS.put(JAVA_PORT + " /EcmMarketManager/httpclient/",
				handler(new JavaApi(), "/EcmMarketManager/httpclient/"));
	}

	private StubServer() {
	}

	public static synchronized void start() {
		data();
		for (Map.Entry<String, HttpHandler> e : CONTEXTS.entrySet()) {
			bind(e.getKey(), e.getValue());
		}
	}

	/** Reloads the data file and forgets the favourites, orders and joins of the run. */
	public static synchronized void reset() {
		data = MallData.load();
		FAILING.clear();
		for (Runnable r : RESETS) {
			r.run();
		}
	}

	public static void main(String[] args) throws InterruptedException {
		start();
		System.out.println("mall API stand-in on 127.0.0.1:" + PHP_PORT + " and 127.0.0.1:" + JAVA_PORT);
		Thread.currentThread().join();
	}

	/**
	 * Joins another stand-in to this server: its handler answers under path on port (bound now if
	 * the server runs, else by start()), and reset() also runs its reset (may be null).
	 */
	public static synchronized void addContext(int port, String path, HttpHandler handler, Runnable reset) {
		CONTEXTS.put(port + " " + path, handler);
		if (reset != null) {
			RESETS.add(reset);
		}
		if (!SERVERS.isEmpty()) {
			bind(port + " " + path, handler);
		}
	}

	/** The next request of this name ("categoryList", "collect.delCollect", ...) answers HTTP 500. */
	public static synchronized void failNext(String name) {
		FAILING.add(name);
	}

	/** The order that creatOrder.action recorded under this id, or null. */
	public static synchronized Order order(String orderId) {
		return data().orders.get(orderId);
	}

	/** The rows of a section of the data file (each row's fields split on "|"). */
	static synchronized List<String[]> rows(String section) {
		return data().rows(section);
	}

	private static MallData data() {
		if (data == null) {
			data = MallData.load();
		}
		return data;
	}

	/** The URL of a placeholder image of stubdata/img/. */
	static String img(String name) {
		return "http://" + System.getProperty("virtualmall.host", "127.0.0.1") + ":" + PHP_PORT + "/img/" + name + ".png";
	}

	private static void bind(String key, HttpHandler handler) {
		if (!BOUND.add(key)) {
			return;
		}
		int port = Integer.parseInt(key.substring(0, key.indexOf(' ')));
		HttpServer server = SERVERS.get(port);
		try {
			if (server == null) {
				server = HttpServer.create(new InetSocketAddress(System.getProperty("virtualmall.host", "127.0.0.1"), port), 0);
				server.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
					public Thread newThread(Runnable r) {
						Thread t = new Thread(r, "stub-server");
						t.setDaemon(true);
						return t;
					}
				}));
				startDaemon(server);
				SERVERS.put(port, server);
			}
		} catch (IOException e) {
			BOUND.remove(key);
			throw new IllegalStateException("cannot bind port " + port, e);
		}
		server.createContext(key.substring(key.indexOf(' ') + 1), handler);
	}

	/** Starts server from a daemon thread, so that its dispatcher thread (which inherits that) lets the JVM end. */
	private static void startDaemon(final HttpServer server) {
		Thread starter = new Thread(new Runnable() {
			public void run() {
				server.start();
			}
		});
		starter.setDaemon(true);
		starter.start();
		try {
			starter.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * An HTTP handler answering JSON from api: the name is the path after prefix without
	 * ".action", or "app.act" for the PHP base; parameters come from the query and a form body.
	 */
	static HttpHandler handler(final Api api, final String prefix) {
		return new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
				params.putAll(params(new String(readAll(exchange.getRequestBody()), "UTF-8")));
				String path = exchange.getRequestURI().getPath();
				String name = path.equals(prefix) ? params.get("app") + "." + params.get("act")
						: path.substring(prefix.length()).replace(".action", "");
				Object answer;
				try {
					synchronized (StubServer.class) {
						if (FAILING.remove(name)) {
							throw new IllegalStateException("failNext: " + name);
						}
						answer = api.answer(name, params);
					}
				} catch (RuntimeException e) {
					e.printStackTrace();
					send(exchange, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
					return;
				}
				if (answer == null) {
					send(exchange, 404, "text/plain", ("no such request: " + name).getBytes("UTF-8"));
				} else {
					send(exchange, 200, "application/json; charset=utf-8", Json.write(answer).getBytes("UTF-8"));
				}
			}
		};
	}

	static Map<String, String> params(String raw) throws UnsupportedEncodingException {
		Map<String, String> params = new HashMap<String, String>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
							URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return params;
	}

	static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static void image(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring("/img/".length());
		InputStream in = name.contains("/") ? null
				: StubServer.class.getClassLoader().getResourceAsStream("stubdata/img/" + name);
		if (in == null) {
			send(exchange, 404, "text/plain", "no image".getBytes("UTF-8"));
		} else {
			send(exchange, 200, "image/png", readAll(in));
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		in.close();
		return out.toByteArray();
	}
}
