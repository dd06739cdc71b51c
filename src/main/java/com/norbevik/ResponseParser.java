/*
 * Turns a voucher detail response into a ResultWrapper. The success flag is read from the root
 * object. Only when it is true is the "data" object converted into a VoucherData payload. Text
 * that is not JSON makes the JSONObject constructor throw JSONException to the caller.
 */
package com.norbevik;

import com.bean.ResultWrapper;
import com.bean.VoucherData;
import com.comm.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {

    public static ResultWrapper parseResponse(String responseString) throws JSONException {
        ResultWrapper wrapper = new ResultWrapper();
        JSONObject resRoot = new JSONObject(responseString);
        wrapper.success = JsonUtils.getBoolean(resRoot, "success");
        // On failure the payload keeps its default value, so callers must check success before
        // reading it.
        if (wrapper.success) {
            JSONObject subNode = JsonUtils.getJsonObject(resRoot, "data");
            wrapper.payload = parseVoucher(subNode);
        }

        return wrapper;
    }

    /**
     * Several JSON keys feed fields of other names: link goes to contentUrl, name to title,
     * thumbnail to image and total to remaining. The three time fields are read as longs.
     */
    public static VoucherData parseVoucher(JSONObject subNode) {
        VoucherData result = new VoucherData();
        result.sum=JsonUtils.getInt(subNode,"sum");
        result.id=JsonUtils.getInt(subNode,"id");
        result.contentUrl=JsonUtils.getString(subNode,"link");
        result.merchantId=JsonUtils.getInt(subNode,"merchantId");
        result.title=JsonUtils.getString(subNode,"name");
        result.password=JsonUtils.getString(subNode,"password");
        result.image=JsonUtils.getString(subNode,"thumbnail");
        result.remaining=JsonUtils.getInt(subNode,"total");
        result.address=JsonUtils.getString(subNode,"address");
        result.startTime=JsonUtils.getLong(subNode,"startTime");
        result.endTime=JsonUtils.getLong(subNode,"endTime");
        result.createTime=JsonUtils.getLong(subNode,"createTime");
        result.summary=JsonUtils.getString(subNode,"summary");
        result.content=JsonUtils.getString(subNode,"content");
        return result;
    }
}
