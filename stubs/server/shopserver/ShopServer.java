// Stand-in for the shop's API server: a small HTTP server on 127.0.0.1 that serves the paths of com.comm.ApiUrls from stubs/server/shop-data.json and in-memory state.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

public class ShopServer {
	public static final String PREFIX = "/xsapi3.0";
	static ShopServer instance;

	/** One request: its method, path, query parameters and token header. */
	public static class Req {
		public String method, path, token;
		public final Map<String, String> params = new HashMap<String, String>();

		public String p(String key) {
			String v = params.get(key);
			return v == null ? "" : v;
		}

		public int i(String key, int dflt) {
			try {
				return Integer.parseInt(p(key));
			} catch (NumberFormatException e) {
				return dflt;
			}
		}
	}

	public interface Route {
		/** Returns the reply body: a JsonElement, or a String sent as it is. */
		Object handle(Req r);
	}

	final HttpServer http;
	final Map<String, Route> routes = new HashMap<String, Route>();
	/** The data file, read again at each reset; routes change it as their state. */
	public JsonObject data;
	/** Users by id, their tokens, and the SMS codes sent to each phone. */
	public final Map<Integer, JsonObject> users = new HashMap<Integer, JsonObject>();
	public final Map<String, Integer> tokens = new HashMap<String, Integer>();
	public final Map<String, String> smsOutbox = new HashMap<String, String>();

	/** Starts the server once and points the app at it through the "shop.api" setting. */
	public static synchronized ShopServer start() throws IOException {
		if (instance == null) {
			instance = new ShopServer();
			System.setProperty("shop.api", "http://127.0.0.1:" + instance.http.getAddress().getPort() + PREFIX);
		}
		return instance;
	}

	ShopServer() throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", this::serve);
		reset();
		StartRoutes.register(this);
		NewsRoutes.register(this);
		AccountRoutes.register(this);
		ShopRoutes.register(this);
		CartRoutes.register(this);
		AddressRoutes.register(this);
		VoucherRoutes.register(this);
		http.start();
	}

	/** Back to the data file's state. */
	public synchronized void reset() throws IOException {
		data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/shop-data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
		users.clear();
		tokens.clear();
		smsOutbox.clear();
		for (JsonElement u : data.getAsJsonArray("users")) {
			JsonObject user = u.getAsJsonObject();
			users.put(user.get("id").getAsInt(), user);
			if (user.has("token"))
				tokens.put(user.get("token").getAsString(), user.get("id").getAsInt());
		}
	}

	public void route(String path, Route route) {
		routes.put(PREFIX + path, route);
	}

	/** The user the request's token names, or null. */
	public JsonObject user(Req r) {
		Integer id = tokens.get(r.token);
		return id == null ? null : users.get(id);
	}

	public static JsonObject ok(Object data) {
		JsonObject o = new JsonObject();
		o.addProperty("success", true);
		o.add("data", new Gson().toJsonTree(data));
		return o;
	}

	public static JsonObject fail(String message) {
		JsonObject o = new JsonObject();
		o.addProperty("success", false);
		o.addProperty("message", message);
		o.addProperty("data", message);
		return o;
	}

	/** The items of one page (1-based) of a list. */
	public static JsonArray page(JsonArray all, int page, int limit) {
		JsonArray out = new JsonArray();
		for (int i = Math.max(0, (page - 1) * limit); i < all.size() && i < page * limit; i++)
			out.add(all.get(i));
		return out;
	}

	public static JsonObject paged(JsonArray all, Req r) {
		return ok(counted(all.size(), page(all, r.i("page", 1), r.i("limit", 20))));
	}


	public static JsonObject counted(int count, JsonArray items) {
		JsonObject o = new JsonObject();
		o.addProperty("count", count);
		o.add("items", items);
		return o;
	}


	public static JsonArray filter(JsonArray all, Predicate<JsonObject> keep) {
		JsonArray out = new JsonArray();
		for (JsonElement e : all)
			if (keep.test(e.getAsJsonObject()))
				out.add(e);
		return out;
	}


	public static JsonObject find(JsonArray all, int id) {
		for (JsonElement e : all)
			if (e.getAsJsonObject().get("id").getAsInt() == id)
				return e.getAsJsonObject();
		return null;
	}

	/** The entries of a list in the data that belong to the user. */
	public static JsonArray mine(ShopServer s, String key, JsonObject u) {
		return filter(s.data.getAsJsonArray(key), e -> e.get("userId").getAsInt() == u.get("id").getAsInt());
	}

	/** Removes the request's "id" entry of a list, if it is the user's. */
	public static JsonObject remove(ShopServer s, String key, Req r) {
		JsonObject u = s.user(r);
		if (u == null)
			return fail("请先登录");
		JsonElement e = find(mine(s, key, u), r.i("id", -1));
		if (e == null)
			return fail("没有该记录");
		s.data.getAsJsonArray(key).remove(e);
		return ok("删除成功");
	}

	void serve(HttpExchange ex) throws IOException {
		Req r = new Req();
		r.method = ex.getRequestMethod();
		r.path = ex.getRequestURI().getRawPath();
		r.token = ex.getRequestHeaders().getFirst("token");
		String q = ex.getRequestURI().getRawQuery();
		if (q != null)
			for (String kv : q.split("&")) {
				int eq = kv.indexOf('=');
				if (eq > 0)
					r.params.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
			}
		Route route = routes.get(r.path);
		Object body;
		synchronized (this) {
			body = route == null ? null : route.handle(r);
		}
		byte[] bytes = body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", r.path.endsWith(".html") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
		ex.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(bytes);
		}
	}
}
