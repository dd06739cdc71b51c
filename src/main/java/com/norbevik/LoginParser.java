/*
 * Parses a login response into the SessionState returned by SessionState.getInstance, writing
 * fields into that instance rather than a new object and then returning it. The success flag sets
 * the logged-in state. On true the user fields are copied from the "data" object, and on false the
 * "data" string becomes the message. Fields that the taken path does not write keep whatever the
 * instance already held.
 */
package com.norbevik;

import com.bean.SessionState;
import com.comm.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginParser {
    public static SessionState parse(String str) {
        JSONObject root;
        // Because this same instance is returned, a JSONException thrown before setLoggedIn leaves
        // its earlier logged-in state untouched.
        SessionState session = SessionState.getInstance();
        try {
            root = new JSONObject(str);

            boolean success = JsonUtils.getBoolean(root, "success");
            session.setLoggedIn(success);

            if (success) {
                JSONObject data = JsonUtils.getJsonObject(root, "data");

                session.setUserId(JsonUtils.getInt(data, "id"));
                session.setToken(JsonUtils.getString(data, "token"));
                session.setUserName(JsonUtils.getString(data, "userName"));
                session.setNickName(JsonUtils.getString(data, "nickName"));
                session.setActive(JsonUtils.getBoolean(data, "isActive"));
                session.setLocked(JsonUtils.getBoolean(data, "isLocked"));
                session.setLastLogin((long) JsonUtils.getInt(data, "lastLoginTime"));
                session.setLastLoginIp(JsonUtils.getString(data, "lastLoginIp"));
                session.setCredit(JsonUtils.getInt(data, "credit"));

            } else {
                // On failure data holds the server's text, stored through setMessage.
                session.setMessage(JsonUtils.getString(root, "data"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return session;
    }
}
