/*
 * Parses a paged list of phone entries into Mobiles. When the top-level success flag is true,
 * parse stores data.count, converts each data.items element to a Mobilesub through parseItem, and
 * attaches the list with setArray once the loop ends. A JSONException is printed and the partly
 * filled Mobiles is returned, so callers receive a non-null object. parseItem is public, so other
 * code can convert a single entry object the same way.
 */
package com.norbevik;

import com.bean.Mobiles;
import com.bean.Mobilesub;
import com.comm.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MobileListParser {
    public static Mobiles parse(String str) {
        Mobiles result = new Mobiles();
        ArrayList<Mobilesub> list = new ArrayList<Mobilesub>();
        JSONObject root = null;
        try {
            root = new JSONObject(str);

            boolean success = JsonUtils.getBoolean(root, "success");
            if (success) {
                JSONObject dataObject = JsonUtils.getJsonObject(root, "data");

                int count = JsonUtils.getInt(dataObject, "count");

                // Count goes in first. With items [ {...}, 7 ], getJSONObject(1) throws, which
                // leaves count set and no array attached.
                result.setCount(count);

                JSONArray jsonArray = JsonUtils.getJsonArray(dataObject, "items");

                int size = jsonArray.length();

                for (int i = 0; i < size; i++) {
                    JSONObject jsonObject0 = jsonArray.getJSONObject(i);
                    Mobilesub mobilesub = parseItem(jsonObject0);
                    list.add(mobilesub);
                }

                result.setArray(list);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Mobilesub parseItem(JSONObject jsonObject) throws JSONException {
        Mobilesub item = new Mobilesub();
        item.setId(JsonUtils.getInt(jsonObject, "id"));
        item.setName(JsonUtils.getString(jsonObject, "name"));
        item.setClickCount(JsonUtils.getInt(jsonObject, "clickCount"));
        item.setCommonPhoneId(JsonUtils.getInt(jsonObject, "commonPhoneId"));
        item.setCreateTime(JsonUtils.getLong(jsonObject, "createTime"));
        item.setActive(JsonUtils.getBoolean(jsonObject, "isActive"));
        item.setPhone(JsonUtils.getString(jsonObject, "phone"));
        return item;
    }
}
