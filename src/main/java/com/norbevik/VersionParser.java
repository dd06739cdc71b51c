package com.norbevik;

import com.bean.NoticeInfo;
import com.comm.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionParser {
    public static NoticeInfo parse(String str) {
        JSONObject root = null;
        NoticeInfo vi = new NoticeInfo();
        try {
            root = new JSONObject(str);
            JSONObject data = JsonUtils.getJsonObject(root, "data");
            boolean success = JsonUtils.getBoolean(root, "success");

            // The success flag is stored through setRead. The other fields are set only on
            // success.
            vi.setRead(success);
            if (success) {
                vi.setTitle(JsonUtils.getString(data, "version"));
                // The long from JsonUtils is boxed with Long.valueOf before it is passed to
                // setExpireTime.
                vi.setExpireTime(Long.valueOf(JsonUtils.getLong(data, "createTime")));
                vi.setLink(JsonUtils.getString(data, "comment"));
                vi.setMessage(JsonUtils.getString(data, "link"));

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return vi;
    }
}
