package com.norbevik;

import com.bean.GoodsCar;
import com.bean.ItemEnvelope;
import com.bean.PlaceInfo;
import com.comm.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {
    public static ItemEnvelope parse(String str) {
        return parseItemEnvelope(str);
    }

    /**
     * 购物车：data 即 region。success 为 false 或 JSON 有误时返回 null。
     */
    public static ItemEnvelope parseItemEnvelope(String str) {
        ItemEnvelope envelope = null;
        try {
            JSONObject root = new JSONObject(str);
            if (JsonUtils.getBoolean(root, "success")) {
                JSONObject data = JsonUtils.getJsonObject(root, "data");
                ItemEnvelope.Region region = new ItemEnvelope.Region();
                region.freight = JsonUtils.getDouble(data, "freight");
                region.totalPrice = JsonUtils.getDouble(data, "totalPrice");
                region.headPrice = JsonUtils.getDouble(data, "headPrice");
                region.discount = JsonUtils.getDouble(data, "discount");

                region.items = new ArrayList<GoodsCar>();
                JSONArray jsonArray = JsonUtils.getJsonArray(data, "items");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    GoodsCar goods = new GoodsCar();
                    goods.id = JsonUtils.getInt(object, "id");
                    goods.commodityId = JsonUtils.getInt(object, "commodityId");
                    goods.commodityName = JsonUtils.getString(object, "commodityName");
                    goods.total = JsonUtils.getInt(object, "total");
                    goods.price = JsonUtils.getDouble(object, "price");
                    goods.addressId = JsonUtils.getInt(object, "addressId");
                    goods.addressName = JsonUtils.getString(object, "addressName");
                    goods.info = JsonUtils.getString(object, "info");
                    region.items.add(goods);
                }

                region.priceables = new ArrayList<PlaceInfo>();
                JSONArray priceArray = JsonUtils.getJsonArray(data, "priceables");
                for (int i = 0; i < priceArray.length(); i++) {
                    JSONObject object = priceArray.getJSONObject(i);
                    PlaceInfo item = new PlaceInfo();
                    item.placeName = JsonUtils.getString(object, "type");
                    item.latitude = JsonUtils.getDouble(object, "value");
                    item.phone = JsonUtils.getString(object, "title");
                    item.address = JsonUtils.getString(object, "name");
                    item.open = JsonUtils.getBoolean(object, "open");
                    item.favorite = JsonUtils.getBoolean(object, "selected");
                    region.priceables.add(item);
                }

                envelope = new ItemEnvelope();
                envelope.region = region;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return envelope;
    }
}
