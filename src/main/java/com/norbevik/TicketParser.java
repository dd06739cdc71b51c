/*
 * Parses a single ticket response into a TicketInfo. When the top-level success flag is true, the
 * ticket, user, time, address and qrCode fields are copied from the "data" object; otherwise no
 * setter runs and every field keeps its default. The success flag itself is not stored, and a
 * JSONException is printed before the TicketInfo is returned.
 */
package com.norbevik;

import com.bean.TicketInfo;
import com.comm.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketParser {
    public static TicketInfo parse(String str) {
        JSONObject root= null;
        TicketInfo ti = new TicketInfo();
        try {
            root = new JSONObject(str);
            boolean success = JsonUtils.getBoolean(root, "success");
            
            if (success) {
                JSONObject data = JsonUtils.getJsonObject(root, "data");
                // The times are read as longs, while userId, ticketId and total are read as ints.
                ti.setStartTime(JsonUtils.getLong(data, "startTime"));
                ti.setEndTime(JsonUtils.getLong(data, "endTime"));
                ti.setThumbnail(JsonUtils.getString(data, "thumbnail"));
                ti.setAddress(JsonUtils.getString(data, "address"));
                ti.setSummary(JsonUtils.getString(data, "summary"));
                ti.setUserId(JsonUtils.getInt(data, "userId"));
                ti.setTicketId(JsonUtils.getInt(data, "ticketId"));
                ti.setTotal(JsonUtils.getInt(data, "total"));
                ti.setCreateTime(JsonUtils.getLong(data, "createTime"));
                ti.setQrCode( JsonUtils.getString(data, "qrCode"));
                
            }
            
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ti;
    }
}
