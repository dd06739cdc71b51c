package com.norbevik;

import com.bean.SessionState;
import com.comm.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginParser {
    /**
     * Updates the object from SessionState.getInstance() rather than a new one. On failure only
     * the logged-in flag and the data text change, and other fields keep their earlier values.
     */
    public static SessionState parse(String str) {
        JSONObject root;
        SessionState session = SessionState.getInstance();
        try {
            root = new JSONObject(str);

            boolean success = JsonUtils.getBoolean(root, "success");
            session.setLoggedIn(success);

            if (success) {
                JSONObject data = JsonUtils.getJsonObject(root, "data");

                session.setSelectedIndex(JsonUtils.getInt(data, "id"));
                session.setUserName(JsonUtils.getString(data, "token"));
                session.setEmail(JsonUtils.getString(data, "userName"));
                session.setPhone(JsonUtils.getString(data, "nickName"));
                session.setNotifyEnabled(JsonUtils.getBoolean(data, "isActive"));
                session.setDarkMode(JsonUtils.getBoolean(data, "isLocked"));
                // lastLoginTime is read as an int and then widened to long.
                session.setLastLogin((long) JsonUtils.getInt(data, "lastLoginTime"));
                session.setAvatarUrl(JsonUtils.getString(data, "lastLoginIp"));
                session.setRetryCount(JsonUtils.getInt(data, "credit"));

            } else {
                // On failure data holds the server's text, stored through setToken.
                session.setToken(JsonUtils.getString(root, "data"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return session;
    }
}
