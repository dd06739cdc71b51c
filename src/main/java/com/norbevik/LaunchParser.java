/*
 * Maps the launch reply's data object onto a Launch: ticket and cart counts, credit, the display
 * flag, image, link, name and timeout.
 */
package com.norbevik;

import com.bean.Launch;
import com.comm.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LaunchParser {
    /**
     * 启动数据。JSON 有误时异常交给调用者；success 为 false 时各字段保持默认。
     */
    public static Launch parse(String str) throws JSONException {
        Launch launch = new Launch();
        JSONObject root = new JSONObject(str);
        if (JsonUtils.getBoolean(root, "success")) {
            JSONObject data = JsonUtils.getJsonObject(root, "data");
            launch.setTicketCount(JsonUtils.getInt(data, "ticketCount"));
            launch.setCartCount(JsonUtils.getInt(data, "cartCount"));
            launch.setCredit(JsonUtils.getInt(data, "credit"));
            // The JSON key isDisplay is stored through setIsdisplay.
            launch.setIsdisplay(JsonUtils.getBoolean(data, "isDisplay"));
            launch.setImage(JsonUtils.getString(data, "image"));
            launch.setLink(JsonUtils.getString(data, "link"));
            launch.setName(JsonUtils.getString(data, "name"));
            launch.setTimeout(JsonUtils.getInt(data, "timeout"));
        }
        return launch;
    }
}
