// Part of the shop API server stand-in (see ShopServer): the user's cart priced with the chosen discounts, orders made from it, their payment and cancellation.
package shopserver;

import static shopserver.ShopServer.find;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

class CartRoutes {
	static void register(ShopServer s) {
		s.route("/user/cart/list", r -> {
			JsonObject u = s.user(r);
			if (u == null)
				return ShopServer.fail("请先登录");
			JsonObject chosen = obj(s.data, "cartChoices");
			if (!r.p("priceables").isEmpty())
				chosen.add(u.get("id").getAsString(), types(r.p("priceables")));
			JsonObject c = price(s, lines(s, u), chosen.getAsJsonArray(u.get("id").getAsString()));
			c.add("items", ShopServer.page(c.getAsJsonArray("items"), 1, r.i("limit", 20)));
			return ShopServer.ok(c);
		});
		s.route("/user/cart/update", r -> {
			JsonObject line = mine(s, "cartLines", r);
			if (line == null)
				return ShopServer.fail("该商品不在购物车中");
			JsonObject[] c = ShopRoutes.choice(find(s.data.getAsJsonArray("commodities"), line.get("commodityId").getAsInt()), r.p("info"));
			if (c == null || Arrays.asList(c).contains(null))
				return ShopServer.fail("请选择商品规格");
			if (find(ShopServer.mine(s, "addresses", s.user(r)), r.i("addressId", 0)) == null)
				return ShopServer.fail("请选择收货地址");
			if (r.i("total", 0) < 1)
				return ShopServer.fail("购买数量有误");
			line.addProperty("total", r.i("total", 0));
			line.addProperty("addressId", r.i("addressId", 0));
			line.addProperty("price", Double.parseDouble(r.p("price")));
			line.addProperty("info", r.p("info"));
			return ShopServer.ok("修改成功");
		});
		s.route("/user/cart/remove", r -> ShopServer.remove(s, "cartLines", r));
		s.route("/user/order/addfromcart", r -> {
			JsonObject u = s.user(r);
			if (u == null)
				return ShopServer.fail("请先登录");
			JsonArray lines = lines(s, u);
			if (lines.size() == 0)
				return ShopServer.fail("购物车是空的");
			JsonObject c = price(s, lines, types(r.p("priceables")));
			JsonArray orders = s.data.getAsJsonArray("orders"), items = new JsonArray();
			int id = orders.size() == 0 ? 1 : orders.get(orders.size() - 1).getAsJsonObject().get("id").getAsInt() + 1, itemId = id * 100;
			long now = System.currentTimeMillis();
			String number = new SimpleDateFormat("yyyyMMddHHmm").format(new Date(now)) + String.format("%04d", id);
			for (JsonElement e : c.getAsJsonArray("items")) {
				JsonObject i = e.getAsJsonObject().deepCopy();
				i.addProperty("id", ++itemId);
				i.addProperty("orderId", id);
				items.add(i);
				s.data.getAsJsonArray("cartLines").remove(find(s.data.getAsJsonArray("cartLines"), e.getAsJsonObject().get("id").getAsInt()));
			}
			obj(s.data, "cartChoices").remove(u.get("id").getAsString());
			JsonObject o = new JsonObject();
			o.addProperty("id", id);
			o.addProperty("number", number);
			o.add("userId", u.get("id"));
			o.addProperty("payStatus", 0);
			o.addProperty("status", 1);
			o.addProperty("payType", "");
			o.add("price", c.get("totalPrice"));
			JsonObject first = items.get(0).getAsJsonObject();
			o.addProperty("title", first.get("commodityName").getAsString() + (items.size() > 1 ? " 等" + items.size() + "件商品" : ""));
			o.addProperty("createTime", now);
			o.add("items", items);
			orders.add(o);
			return ShopServer.ok(number);
		});
		s.route("/user/order/pay", r -> {
			JsonObject u = s.user(r), o = null;
			for (JsonElement e : u == null ? new JsonArray() : ShopServer.mine(s, "orders", u))
				if (e.getAsJsonObject().get("number").getAsString().equals(r.p("number")))
					o = e.getAsJsonObject();
			if (o == null)
				return ShopServer.fail("订单不存在");
			if (o.get("status").getAsInt() >= 4)
				return ShopServer.fail("订单已取消或已完成");
			if (o.get("payStatus").getAsInt() != 0)
				return ShopServer.fail("订单已支付");
			if (r.p("type").equals("after")) {
				o.addProperty("payType", "after");
				o.addProperty("status", 2);
				return ShopServer.ok("货到付款，请在收货时付款");
			}
			if (!r.p("type").equals("wx"))
				return ShopServer.fail("不支持的支付方式");
			o.addProperty("payType", "wx");
			JsonObject charge = new JsonObject();
			charge.addProperty("id", "ch_" + o.get("number").getAsString());
			charge.addProperty("channel", "wx");
			charge.add("order_no", o.get("number"));
			charge.addProperty("amount", Math.round(o.get("price").getAsDouble() * 100));
			charge.addProperty("currency", "cny");
			charge.addProperty("paid", false);
			return ShopServer.ok(charge.toString());
		});
		s.route("/user/order/list", r -> {
			JsonObject u = s.user(r);
			if (u == null)
				return ShopServer.fail("请先登录");
			JsonArray all = ShopServer.mine(s, "orders", u), newest = new JsonArray();
			for (int i = all.size() - 1; i >= 0; i--) {
				JsonObject o = all.get(i).getAsJsonObject().deepCopy();
				o.remove("items");
				o.remove("reason");
				newest.add(o);
			}
			return ShopServer.paged(newest, r);
		});
		s.route("/user/order/detail", r -> {
			JsonObject o = mine(s, "orders", r);
			if (o == null)
				return ShopServer.fail("订单不存在");
			JsonArray out = new JsonArray();
			for (JsonElement e : o.getAsJsonArray("items"))
				out.add(item(s, o, e.getAsJsonObject()));
			return ShopServer.ok(out);
		});
		s.route("/user/order/detail/commodity", r -> {
			JsonObject u = s.user(r);
			for (JsonElement e : u == null ? new JsonArray() : ShopServer.mine(s, "orders", u)) {
				JsonObject o = e.getAsJsonObject(), i = find(o.getAsJsonArray("items"), r.i("id", 0));
				if (i != null) {
					ShopServer.Req q = new ShopServer.Req();
					q.params.put("id", i.get("commodityId").getAsString());
					JsonObject g = ((JsonObject) s.routes.get(ShopServer.PREFIX + "/commodity/detail").handle(q)).getAsJsonObject("data");
					JsonObject d = item(s, o, i);
					JsonArray specs = new JsonArray();
					for (String entry : i.get("info").getAsString().split(","))
						for (JsonElement sp : g.getAsJsonArray("specs"))
							for (JsonElement en : sp.getAsJsonObject().getAsJsonArray("entries"))
								if (en.getAsJsonObject().get("id").getAsString().equals(entry.trim())) {
									JsonObject v = new JsonObject();
									v.add("specName", sp.getAsJsonObject().get("name"));
									v.add("specEntryName", en.getAsJsonObject().get("name"));
									specs.add(v);
								}
					d.add("selectedSpec", specs);
					d.addProperty("price", money(i.get("price").getAsDouble() * i.get("total").getAsInt()));
					d.add("number", o.get("number"));
					d.add("images", g.get("images"));
					return ShopServer.ok(d);
				}
			}
			return ShopServer.fail("订单商品不存在");
		});
		s.route("/user/order/cancel", r -> {
			JsonObject o = mine(s, "orders", r);
			if (o == null)
				return ShopServer.fail("订单不存在");
			if (r.p("reason").trim().isEmpty())
				return ShopServer.fail("取消订单理由不能为空");
			if (o.get("status").getAsInt() >= 4)
				return ShopServer.fail("订单当前状态不能取消");
			o.addProperty("status", 4);
			o.addProperty("reason", r.p("reason"));
			return ShopServer.ok("取消申请已提交");
		});
	}

	/** The user's cart lines, with the address text each is sent to. */
	static JsonArray lines(ShopServer s, JsonObject u) {
		JsonArray out = new JsonArray();
		for (JsonElement e : ShopServer.mine(s, "cartLines", u)) {
			JsonObject l = e.getAsJsonObject().deepCopy(), a = find(s.data.getAsJsonArray("addresses"), l.get("addressId").getAsInt());
			l.addProperty("addressName", a == null ? "" : a.get("address").getAsString());
			out.add(l);
		}
		return out;
	}

	/** Prices the lines: goods sum, freight (none from rules.freeFreightFrom on), and the chosen discounts whose minimum the sum reaches. */
	static JsonObject price(ShopServer s, JsonArray lines, JsonArray chosen) {
		JsonObject rules = s.data.getAsJsonObject("cartRules"), c = new JsonObject();
		double head = 0, discount = 0;
		for (JsonElement e : lines)
			head += e.getAsJsonObject().get("price").getAsDouble() * e.getAsJsonObject().get("total").getAsInt();
		JsonArray priceables = new JsonArray();
		for (JsonElement e : rules.getAsJsonArray("priceables")) {
			JsonObject p = e.getAsJsonObject().deepCopy();
			boolean open = head >= p.remove("min").getAsDouble(), selected = open && chosen != null && chosen.contains(p.get("type"));
			p.addProperty("open", open);
			p.addProperty("selected", selected);
			if (selected)
				discount += p.get("value").getAsDouble();
			priceables.add(p);
		}
		double freight = head == 0 || head >= rules.get("freeFreightFrom").getAsDouble() ? 0 : rules.get("freight").getAsDouble();
		c.add("items", lines);
		c.add("priceables", priceables);
		c.addProperty("freight", freight);
		c.addProperty("headPrice", money(head));
		c.addProperty("discount", money(discount));
		c.addProperty("totalPrice", money(Math.max(0, head + freight - discount)));
		return c;
	}

	/** The types named in the app's priceables parameter ([{"type":..,"value":..}]). */
	static JsonArray types(String json) {
		JsonArray out = new JsonArray();
		try {
			for (JsonElement e : JsonParser.parseString(json).getAsJsonArray())
				out.add(e.getAsJsonObject().get("type"));
		} catch (RuntimeException e) {
		}
		return out;
	}

	/** One item of an order as the order's item list shows it. */
	static JsonObject item(ShopServer s, JsonObject o, JsonObject i) {
		JsonObject d = new JsonObject(), g = ShopRoutes.item(find(s.data.getAsJsonArray("commodities"), i.get("commodityId").getAsInt()), "thumbnail", "summary");
		for (String k : new String[] { "id", "orderId", "commodityId", "commodityName", "info", "total" })
			d.add(k, i.get(k));
		d.add("userId", o.get("userId"));
		d.add("status", o.get("status"));
		d.add("createTime", o.get("createTime"));
		d.add("address", i.get("addressName"));
		d.add("commodityThumbnail", g.get("thumbnail"));
		d.add("commoditySummary", g.get("summary"));
		return d;
	}

	/** The entry of a data list with the "id" parameter, if it belongs to the request's user. */
	static JsonObject mine(ShopServer s, String key, ShopServer.Req r) {
		JsonObject u = s.user(r);
		return u == null ? null : find(ShopServer.mine(s, key, u), r.i("id", 0));
	}

	static JsonObject obj(JsonObject parent, String key) {
		if (!parent.has(key))
			parent.add(key, new JsonObject());
		return parent.getAsJsonObject(key);
	}

	static double money(double v) {
		return Math.round(v * 100) / 100.0;
	}
}
