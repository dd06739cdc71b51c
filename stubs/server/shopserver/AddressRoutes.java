// Part of the shop API server stand-in (see ShopServer): the user's delivery addresses, at most one default each.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class AddressRoutes {
	static void register(ShopServer s) {
		s.route("/user/addr/list", r -> {
			JsonObject u = s.user(r);
			return u == null ? ShopServer.fail("请先登录") : ShopServer.ok(ShopServer.page(ShopServer.mine(s, "addresses", u), 1, r.i("limit", 20)));
		});
		s.route("/user/addr/add", r -> {
			JsonObject u = s.user(r);
			if (u == null)
				return ShopServer.fail("请先登录");
			JsonObject a = new JsonObject();
			int id = 1;
			for (JsonElement e : s.data.getAsJsonArray("addresses"))
				id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
			a.addProperty("id", id);
			a.add("userId", u.get("id"));
			a.addProperty("createTime", (int) (System.currentTimeMillis() / 1000));
			return save(s, u, a, r, true);
		});
		s.route("/user/addr/update", r -> {
			JsonObject u = s.user(r);
			if (u == null)
				return ShopServer.fail("请先登录");
			JsonObject a = ShopServer.find(ShopServer.mine(s, "addresses", u), r.i("id", -1));
			return a == null ? ShopServer.fail("没有该地址") : save(s, u, a, r, false);
		});
		s.route("/user/addr/remove", r -> ShopServer.remove(s, "addresses", r));
	}

	static JsonObject save(ShopServer s, JsonObject u, JsonObject a, ShopServer.Req r, boolean isNew) {
		for (String k : new String[] { "name", "mobile", "address" })
			if (r.p(k).trim().isEmpty())
				return ShopServer.fail("收货信息不完整");
		if (r.p("isDefault").equals("1"))
			for (JsonElement e : ShopServer.mine(s, "addresses", u))
				e.getAsJsonObject().addProperty("isDefault", false);
		for (String k : new String[] { "name", "mobile", "address" })
			a.addProperty(k, r.p(k));
		a.addProperty("isDefault", r.p("isDefault").equals("1"));
		a.addProperty("isActive", true);
		if (isNew)
			s.data.getAsJsonArray("addresses").add(a);
		return ShopServer.ok("操作成功");
	}
}
