/*
 * Parses an order-detail response into an OrderDetails. On success the scalar order fields are
 * copied from the "data" object, followed by two optional arrays: selectedSpec is turned into
 * OrderSpec objects through parseSpec, and images into GoodsImages through parseImage. On failure
 * the "data" string is stored as the message. A JSONException makes parse return null instead of a
 * partly filled object, so callers must check for null.
 */
package com.norbevik;

import com.bean.GoodsImages;
import com.bean.OrderDetails;
import com.bean.OrderSpec;
import com.comm.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailsParser {
    public static OrderDetails parse(String str) {
        OrderDetails orderDetails = new OrderDetails();
        JSONObject root = null;
        try {
            root = new JSONObject(str);
            boolean success = JsonUtils.getBoolean(root, "success");
            // The flag is stored before branching, so callers can tell success from failure even
            // when only msg is filled.
            orderDetails.setSuccess(success);
            if (success == true) {

                JSONObject dataObject = JsonUtils.getJsonObject(root, "data");

                orderDetails.setCommodityName(JsonUtils.getString(dataObject, "commodityName"));
                orderDetails.setCommoditySummary(JsonUtils.getString(dataObject, "commoditySummary"));
                orderDetails.setId(JsonUtils.getInt(dataObject, "id"));
                orderDetails.setUserid(JsonUtils.getInt(dataObject, "userId"));
                orderDetails.setCommodityId(JsonUtils.getInt(dataObject, "commodityId"));
                orderDetails.setStatus(JsonUtils.getInt(dataObject, "status"));
                orderDetails.setCreateTime(JsonUtils.getInt(dataObject, "createTime"));
                orderDetails.setInfo(JsonUtils.getString(dataObject, "info"));
                orderDetails.setTotal(JsonUtils.getInt(dataObject, "total"));
                // price is read as a float, while total and the ids are read as ints.
                orderDetails.setPrice(JsonUtils.getFloat(dataObject, "price"));
                orderDetails.setNumber(JsonUtils.getString(dataObject, "number"));
                orderDetails.setAddress(JsonUtils.getString(dataObject, "address"));

                // Both arrays are optional: a null result from getJsonArray yields an empty list
                // rather than null, so setOrderSpecs and setGoodsImageses each receive a list on
                // the success path.
                JSONArray selectedSpecArray = JsonUtils.getJsonArray(dataObject, "selectedSpec");
                ArrayList<OrderSpec> orderSpecs = new ArrayList<OrderSpec>();
                if (selectedSpecArray != null) {
                    int len = selectedSpecArray.length();
                    for (int i = 0; i < len; i++) {
                        JSONObject object = selectedSpecArray.getJSONObject(i);
                        OrderSpec orderSpec = parseSpec(object);
                        orderSpecs.add(orderSpec);
                    }
                }

                orderDetails.setOrderSpecs(orderSpecs);

                ArrayList<GoodsImages> goodsImagesList = new ArrayList<GoodsImages>();
                JSONArray jsonArray = JsonUtils.getJsonArray(dataObject, "images");
                if (jsonArray != null) {
                    int len = jsonArray.length();
                    for (int i = 0; i < len; i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        GoodsImages goodsImages = parseImage(object);
                        goodsImagesList.add(goodsImages);

                    }
                }

                orderDetails.setGoodsImageses(goodsImagesList);

            } else {
                // On failure the data field is read as text, not as an object.
                String msg = JsonUtils.getString(root, "data");
                orderDetails.setMsg(msg);
            }
        } catch (JSONException e) {
            // Discards whatever was filled so far. With images [ {...}, 5 ], getJSONObject(1)
            // throws, and the caller gets null rather than an order without images.
            orderDetails = null;
            e.printStackTrace();
        }

        return orderDetails;
    }

    private static OrderSpec parseSpec(JSONObject obj) throws JSONException {

        OrderSpec orderSpec = new OrderSpec();
        orderSpec.setSpecEntryName(JsonUtils.getString(obj, "specName"));
        orderSpec.setSpecEntryName(JsonUtils.getString(obj, "specEntryName"));
        return orderSpec;
    }

    private static GoodsImages parseImage(JSONObject obj) {

        GoodsImages goodsImages = new GoodsImages();
        goodsImages.setId(JsonUtils.getInt(obj, "id"));
        goodsImages.setCommodityId(JsonUtils.getInt(obj, "commodityId"));
        goodsImages.setImage(JsonUtils.getString(obj, "image"));

        return goodsImages;
    }
}
