/*
 * Converts a paged voucher response into a MyVoucherGroup. parse checks the top-level success
 * flag, then reads data.count and walks data.items, handing each element to parseItem. parseItem
 * copies the voucher fields, including ticketId and the start, end and create times read as longs.
 * The group and list are created before parsing begins, and the list is attached only after the
 * loop completes.
 */
package com.norbevik;

import com.bean.MyVouchersub;
import com.bean.MyVoucherGroup;
import com.comm.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyVoucherListParser {
    /**
     * The total count is stored through setCount and the items through setVoucherList. A
     * MyVoucherGroup is always returned; its fields keep their defaults when success is false or
     * parsing fails.
     */
    public static MyVoucherGroup parse(String str) {
        MyVoucherGroup group = new MyVoucherGroup();
        ArrayList<MyVouchersub> list = new ArrayList<MyVouchersub>();
        JSONObject root = null;
        try {
            root = new JSONObject(str);

            boolean success = JsonUtils.getBoolean(root, "success");
            if (success) {
                JSONObject dataObject = JsonUtils.getJsonObject(root, "data");

                int count = JsonUtils.getInt(dataObject, "count");

                // Count is set before any item is read. For data {count: 3, items: [{...}, "x"]},
                // the second getJSONObject throws, leaving count 3 with no list attached.
                group.setCount(count);

                JSONArray jsonArray = JsonUtils.getJsonArray(dataObject, "items");

                int size = jsonArray.length();

                for (int i = 0; i < size; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    MyVouchersub myVouchersub = parseItem(jsonObject);
                    list.add(myVouchersub);
                }

                group.setVoucherList(list);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return group;
    }

    /**
     * Declared to throw JSONException, so a failure inside it reaches the catch in parse and
     * abandons the whole list.
     */
    private static MyVouchersub parseItem(JSONObject jsonObject) throws JSONException {
        MyVouchersub myVouchersub = new MyVouchersub();
        myVouchersub.setId(JsonUtils.getInt(jsonObject, "id"));
        myVouchersub.setName(JsonUtils.getString(jsonObject, "name"));
        myVouchersub.setThumbnail(JsonUtils.getString(jsonObject, "thumbnail"));
        myVouchersub.setTotal(JsonUtils.getInt(jsonObject, "total"));
        myVouchersub.setAddress(JsonUtils.getString(jsonObject, "address"));
        myVouchersub.setStartTime(JsonUtils.getLong(jsonObject, "startTime"));
        myVouchersub.setEndTime(JsonUtils.getLong(jsonObject, "endTime"));
        myVouchersub.setCreateTime(JsonUtils.getLong(jsonObject, "createTime"));
        myVouchersub.setSummary(JsonUtils.getString(jsonObject, "summary"));
        myVouchersub.setTicketId(JsonUtils.getInt(jsonObject, "ticketId"));
        return myVouchersub;
    }
}
