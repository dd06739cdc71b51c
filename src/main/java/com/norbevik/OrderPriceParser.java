/*
 * Parses a price-quote response into a SkuPrice. It copies price, commodityId, spec, total and
 * onlinePrice from "data" and sets success only when the flag is true; otherwise the "data" string
 * becomes message. Invalid JSON is not caught but thrown to the caller.
 */
package com.norbevik;

import com.bean.SkuPrice;
import com.comm.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPriceParser {
    public static SkuPrice parse(String str) throws JSONException {
        SkuPrice order = new SkuPrice();
        JSONObject root = new JSONObject(str);

        if (JsonUtils.getBoolean(root, "success")) {
            JSONObject data = JsonUtils.getJsonObject(root, "data");
            order.price = JsonUtils.getFloat(data, "price");
            order.commodityId = JsonUtils.getInt(data, "commodityId");
            order.spec = JsonUtils.getString(data, "spec");
            order.total = JsonUtils.getInt(data, "total");
            order.onlinePrice = JsonUtils.getFloat(data, "onlinePrice");
            order.success = true;
        } else {
            order.message = JsonUtils.getString(root, "data");
        }

        return order;
    }
}
