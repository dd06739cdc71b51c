// Part of the shop API server stand-in (see ShopServer): start data, version, merchants.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Paths;

class StartRoutes {
	/** Farthest a merchant may be from the user's position for /merchant/local, in km. */
	static final double RANGE_KM = 50;

	static void register(ShopServer s) {
		s.route("/extra", r -> {
			JsonObject out = s.data.getAsJsonObject("advert").deepCopy();
			String image = out.get("image").getAsString();
			if (!image.isEmpty())
				out.addProperty("image", Paths.get("stubs/server", image).toAbsolutePath().toUri().toString());
			JsonObject user = s.users.get(r.i("userId", -1));
			out.addProperty("ticketCount", user == null ? 0 : ShopServer.mine(s, "userTickets", user).size());
			out.addProperty("cartCount", user == null ? 0 : ShopServer.mine(s, "cartLines", user).size());
			out.addProperty("credit", user == null ? 0 : user.get("credit").getAsInt());
			return ShopServer.ok(out);
		});
		s.route("/version", r -> ShopServer.ok(s.data.get("version")));
		s.route("/merchant/all", r -> ShopServer.ok(s.data.get("provinces")));
		s.route("/merchant/local", r -> {
			JsonObject best = null;
			double lat, lng, bestKm = RANGE_KM;
			try {
				lat = Double.parseDouble(r.p("lat"));
				lng = Double.parseDouble(r.p("lng"));
			} catch (NumberFormatException e) {
				lat = lng = Double.NaN;
			}
			for (JsonElement p : s.data.getAsJsonArray("provinces"))
				for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities"))
					for (JsonElement m : c.getAsJsonObject().getAsJsonArray("merchants")) {
						JsonObject mo = m.getAsJsonObject();
						double dy = (mo.get("lat").getAsDouble() - lat) * 111.2;
						double dx = (mo.get("lng").getAsDouble() - lng) * 111.2 * Math.cos(Math.toRadians(lat));
						double km = Math.sqrt(dx * dx + dy * dy);
						if (km <= bestKm) {
							bestKm = km;
							best = new JsonObject();
							for (String k : new String[] { "id", "name", "districtId", "districtName" })
								best.add(k, mo.get(k));
							best.add("cityId", c.getAsJsonObject().get("cityId"));
							best.add("cityName", c.getAsJsonObject().get("cityName"));
						}
					}
			return ShopServer.ok(best);
		});
		s.route("/merchant/user/update", r -> {
			JsonObject user = s.user(r);
			if (user == null || user.get("id").getAsInt() != r.i("userId", -1))
				return ShopServer.fail("未登录");
			user.addProperty("merchantId", r.i("merchantId", -1));
			return ShopServer.ok(user.get("merchantId"));
		});
	}
}
