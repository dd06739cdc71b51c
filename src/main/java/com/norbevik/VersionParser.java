package com.norbevik;

import com.bean.VersionInfo;
import com.comm.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionParser {
    public static VersionInfo parse(String str) {
        JSONObject root = null;
        VersionInfo vi = new VersionInfo();
        try {
            root = new JSONObject(str);
            JSONObject data = JsonUtils.getJsonObject(root, "data");
            boolean success = JsonUtils.getBoolean(root, "success");

            // The success flag is stored through setSuccess. The other fields are set only on
            // success.
            vi.setSuccess(success);
            if (success) {
                vi.setVersion(JsonUtils.getString(data, "version"));
                // The long from JsonUtils is boxed with Long.valueOf before it is passed to
                // setCreateTime.
                vi.setCreateTime(Long.valueOf(JsonUtils.getLong(data, "createTime")));
                vi.setComment(JsonUtils.getString(data, "comment"));
                vi.setLink(JsonUtils.getString(data, "link"));

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return vi;
    }
}
