/*
 * Builds a CartReply from the cart JSON reply. It reads the four money totals from data, then
 * makes one GoodsCar per element of items and one Priceable per element of priceables, keeping
 * array order.
 */
package com.norbevik;

import com.bean.GoodsCar;
import com.bean.CartReply;
import com.bean.Priceable;
import com.comm.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartParser {
    /**
     * 购物车：data 即 cart。success 为 false 或 JSON 有误时返回 null。
     */
    public static CartReply parse(String str) {
        CartReply envelope = null;
        try {
            JSONObject root = new JSONObject(str);
            if (JsonUtils.getBoolean(root, "success")) {
                JSONObject data = JsonUtils.getJsonObject(root, "data");
                CartReply.Cart cart = new CartReply.Cart();
                // All money values are read as doubles, including each item's price and each
                // priceable's value.
                cart.freight = JsonUtils.getDouble(data, "freight");
                cart.totalPrice = JsonUtils.getDouble(data, "totalPrice");
                cart.headPrice = JsonUtils.getDouble(data, "headPrice");
                cart.discount = JsonUtils.getDouble(data, "discount");

                // Each list is created fresh before it is filled, so an empty items or priceables
                // array gives an empty list rather than null.
                cart.items = new ArrayList<GoodsCar>();
                JSONArray jsonArray = JsonUtils.getJsonArray(data, "items");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    GoodsCar goods = new GoodsCar();
                    goods.id = JsonUtils.getInt(object, "id");
                    goods.commodityId = JsonUtils.getInt(object, "commodityId");
                    goods.commodityName = JsonUtils.getString(object, "commodityName");
                    goods.total = JsonUtils.getInt(object, "total");
                    // price is stored per item as read. Nothing here multiplies it by total, so
                    // any line sum is left to the caller.
                    goods.price = JsonUtils.getDouble(object, "price");
                    goods.addressId = JsonUtils.getInt(object, "addressId");
                    goods.addressName = JsonUtils.getString(object, "addressName");
                    goods.info = JsonUtils.getString(object, "info");
                    cart.items.add(goods);
                }

                cart.priceables = new ArrayList<Priceable>();
                JSONArray priceArray = JsonUtils.getJsonArray(data, "priceables");
                for (int i = 0; i < priceArray.length(); i++) {
                    JSONObject object = priceArray.getJSONObject(i);
                    Priceable item = new Priceable();
                    item.type = JsonUtils.getString(object, "type");
                    item.value = JsonUtils.getDouble(object, "value");
                    item.title = JsonUtils.getString(object, "title");
                    item.name = JsonUtils.getString(object, "name");
                    item.open = JsonUtils.getBoolean(object, "open");
                    item.selected = JsonUtils.getBoolean(object, "selected");
                    cart.priceables.add(item);
                }

                // The envelope is built only after both loops finish, so a JSONException in either
                // array leaves it null even though the cart was partly filled.
                envelope = new CartReply();
                envelope.cart = cart;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return envelope;
    }
}
