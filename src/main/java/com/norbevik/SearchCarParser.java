/*
 * Parses a paged list of car-search entries into a SearchCar. Only when the top-level success flag
 * is true does parse store data.count, turn each data.items element into a SearchCarsub through
 * parseItem, and attach the list with setArrayList after the loop. A JSONException is printed and
 * the SearchCar built so far is returned, so the result is never null.
 */
package com.norbevik;

import com.bean.SearchCar;
import com.bean.SearchCarsub;
import com.comm.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchCarParser {
    public static SearchCar parse(String str) {
        SearchCar searchCar = new SearchCar();
        ArrayList<SearchCarsub> list = new ArrayList<SearchCarsub>();
        JSONObject root = null;
        try {
            root = new JSONObject(str);

            boolean success = JsonUtils.getBoolean(root, "success");
            if (success) {
                JSONObject dataObject = JsonUtils.getJsonObject(root, "data");

                int count = JsonUtils.getInt(dataObject, "count");

                // Count is stored before any item is read. With items [ {...}, true ],
                // getJSONObject(1) throws, so count stays set while no list is attached.
                searchCar.setCount(count);

                JSONArray jsonArray = JsonUtils.getJsonArray(dataObject, "items");

                int size = jsonArray.length();

                for (int i = 0; i < size; i++) {
                    JSONObject jsonObject0 = jsonArray.getJSONObject(i);
                    SearchCarsub subSearchCar = parseItem(jsonObject0);
                    list.add(subSearchCar);
                }

                searchCar.setArrayList(list);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return searchCar;
    }

    private static SearchCarsub parseItem(JSONObject jsonObject) throws JSONException {
        SearchCarsub subSearchCar = new SearchCarsub();
        subSearchCar.setId(JsonUtils.getInt(jsonObject, "id"));
        subSearchCar.setFrom(JsonUtils.getString(jsonObject, "from"));
        subSearchCar.setTo(JsonUtils.getString(jsonObject, "to"));
        subSearchCar.setActive(JsonUtils.getBoolean(jsonObject, "isActive"));
        // createTime is read as an int here, whereas several sibling parsers read it as a long.
        subSearchCar.setCreateTime(JsonUtils.getInt(jsonObject, "createTime"));
        subSearchCar.setPhone(JsonUtils.getString(jsonObject, "phone"));
        return subSearchCar;
    }
}
