/*
 * Parses a paged list of named entries into a PageGroup, storing data.count and a SearchMobilesub
 * for each element of data.items built by parseItem. There is no success branch, so data is read
 * whatever the response reports. A JSONException is printed and the PageGroup built so far is
 * returned.
 */
package com.norbevik;

import com.bean.PageGroup;
import com.bean.SearchMobilesub;
import com.comm.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchMobileParser {
    /**
     * Unlike the other list parsers, this one checks no success flag before reading data. count is
     * the total.
     */
    public static PageGroup parse(String jsonString) {
        PageGroup mobiles = new PageGroup();
        ArrayList<SearchMobilesub> list = new ArrayList<SearchMobilesub>();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonString);

            JSONObject dataObject = JsonUtils.getJsonObject(jsonObject, "data");

            int count = JsonUtils.getInt(dataObject, "count");

            mobiles.setCount(count);

            JSONArray jsonArray = JsonUtils.getJsonArray(dataObject, "items");

            int size = jsonArray.length();

            for (int i = 0; i < size; i++) {
                JSONObject jsonObject0 = jsonArray.getJSONObject(i);
                SearchMobilesub searchMobile = parseItem(jsonObject0);
                list.add(searchMobile);
            }

            // setList runs only after the loop, so a failing element leaves count set but no list
            // attached.
            mobiles.setList(list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mobiles;
    }

    private static SearchMobilesub parseItem(JSONObject jsonObject) throws JSONException {
        SearchMobilesub item = new SearchMobilesub();
        item.setId(JsonUtils.getInt(jsonObject, "id"));
        item.setName(JsonUtils.getString(jsonObject, "name"));
        item.setActive(JsonUtils.getBoolean(jsonObject, "isActive"));
        item.setCreateTime(JsonUtils.getInt(jsonObject, "createTime"));
        // order is copied as a per-entry int, while the list itself keeps the array's own
        // sequence.
        item.setOrder(JsonUtils.getInt(jsonObject, "order"));
        return item;
    }
}
