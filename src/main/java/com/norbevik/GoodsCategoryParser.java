/*
 * Converts the category JSON reply into GoodsCategory objects, one per element of data, in the
 * array's order.
 */
package com.norbevik;

import com.bean.GoodsCategory;
import com.comm.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsCategoryParser {
    /**
     * 商品分类：data 为数组，头条分类应排在前面。失败时返回已读到的部分。
     */
    public static ArrayList<GoodsCategory> parse(String str) {
        // The list exists before parsing, so the result is never null, and a false success gives
        // an empty list.
        ArrayList<GoodsCategory> list = new ArrayList<GoodsCategory>();
        try {
            JSONObject root = new JSONObject(str);
            if (JsonUtils.getBoolean(root, "success")) {
                JSONArray jsonArray = JsonUtils.getJsonArray(root, "data");
                int size = jsonArray.length();
                for (int i = 0; i < size; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    GoodsCategory category = new GoodsCategory();
                    category.setId(JsonUtils.getInt(jsonObject, "id"));
                    category.setName(JsonUtils.getString(jsonObject, "name"));
                    category.setThumbnail(JsonUtils.getString(jsonObject, "thumbnail"));
                    // The JSON key is isHeadline, while the setter is setHeadline.
                    category.setHeadline(JsonUtils.getBoolean(jsonObject, "isHeadline"));
                    list.add(category);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
