/*
 * Converts a paged voucher response into a VoucherGroup. When success is true, parse stores
 * data.count, turns each data.items element into a Vouchersub through parseItem, and attaches the
 * list with setVouchers after the loop. The group and list exist before parsing starts, so the
 * group is returned even when the input is not valid JSON. parseItem copies the voucher fields,
 * reading the start, end and create times as longs.
 */
package com.norbevik;

import com.bean.VoucherGroup;
import com.bean.Vouchersub;
import com.comm.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoucherListParser {
    /**
     * The list is attached only after every item
     * parses; on failure the group keeps its defaults.
     */
    public static VoucherGroup parse(String str) {
        VoucherGroup group = new VoucherGroup();
        ArrayList<Vouchersub> list = new ArrayList<Vouchersub>();
        JSONObject root = null;
        try {
            root = new JSONObject(str);

            boolean success = JsonUtils.getBoolean(root, "success");
            if (success) {
                JSONObject dataObject = JsonUtils.getJsonObject(root, "data");

                int count = JsonUtils.getInt(dataObject, "count");

                // Count is set before the loop. With items [ {...}, 7 ], getJSONObject(1) throws,
                // and the group keeps count but no vouchers.
                group.setCount(count);

                JSONArray jsonArray = JsonUtils.getJsonArray(dataObject, "items");

                int size = jsonArray.length();

                for (int i = 0; i < size; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Vouchersub vouchersub = parseItem(jsonObject);
                    list.add(vouchersub);
                }

                group.setVouchers(list);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return group;
    }

    /**
     * Declared to throw JSONException, so one bad voucher abandons the whole list through parse's
     * catch.
     */
    private static Vouchersub parseItem(JSONObject jsonObject) throws JSONException {
        Vouchersub vouchersub = new Vouchersub();
        vouchersub.setId(JsonUtils.getInt(jsonObject, "id"));
        vouchersub.setName(JsonUtils.getString(jsonObject, "name"));
        vouchersub.setThumbnail(JsonUtils.getString(jsonObject, "thumbnail"));
        vouchersub.setTotal(JsonUtils.getInt(jsonObject, "total"));
        vouchersub.setAddress(JsonUtils.getString(jsonObject, "address"));
        vouchersub.setStartTime(JsonUtils.getLong(jsonObject, "startTime"));
        vouchersub.setEndTime(JsonUtils.getLong(jsonObject, "endTime"));
        vouchersub.setCreateTime(JsonUtils.getLong(jsonObject, "createTime"));
        vouchersub.setSummary(JsonUtils.getString(jsonObject, "summary"));
        return vouchersub;
    }
}
