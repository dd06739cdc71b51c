/*
 * Builds a ResponseEnvelope from a district-detail response. success comes from the top-level
 * flag, and when a "data" object is present its city, district and id fields are copied into a new
 * AddressInfo stored as envelope.district. A JSONException from bad input is not caught here but
 * is passed to the caller.
 */
package com.norbevik;

import com.bean.AddressInfo;
import com.bean.ResponseEnvelope;
import com.comm.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DistrictDetailParser {
    public static ResponseEnvelope parse(String str) throws JSONException {
        JSONObject root = new JSONObject(str);

        ResponseEnvelope envelope = new ResponseEnvelope();
        // success is recorded independently of data, so a false flag that comes with a data object
        // still fills district.
        envelope.success = JsonUtils.getBoolean(root, "success");
        JSONObject data = JsonUtils.getJsonObject(root, "data");
        // Without a data object, only the success flag is set and envelope.district keeps its default.
        if (data != null) {
            AddressInfo target = new AddressInfo();
            target.cityId = JsonUtils.getInt(data, "cityId");
            target.cityName = JsonUtils.getString(data, "cityName");
            target.districtId = JsonUtils.getInt(data, "districtId");
            target.districtName = JsonUtils.getString(data, "districtName");
            target.id = JsonUtils.getInt(data, "id");
            target.name = JsonUtils.getString(data, "name");

            envelope.district = target;
        }
        return envelope;
    }
}
