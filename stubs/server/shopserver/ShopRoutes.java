// Part of the shop API server stand-in (see ShopServer): goods categories, latest goods, goods of a category, search, details, SKU prices, adding to the cart.
package shopserver;

import static shopserver.ShopServer.counted;
import static shopserver.ShopServer.filter;
import static shopserver.ShopServer.find;
import static shopserver.ShopServer.paged;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

class ShopRoutes {
	static void register(ShopServer s) {
		s.route("/commodity/categorylist", r -> {
			JsonArray all = s.data.getAsJsonArray("commodityCategories").deepCopy();
			for (JsonElement c : all)
				c.getAsJsonObject().addProperty("thumbnail", image(c.getAsJsonObject().get("thumbnail").getAsString()));
			return ShopServer.ok(all);
		});
		s.route("/commodity/latest", r -> {
			List<JsonObject> goods = new ArrayList<JsonObject>();
			for (JsonElement e : s.data.getAsJsonArray("commodities"))
				goods.add(e.getAsJsonObject());
			goods.sort(Comparator.comparingLong((JsonObject g) -> g.get("createTime").getAsLong()).reversed());
			JsonArray all = new JsonArray();
			for (JsonObject g : goods)
				all.add(item(g, "id", "name", "thumbnail", "summary", "label"));
			return ShopServer.ok(counted(all.size(), ShopServer.page(all, r.i("page", 1), 10)));
		});
		s.route("/commodity/get", r -> list(s, g -> g.get("categoryId").getAsString().equals(r.p("categoryId")), r));
		s.route("/commodity/search", r -> list(s, g -> g.get("name").getAsString().contains(r.p("keyword")) || g.get("summary").getAsString().contains(r.p("keyword")), r));
		s.route("/commodity/detail", r -> {
			JsonObject g = find(s.data.getAsJsonArray("commodities"), r.i("id", 0));
			if (g == null)
				return ShopServer.fail("商品不存在");
			JsonObject o = item(g, "id", "name", "summary", "price", "discount", "specs");
			JsonArray images = new JsonArray();
			for (JsonElement e : g.getAsJsonArray("images")) {
				JsonObject i = new JsonObject();
				i.addProperty("id", images.size() + 1);
				i.add("commodityId", g.get("id"));
				i.addProperty("image", image(e.getAsString()));
				images.add(i);
			}
			o.add("images", images);
			return ShopServer.ok(o);
		});
		s.route("/commodity/sku", r -> {
			JsonObject g = find(s.data.getAsJsonArray("commodities"), r.i("commodityId", 0));
			JsonObject[] c = g == null ? null : choice(g, r.p("info"));
			if (c == null)
				return ShopServer.fail("没有该规格");
			JsonObject o = new JsonObject();
			String spec = "";
			for (JsonObject e : c)
				spec += e == null ? "" : (spec.isEmpty() ? "" : ",") + e.get("name").getAsString();
			o.addProperty("price", price(g, c));
			o.add("commodityId", g.get("id"));
			o.addProperty("spec", spec);
			return ShopServer.ok(o);
		});
		s.route("/user/cart/add", r -> {
			JsonObject u = s.user(r), g = find(s.data.getAsJsonArray("commodities"), r.i("commodityId", 0));
			if (u == null || u.get("id").getAsInt() != r.i("userId", -1))
				return ShopServer.fail("请先登录");
			JsonObject a = find(ShopServer.mine(s, "addresses", u), r.i("addressId", 0));
			if (g == null)
				return ShopServer.fail("商品不存在");
			JsonObject[] c = choice(g, r.p("info"));
			if (c == null || Arrays.asList(c).contains(null))
				return ShopServer.fail("请选择商品规格");
			if (a == null)
				return ShopServer.fail("请选择收货地址");
			if (r.i("total", 0) < 1)
				return ShopServer.fail("购买数量有误");
			JsonArray lines = s.data.getAsJsonArray("cartLines");
			int id = 1;
			for (JsonElement e : lines)
				id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
			JsonObject line = new JsonObject();
			line.addProperty("id", id);
			line.add("userId", u.get("id"));
			line.add("commodityId", g.get("id"));
			line.add("commodityName", g.get("name"));
			line.addProperty("total", r.i("total", 1));
			line.addProperty("price", Double.parseDouble(r.p("price")));
			line.add("addressId", a.get("id"));
			line.add("addressName", a.get("address"));
			line.addProperty("info", r.p("info"));
			lines.add(line);
			return ShopServer.ok("已加入购物车");
		});
	}

	/** Goods that keep passes, as the goods lists give them (the app's signer adds page and limit). */
	static JsonObject list(ShopServer s, Predicate<JsonObject> keep, ShopServer.Req r) {
		JsonArray all = new JsonArray();
		for (JsonElement e : filter(s.data.getAsJsonArray("commodities"), keep))
			all.add(item(e.getAsJsonObject(), "id", "categoryId", "name", "summary", "thumbnail", "price", "discount", "createTime"));
		return paged(all, r);
	}

	/** The given keys of a goods record; "thumbnail" is its first image. */
	static JsonObject item(JsonObject g, String... keys) {
		JsonObject o = new JsonObject();
		for (String k : keys)
			if (k.equals("thumbnail"))
				o.addProperty(k, image(g.getAsJsonArray("images").get(0).getAsString()));
			else
				o.add(k, g.get(k).deepCopy());
		return o;
	}

	/** An image of the data file as a URL the app can load. */
	static String image(String file) {
		return file.isEmpty() ? "" : Paths.get("stubs/server", file).toAbsolutePath().toUri().toString();
	}

	/** The entries that info (comma-joined entry ids, empty parts skipped) picks, one slot per spec of g; null if an id is no entry of g or two ids pick in one spec. */
	static JsonObject[] choice(JsonObject g, String info) {
		JsonArray specs = g.getAsJsonArray("specs");
		JsonObject[] c = new JsonObject[specs.size()];
		for (String id : info.split(",")) {
			if (id.isEmpty())
				continue;
			int spec = -1;
			for (int i = 0; i < specs.size(); i++)
				for (JsonElement e : specs.get(i).getAsJsonObject().getAsJsonArray("entries"))
					if (e.getAsJsonObject().get("id").getAsString().equals(id) && c[i] == null) {
						c[i] = e.getAsJsonObject();
						spec = i;
					}
			if (spec < 0)
				return null;
		}
		return c;
	}

	/** The unit price of g with the entries picked: its price plus each entry's surcharge. */
	static double price(JsonObject g, JsonObject[] c) {
		double p = g.get("price").getAsDouble();
		for (JsonObject e : c)
			if (e != null)
				p += e.get("price").getAsDouble();
		return Math.round(p * 100) / 100.0;
	}
}
