package com.norbevik;

import com.bean.DeviceRecord;
import com.comm.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryParser {
    /**
     * 新闻分类：data 为数组。batteryLevel 保持 0，与三个固定入口区分。失败时返回已读到的部分。
     */
    public static ArrayList<DeviceRecord> parse(String str) {
        ArrayList<DeviceRecord> list = new ArrayList<DeviceRecord>();
        try {
            JSONObject root = new JSONObject(str);
            if (JsonUtils.getBoolean(root, "success")) {
                JSONArray jsonArray = JsonUtils.getJsonArray(root, "data");
                int size = jsonArray.length();
                for (int i = 0; i < size; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    DeviceRecord record = new DeviceRecord();
                    record.setDeviceId(JsonUtils.getInt(jsonObject, "id"));
                    record.setDeviceOs(JsonUtils.getString(jsonObject, "name"));
                    record.setDeviceModel(JsonUtils.getString(jsonObject, "thumbnail"));
                    list.add(record);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
