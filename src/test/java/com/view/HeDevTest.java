package com.view;

import static com.view.AppRun.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import com.bean.SessionState;
import com.google.gson.JsonParser;
import com.milatec.hequ.ui.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class HeDevTest {
	@Test
	public void cart() throws Exception {
		ShopServer s = server();
		s.data.getAsJsonArray("cartLines").add(JsonParser.parseString("{\"id\":1,\"userId\":1,\"commodityId\":1,\"commodityName\":\"红富士苹果\",\"total\":2,\"price\":29.9,\"addressId\":1,\"info\":\"1,3\"}"));
		s.data.getAsJsonArray("cartLines").add(JsonParser.parseString("{\"id\":2,\"userId\":1,\"commodityId\":5,\"commodityName\":\"花生油\",\"total\":2,\"price\":89,\"addressId\":2,\"info\":\"\"}"));
		SessionState ss = SessionState.getInstance();
		ss.setSelectedIndex(1); ss.setUserName("tok-user-1"); ss.setSynced(true);
		ShoppingCarActivity a = start(new Intent(RuntimeEnvironment.getApplication(), ShoppingCarActivity.class));
		waitFor(() -> a.arrayList.size() > 0);
		System.out.println("TEXT\n" + text(a.getWindow().getDecorView()));
		ListView fl = (ListView) a.findViewById(R.id.shopping_footer_listview);
		System.out.println("footer children " + fl.getChildCount()+" "+a.listView.getChildCount());
		a.priceablesAdapter.getView(1, null, fl).findViewById(R.id.priceable_item_img).performClick();
		waitFor(() -> a.shoppint_footer_discount.getText().toString().equals("减￥20.0"));
		System.out.println("TEXT\n" + text(a.getWindow().getDecorView()));
		a.listView.performItemClick(null, 1, 0);
		GoodsDetailsActivity g = next(a, GoodsDetailsActivity.class);
		waitFor(() -> g.goods != null && g.addressText.getText().length() > 0);
		System.out.println("GD\n" + text(g.getWindow().getDecorView()));
	}
}
