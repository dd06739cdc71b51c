package com.norbevik;

import com.bean.CommentList;
import com.bean.ListResult;
import com.bean.RangeInfo;
import com.bean.SectionInfo;
import com.comm.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProvinceListParser {
    /**
     * Parses a three-level tree: provinces hold cities, and cities hold merchants. No
     * JSONException is caught at any level, so one malformed entry fails the whole result.
     */
    public static ListResult parse(String str) throws JSONException {
        ListResult result = new ListResult();
        JSONObject root = new JSONObject(str);
        result.success = JsonUtils.getBoolean(root, "success");
        result.results = parseProvinces(JsonUtils.getJsonArray(root, "data"));
        return result;
    }

    /**
     * Provinces keep the order of the server array. An empty array gives an empty list.
     */
    public static ArrayList<CommentList> parseProvinces(JSONArray array) throws JSONException {
        ArrayList<CommentList> groups = new ArrayList<CommentList>();
        final int count = array.length();
        for (int i = 0; i < count; i++) {

            JSONObject province = array.getJSONObject(i);

            CommentList group = new CommentList();
            group.commentCount = JsonUtils.getInt(province, "provinceId");
            group.cursor = JsonUtils.getString(province, "provinceName");
            // A province's city list is fully built before the province is added.
            group.comments = parseCities(JsonUtils.getJsonArray(province, "cities"));

            groups.add(group);

        }
        return groups;
    }

    public static ArrayList<SectionInfo> parseCities(JSONArray array) throws JSONException {
        ArrayList<SectionInfo> sections = new ArrayList<SectionInfo>();
        final int count = array.length();
        for (int i = 0; i < count; i++) {

            JSONObject city = array.getJSONObject(i);

            SectionInfo section = new SectionInfo();
            section.sectionId = JsonUtils.getInt(city, "cityId");
            section.sectionTitle = JsonUtils.getString(city, "cityName");
            section.provinceName = JsonUtils.getString(city, "provinceName");

            section.sectionItems = parseMerchants(JsonUtils.getJsonArray(city, "merchants"));

            sections.add(section);

        }
        return sections;
    }

    /**
     * Every merchant object is read through parseDistrict, so both share one field set.
     */
    public static ArrayList<RangeInfo> parseMerchants(JSONArray array) throws JSONException {
        ArrayList<RangeInfo> merchants = new ArrayList<RangeInfo>();
        final int count = array.length();
        for (int i = 0; i < count; i++) {
            JSONObject merchant = array.getJSONObject(i);
            RangeInfo item = parseDistrict(merchant);
            merchants.add(item);
        }
        return merchants;
    }

    /**
     * Takes a single object, not an array, so it can also read a standalone district.
     */
    public static RangeInfo parseDistrict(JSONObject district) {
        RangeInfo item = new RangeInfo();
        item.minValue = JsonUtils.getInt(district, "id");
        item.label = JsonUtils.getString(district, "districtCode");
        item.maxValue = JsonUtils.getInt(district, "districtId");
        item.unit = JsonUtils.getString(district, "districtName");
        return item;
    }

}
