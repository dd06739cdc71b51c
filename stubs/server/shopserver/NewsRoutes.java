// Part of the shop API server stand-in (see ShopServer): news categories and articles, the phone directory, bus routes.
package shopserver;

import static shopserver.ShopServer.counted;
import static shopserver.ShopServer.filter;
import static shopserver.ShopServer.find;
import static shopserver.ShopServer.paged;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class NewsRoutes {
	static void register(ShopServer s) {
		s.route("/article/categorylist", r -> ShopServer.ok(s.data.get("articleCategories")));
		s.route("/article/list", r -> {
			JsonArray all = new JsonArray();
			for (JsonElement e : filter(s.data.getAsJsonArray("articles"), a -> r.p("categoryId").isEmpty() || r.p("categoryId").equals(a.get("categoryId").getAsString()))) {
				JsonObject a = e.getAsJsonObject().deepCopy(), c = find(s.data.getAsJsonArray("articleCategories"), a.remove("categoryId").getAsInt());
				a.addProperty("link", System.getProperty("shop.api") + "/article/view.html?id=" + a.remove("id"));
				a.add("categoryName", c.get("name"));
				a.add("categoryColor", c.get("color"));
				all.add(a);
			}
			return ShopServer.ok(counted(all.size(), ShopServer.page(all, r.i("page", 1), 10)));
		});
		s.route("/article/view.html", r -> {
			JsonObject a = find(s.data.getAsJsonArray("articles"), r.i("id", 0));
			return a == null ? null : "<html><body><h3>" + a.get("title").getAsString() + "</h3><p>" + a.get("summary").getAsString() + "</p></body></html>";
		});
		s.route("/tool/phone/categorylist", r -> paged(s.data.getAsJsonArray("phoneCategories"), r));
		s.route("/tool/phone/phonelist", r -> {
			String kw = r.p("keyword");
			JsonArray all = filter(s.data.getAsJsonArray("phones"), p -> p.get("commonPhoneId").getAsString().equals(r.p("categoryId"))
					&& (p.get("name").getAsString().contains(kw) || p.get("phone").getAsString().contains(kw)));
			if (kw.isEmpty())
				return paged(all, r);
			JsonArray items = ShopServer.page(all, 1, r.i("limit", 20));
			return ShopServer.ok(counted(items.size(), items));
		});
		s.route("/tool/bus/list", r -> paged(s.data.getAsJsonArray("busRoutes"), r));
		s.route("/tool/bus/search", r -> {
			JsonArray m = filter(s.data.getAsJsonArray("busRoutes"), b -> b.get("from").getAsString().contains(r.p("keyword")) || b.get("to").getAsString().contains(r.p("keyword")));
			return ShopServer.ok(counted(m.size(), m));
		});
		s.route("/tool/bus/detail", r -> {
			JsonObject b = find(s.data.getAsJsonArray("busRoutes"), r.i("id", 0));
			if (b == null)
				return ShopServer.fail("没有该线路");
			JsonArray rows = new JsonArray();
			for (JsonElement e : filter(s.data.getAsJsonArray("busTimes"), t -> t.get("busId").getAsInt() == b.get("id").getAsInt())) {
				JsonObject t = e.getAsJsonObject().deepCopy();
				t.remove("busId");
				t.add("from", b.get("from"));
				t.add("to", b.get("to"));
				t.add("phone", b.get("phone"));
				rows.add(t);
			}
			return ShopServer.ok(rows);
		});
	}
}
