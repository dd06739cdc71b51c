/*
 * Turns a JSON response into a list of MyAddress objects. parse reads the top-level success flag
 * and, only when it is true, walks the "data" array and hands each element to parseItem, which
 * copies the address fields one at a time. The list is created before parsing begins, so callers
 * always get a non-null list. It is empty when success is false or the input is not valid JSON,
 * and it holds the items parsed so far if a later element fails.
 */
package com.norbevik;

import com.bean.MyAddress;
import com.comm.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressListParser {
    public static ArrayList<MyAddress> parse(String str) {
        ArrayList<MyAddress> list = new ArrayList<MyAddress>();
        JSONObject root = null;
        try {
            root = new JSONObject(str);

            boolean success = JsonUtils.getBoolean(root, "success");
            if (success) {
                JSONArray jsonArray = JsonUtils.getJsonArray(root, "data");

                int size = jsonArray.length();

                for (int i = 0; i < size; i++) {
                    // getJSONObject throws JSONException when the element at i is not an object,
                    // which ends the loop early through the catch below.
                    JSONObject jsonObject0 = jsonArray.getJSONObject(i);
                    MyAddress myAddress = parseItem(jsonObject0);
                    list.add(myAddress);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    private static MyAddress parseItem(JSONObject jsonObject) throws JSONException {
        MyAddress myAddress = new MyAddress();
        myAddress.setId(JsonUtils.getInt(jsonObject, "id"));
        myAddress.setAddress(JsonUtils.getString(jsonObject, "address"));
        myAddress.setMobile(JsonUtils.getString(jsonObject, "mobile"));
        myAddress.setName(JsonUtils.getString(jsonObject, "name"));
        myAddress.setDefault(JsonUtils.getBoolean(jsonObject, "isDefault"));
        myAddress.setActive(JsonUtils.getBoolean(jsonObject, "isActive"));
        myAddress.setUserId(JsonUtils.getInt(jsonObject, "userId"));
        myAddress.setCreateTime(JsonUtils.getInt(jsonObject, "createTime"));
        return myAddress;
    }
}
