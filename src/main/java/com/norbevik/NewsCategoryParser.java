/*
 * Turns the news category reply into NewsCategory objects with id, name and thumbnail, one per
 * element of data, in array order.
 */
package com.norbevik;

import com.bean.NewsCategory;
import com.comm.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsCategoryParser {
    /**
     * 新闻分类：data 为数组。kind 保持 0，与三个固定入口区分。失败时返回已读到的部分。
     */
    public static ArrayList<NewsCategory> parse(String str) {
        // The list is always returned and never null, and a false success leaves it empty.
        ArrayList<NewsCategory> list = new ArrayList<NewsCategory>();
        try {
            JSONObject root = new JSONObject(str);
            if (JsonUtils.getBoolean(root, "success")) {
                JSONArray jsonArray = JsonUtils.getJsonArray(root, "data");
                int size = jsonArray.length();
                for (int i = 0; i < size; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    NewsCategory record = new NewsCategory();
                    record.setId(JsonUtils.getInt(jsonObject, "id"));
                    record.setName(JsonUtils.getString(jsonObject, "name"));
                    record.setThumbnail(JsonUtils.getString(jsonObject, "thumbnail"));
                    list.add(record);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
