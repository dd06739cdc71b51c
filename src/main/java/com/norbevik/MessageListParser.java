/*
 * Parses message responses. parse handles a paged list: when success is true it stores data.count,
 * then turns each element of data.items into a Messagessub through parseItem and attaches the
 * finished list. parseResult handles a plain result, storing the success flag and the "data"
 * string in a single Messagessub. Both catch JSONException, print it and return whatever object
 * they had built so far.
 */
package com.norbevik;

import com.bean.Messages;
import com.bean.Messagessub;
import com.comm.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageListParser {
    public static Messages parse(String jsonString) {
        Messages mes = new Messages();
        ArrayList<Messagessub> list = new ArrayList<Messagessub>();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonString);

            boolean success = JsonUtils.getBoolean(jsonObject, "success");
            if (success) {

                JSONObject dataObject = JsonUtils.getJsonObject(jsonObject, "data");

                // count is stored as given and is not compared with the number of items read
                // below.
                int count = JsonUtils.getInt(dataObject, "count");
                mes.setCount(count);

                JSONArray jsonArray = JsonUtils.getJsonArray(dataObject, "items");

                int size = jsonArray.length();

                for (int i = 0; i < size; i++) {
                    JSONObject jsonObject0 = jsonArray.getJSONObject(i);
                    Messagessub messagessub = parseItem(jsonObject0);
                    list.add(messagessub);
                }

                // The list is attached only after the loop. If the element at index 1 of three
                // fails to parse, count is already set but setArrayList is never called.
                mes.setArrayList(list);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mes;
    }

    private static Messagessub parseItem(JSONObject jsonObject) throws JSONException {
        Messagessub item = new Messagessub();
        item.setId(JsonUtils.getInt(jsonObject, "id"));
        item.setTitle(JsonUtils.getString(jsonObject, "title"));
        item.setSummary(JsonUtils.getString(jsonObject, "summary"));
        item.setReaded(JsonUtils.getBoolean(jsonObject, "isReaded"));
        item.setCreateTime(JsonUtils.getLong(jsonObject, "createTime"));
        item.setLink(JsonUtils.getString(jsonObject, "link"));
        item.setThumbnail(JsonUtils.getString(jsonObject, "thumbnail"));
        return item;
    }

    public static Messagessub parseResult(String jsonString) {
        Messagessub item = new Messagessub();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonString);
            boolean success = JsonUtils.getBoolean(jsonObject, "success");

            // success is stored before data is read, so if reading data throws a JSONException the
            // flag is already set.
            item.setSuccess(success);
            item.setData(JsonUtils.getString(jsonObject, "data"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return item;
    }
}
