/*
 * Turns an order-list JSON reply into an OrderGroup holding the server's total count and one
 * RecordBean per item. The group is created first and is always returned, so the caller gets an
 * object on every input. When the reply is not marked successful, the group is returned with
 * nothing set on it. A JSONException at any point ends parsing, and the stack trace is printed and
 * not rethrown.
 */
package com.norbevik;

import com.bean.OrderGroup;
import com.bean.RecordBean;
import com.comm.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderListParser {
    /**
     * 订单列表：data{count, items}，count 为总数。列表在全部解析后才设置，失败时为 null。
     */
    public static OrderGroup parse(String str) {
        // Created before the try block, so even unparsable text still yields a group rather than
        // null.
        OrderGroup group = new OrderGroup();
        ArrayList<RecordBean> list = new ArrayList<RecordBean>();
        try {
            JSONObject root = new JSONObject(str);
            // On a reply without success, neither count nor list is touched, so the group keeps
            // its constructor defaults.
            if (JsonUtils.getBoolean(root, "success")) {
                JSONObject dataObject = JsonUtils.getJsonObject(root, "data");
                // The count is the total the server reports, not the number of items in this
                // reply. A page of 20 can carry a count of 45.
                group.setCount(JsonUtils.getInt(dataObject, "count"));
                JSONArray jsonArray = JsonUtils.getJsonArray(dataObject, "items");
                int size = jsonArray.length();
                for (int i = 0; i < size; i++) {
                    // A non-object element throws here and jumps to the catch block. The count set
                    // above then stays on the group while the records parsed so far are dropped.
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    RecordBean record = new RecordBean();
                    record.setId(JsonUtils.getInt(jsonObject, "id"));
                    record.setNumber(JsonUtils.getString(jsonObject, "number"));
                    record.setPayStatus(JsonUtils.getInt(jsonObject, "payStatus"));
                    record.setStatus(JsonUtils.getInt(jsonObject, "status"));
                    record.setPayType(JsonUtils.getString(jsonObject, "payType"));
                    record.setPrice(JsonUtils.getDouble(jsonObject, "price"));
                    record.setTitle(JsonUtils.getString(jsonObject, "title"));
                    // The reply's createTime is stored as the record's timestamp, read as a long.
                    record.setTimestamp(JsonUtils.getLong(jsonObject, "createTime"));
                    list.add(record);
                }
                group.setOrderList(list);
            }
        } catch (JSONException e) {
            // The error is only printed, so callers must tell a failed parse from an empty one by
            // the group's contents.
            e.printStackTrace();
        }
        return group;
    }
}
