// Part of the shop API server stand-in (see ShopServer): login, register, SMS codes (sent to ShopServer.smsOutbox), passwords, nickname, messages, credit page.
package shopserver;

import static shopserver.ShopServer.counted;
import static shopserver.ShopServer.filter;
import static shopserver.ShopServer.find;
import static shopserver.ShopServer.mine;
import static shopserver.ShopServer.remove;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

class AccountRoutes {
	static void register(ShopServer s) {
		s.route("/login", r -> {
			JsonObject u = byPhone(s, r.p("userName"));
			return u == null || !u.get("password").getAsString().equals(r.p("password")) ? ShopServer.fail("用户名或密码错误") : session(s, u);
		});
		s.route("/getvcode4regist", r -> byPhone(s, r.p("mobile")) != null ? ShopServer.fail("该手机号已注册") : sms(s, r.p("mobile")));
		s.route("/getvcode", r -> byPhone(s, r.p("mobile")) == null ? ShopServer.fail("该手机号未注册") : sms(s, r.p("mobile")));
		s.route("/checkvcode", r -> codeOk(s, r.p("mobile"), r.p("vcode")) ? ShopServer.ok("校验成功") : ShopServer.fail("验证码错误"));
		s.route("/register", r -> {
			String phone = r.p("userName");
			if (byPhone(s, phone) != null)
				return ShopServer.fail("该手机号已注册");
			if (!codeOk(s, phone, r.p("vcode")))
				return ShopServer.fail("验证码错误");
			if (r.p("password").length() < 6)
				return ShopServer.fail("密码不能少于6位");
			s.smsOutbox.remove(phone);
			JsonObject u = new JsonObject();
			int id = 1;
			for (int k : s.users.keySet())
				id = Math.max(id, k + 1);
			u.addProperty("id", id);
			u.addProperty("userName", phone);
			u.addProperty("password", r.p("password"));
			u.addProperty("nickName", r.p("nickName"));
			u.addProperty("credit", 0);
			u.addProperty("merchantId", 1);
			s.data.getAsJsonArray("users").add(u);
			s.users.put(id, u);
			return session(s, u);
		});
		s.route("/updatepass", r -> {
			JsonObject u = byPhone(s, r.p("mobile"));
			if (u == null || !codeOk(s, r.p("mobile"), r.p("vcode")))
				return ShopServer.fail("验证码错误");
			if (r.p("password").length() < 6)
				return ShopServer.fail("密码不能少于6位");
			s.smsOutbox.remove(r.p("mobile"));
			u.addProperty("password", r.p("password"));
			return ShopServer.ok("修改成功");
		});
		s.route("/user/changepass", r -> {
			JsonObject u = s.user(r);
			if (u == null)
				return ShopServer.fail("请先登录");
			if (!u.get("password").getAsString().equals(r.p("password1")))
				return ShopServer.fail("旧密码错误");
			if (r.p("password2").length() < 6)
				return ShopServer.fail("新密码不能少于6位");
			u.addProperty("password", r.p("password2"));
			return ShopServer.ok("修改成功");
		});
		s.route("/user/update-nick", r -> {
			JsonObject u = s.user(r);
			if (u == null)
				return ShopServer.fail("请先登录");
			if (r.p("nickName").trim().isEmpty())
				return ShopServer.fail("昵称不能为空");
			u.addProperty("nickName", r.p("nickName"));
			return ShopServer.ok("修改成功");
		});
		s.route("/user/msg/list", r -> {
			JsonObject u = s.user(r);
			if (u == null)
				return ShopServer.fail("请先登录");
			JsonArray mine = new JsonArray();
			for (JsonElement e : mine(s, "messages", u)) {
				JsonObject m = e.getAsJsonObject().deepCopy();
				if (!m.get("link").getAsString().isEmpty())
					m.addProperty("link", System.getProperty("shop.api") + m.get("link").getAsString());
				mine.add(m);
			}
			return ShopServer.ok(ShopServer.counted(mine.size(), ShopServer.page(mine, r.i("page", 1), r.i("limit", 20))));
		});
		s.route("/user/msg/remove", r -> remove(s, "messages", r));
		s.route("/asset/credit_desc.html", r -> "<html><body><h3>积分说明</h3><p>" + s.data.get("creditDesc").getAsString() + "</p></body></html>");
	}

	static JsonObject byPhone(ShopServer s, String phone) {
		for (JsonObject u : s.users.values())
			if (u.get("userName").getAsString().equals(phone))
				return u;
		return null;
	}

	/** The login reply; gives the user a token first if it has none. */
	static JsonObject session(ShopServer s, JsonObject u) {
		if (!u.has("token"))
			u.addProperty("token", "tok-user-" + u.get("id").getAsInt());
		s.tokens.put(u.get("token").getAsString(), u.get("id").getAsInt());
		JsonObject d = u.deepCopy();
		d.remove("password");
		d.addProperty("isActive", true);
		d.addProperty("isLocked", false);
		return ShopServer.ok(d);
	}

	static JsonObject sms(ShopServer s, String phone) {
		s.smsOutbox.put(phone, String.format("%06d", new Random().nextInt(1000000)));
		return ShopServer.ok("验证码已发送");
	}

	static boolean codeOk(ShopServer s, String phone, String code) {
		return !code.isEmpty() && code.equals(s.smsOutbox.get(phone));
	}
}
