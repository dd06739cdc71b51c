/*
 * Parses the order list reply. parse walks the data array and hands each element to parseItem,
 * which copies that element's fields into a new Orderssub. A JSONException thrown by parseItem
 * reaches parse's catch and ends the loop at that element.
 */
package com.norbevik;

import com.bean.Orderssub;
import com.comm.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderGoodsParser {
    /**
     * data is a bare array of orders. Each item is added as soon as it is read, so items parsed
     * before a JSONException stay in the returned list.
     */
    public static ArrayList<Orderssub> parse(String str) {
        // The list is created before the try, so parse never returns null.
        ArrayList<Orderssub> list = new ArrayList<Orderssub>();
        JSONObject root = null;
        try {
            root = new JSONObject(str);

            boolean success = JsonUtils.getBoolean(root, "success");
            // Only a true success reads data; otherwise the empty list is returned.
            if (success == true) {
                JSONArray dataObject = JsonUtils.getJsonArray(root, "data");

                int size = dataObject.length();

                for (int i = 0; i < size; i++) {
                    JSONObject jsonObject0 = dataObject.getJSONObject(i);
                    Orderssub orderssub = parseItem(jsonObject0);
                    list.add(orderssub);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * createTime is read as a long, while status, total and the ids are ints.
     */
    private static Orderssub parseItem(JSONObject jsonObject) throws JSONException {
        Orderssub orderssub = new Orderssub();
        // Each JSON key goes to the setter of the same name, and the text fields are read as
        // strings.
        orderssub.setCommodityName(JsonUtils.getString(jsonObject, "commodityName"));
        orderssub.setCommodityThumbnail(JsonUtils.getString(jsonObject, "commodityThumbnail"));
        orderssub.setCommoditySummary(JsonUtils.getString(jsonObject, "commoditySummary"));
        orderssub.setId(JsonUtils.getInt(jsonObject, "id"));
        orderssub.setUserId(JsonUtils.getInt(jsonObject, "userId"));
        orderssub.setOrderId(JsonUtils.getInt(jsonObject, "orderId"));
        orderssub.setCommodityId(JsonUtils.getInt(jsonObject, "commodityId"));
        orderssub.setStatus(JsonUtils.getInt(jsonObject, "status"));
        orderssub.setCreateTime(JsonUtils.getLong(jsonObject, "createTime"));
        orderssub.setInfo(JsonUtils.getString(jsonObject, "info"));
        orderssub.setTotal(JsonUtils.getInt(jsonObject, "total"));
        orderssub.setAddress(JsonUtils.getString(jsonObject, "address"));
        return orderssub;
    }
}
