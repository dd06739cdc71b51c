// Part of the shop API server stand-in (see ShopServer): vouchers (0元团) to list, search and claim, and each user's claimed ones (data "userTickets").
package shopserver;

import static shopserver.ShopServer.filter;
import static shopserver.ShopServer.find;
import static shopserver.ShopServer.paged;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class VoucherRoutes {
	static void register(ShopServer s) {
		s.route("/ticket/list", r -> {
			String kw = r.p("keyword");
			JsonArray all = new JsonArray();
			for (JsonElement e : filter(s.data.getAsJsonArray("tickets"), t -> t.get("name").getAsString().contains(kw) || t.get("address").getAsString().contains(kw)))
				all.add(view(e.getAsJsonObject()));
			return paged(all, r);
		});
		s.route("/ticket/detail", r -> {
			JsonObject t = find(s.data.getAsJsonArray("tickets"), r.i("id", 0));
			if (t == null)
				return ShopServer.fail("没有该券");
			JsonObject o = view(t);
			o.addProperty("link", System.getProperty("shop.api") + "/ticket/view.html?id=" + t.get("id"));
			return ShopServer.ok(o);
		});
		s.route("/ticket/view.html", r -> {
			JsonObject t = find(s.data.getAsJsonArray("tickets"), r.i("id", 0));
			return t == null ? null : "<html><body><h3>" + t.get("name").getAsString() + "</h3><p>" + t.get("summary").getAsString() + "</p><p>消费地址：" + t.get("address").getAsString() + "</p></body></html>";
		});
		s.route("/user/ticket/gain", r -> {
			JsonObject u = user(s, r), t = find(s.data.getAsJsonArray("tickets"), r.i("id", 0));
			if (u == null)
				return ShopServer.fail("请先登录");
			if (t == null)
				return ShopServer.fail("没有该券");
			JsonArray mine = s.data.getAsJsonArray("userTickets");
			int id = 1;
			for (JsonElement e : mine)
				id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
			if (!filter(ShopServer.mine(s, "userTickets", u), m -> m.get("ticketId").equals(t.get("id"))).isEmpty())
				return ShopServer.fail("您已领取过该券");
			if (t.get("total").getAsInt() <= 0)
				return ShopServer.fail("该券已领完");
			t.addProperty("total", t.get("total").getAsInt() - 1);
			JsonObject m = new JsonObject();
			m.addProperty("id", id);
			m.add("userId", u.get("id"));
			m.add("ticketId", t.get("id"));
			m.addProperty("createTime", System.currentTimeMillis());
			mine.add(m);
			return ShopServer.ok("领取成功");
		});
		s.route("/user/ticket/list", r -> {
			JsonObject u = user(s, r);
			if (u == null)
				return ShopServer.fail("请先登录");
			JsonArray all = new JsonArray();
			for (JsonElement e : ShopServer.mine(s, "userTickets", u))
				all.asList().add(0, mine(s, e.getAsJsonObject()));
			return paged(all, r);
		});
		s.route("/user/ticket/detail", r -> {
			JsonObject u = s.user(r), m = u == null ? null : find(ShopServer.mine(s, "userTickets", u), r.i("id", 0));
			if (m == null)
				return ShopServer.fail("没有该券");
			JsonObject o = mine(s, m);
			o.add("userId", m.get("userId"));
			return ShopServer.ok(o);
		});
	}

	/** The user the token names, if the request's userId is that user. */
	static JsonObject user(ShopServer s, ShopServer.Req r) {
		JsonObject u = s.user(r);
		return u != null && u.get("id").getAsInt() == r.i("userId", -1) ? u : null;
	}

	/** A voucher as the lists give it; "total" is the number left to claim. */
	static JsonObject view(JsonObject t) {
		JsonObject o = t.deepCopy();
		o.addProperty("thumbnail", ShopRoutes.image(t.get("thumbnail").getAsString()));
		o.add("createTime", t.get("startTime"));
		return o;
	}

	/** A claimed voucher: its voucher's fields, with its own id and claim time. */
	static JsonObject mine(ShopServer s, JsonObject m) {
		JsonObject o = view(find(s.data.getAsJsonArray("tickets"), m.get("ticketId").getAsInt()));
		o.add("id", m.get("id"));
		o.add("ticketId", m.get("ticketId"));
		o.add("createTime", m.get("createTime"));
		return o;
	}
}
