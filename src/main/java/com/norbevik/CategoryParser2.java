package com.norbevik;

import com.bean.AccountSetting;
import com.comm.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryParser2 {
    /**
     * 商品分类：data 为数组，头条分类应排在前面。失败时返回已读到的部分。
     */
    public static ArrayList<AccountSetting> parse(String str) {
        ArrayList<AccountSetting> list = new ArrayList<AccountSetting>();
        try {
            JSONObject root = new JSONObject(str);
            if (JsonUtils.getBoolean(root, "success")) {
                JSONArray jsonArray = JsonUtils.getJsonArray(root, "data");
                int size = jsonArray.length();
                for (int i = 0; i < size; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    AccountSetting category = new AccountSetting();
                    category.setAccountId(JsonUtils.getInt(jsonObject, "id"));
                    category.setRegion(JsonUtils.getString(jsonObject, "name"));
                    category.setNickname(JsonUtils.getString(jsonObject, "thumbnail"));
                    category.setEnabled(JsonUtils.getBoolean(jsonObject, "isHeadline"));
                    list.add(category);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
