/*
 * Parses the newest-products reply into an ItemBatch that holds the total count and one
 * ProductDetail per element of items, in array order.
 */
package com.norbevik;

import com.bean.ItemBatch;
import com.bean.ProductDetail;
import com.comm.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExplorationParser {
    /**
     * 最新商品：data{count, items}，count 为总数。列表在全部解析后才设置，失败时为 null。
     */
    public static ItemBatch parse(String str) {
        // The batch is created up front and always returned, never null. A false success leaves it
        // untouched.
        ItemBatch batch = new ItemBatch();
        ArrayList<ProductDetail> list = new ArrayList<ProductDetail>();
        try {
            JSONObject root = new JSONObject(str);
            if (JsonUtils.getBoolean(root, "success")) {
                JSONObject dataObject = JsonUtils.getJsonObject(root, "data");
                // count is stored before the items are read, so a JSONException inside the loop
                // leaves the count set while setList is never called.
                batch.setCount(JsonUtils.getInt(dataObject, "count"));
                JSONArray jsonArray = JsonUtils.getJsonArray(dataObject, "items");
                int size = jsonArray.length();
                for (int i = 0; i < size; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    ProductDetail item = new ProductDetail();
                    item.setId(JsonUtils.getInt(jsonObject, "id"));
                    item.setName(JsonUtils.getString(jsonObject, "name"));
                    item.setThumbnail(JsonUtils.getString(jsonObject, "thumbnail"));
                    item.setSummary(JsonUtils.getString(jsonObject, "summary"));
                    item.setLabel(JsonUtils.getString(jsonObject, "label"));
                    list.add(item);
                }
                batch.setList(list);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return batch;
    }
}
