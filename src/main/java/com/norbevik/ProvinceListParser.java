/*
 * Parses a nested location tree into a ListResult in which provinces hold cities and cities hold
 * merchant entries built from district fields. parse reads the success flag and passes the "data"
 * array to parseProvinces, which calls parseCities for each province's "cities" array, which in
 * turn calls parseMerchants for each city's "merchants" array. Each level builds a new list in
 * array order. None of these methods catches JSONException; it reaches the caller of parse, so a
 * single bad element discards the whole result.
 */
package com.norbevik;

import com.bean.Province;
import com.bean.ListResult;
import com.bean.Merchant;
import com.bean.City;
import com.comm.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProvinceListParser {
    public static ListResult parse(String str) throws JSONException {
        ListResult result = new ListResult();
        JSONObject root = new JSONObject(str);
        result.success = JsonUtils.getBoolean(root, "success");
        // The provinces are parsed whether or not success is true.
        result.provinces = parseProvinces(JsonUtils.getJsonArray(root, "data"));
        return result;
    }

    public static ArrayList<Province> parseProvinces(JSONArray array) throws JSONException {
        ArrayList<Province> groups = new ArrayList<Province>();
        final int count = array.length();
        for (int i = 0; i < count; i++) {

            JSONObject province = array.getJSONObject(i);

            Province group = new Province();
            group.provinceId = JsonUtils.getInt(province, "provinceId");
            group.provinceName = JsonUtils.getString(province, "provinceName");
            group.cities = parseCities(JsonUtils.getJsonArray(province, "cities"));

            groups.add(group);

        }
        return groups;
    }

    public static ArrayList<City> parseCities(JSONArray array) throws JSONException {
        ArrayList<City> sections = new ArrayList<City>();
        final int count = array.length();
        for (int i = 0; i < count; i++) {

            JSONObject city = array.getJSONObject(i);

            City section = new City();
            section.cityId = JsonUtils.getInt(city, "cityId");
            section.cityName = JsonUtils.getString(city, "cityName");
            section.provinceName = JsonUtils.getString(city, "provinceName");

            section.merchants = parseMerchants(JsonUtils.getJsonArray(city, "merchants"));

            sections.add(section);

        }
        return sections;
    }

    public static ArrayList<Merchant> parseMerchants(JSONArray array) throws JSONException {
        ArrayList<Merchant> merchants = new ArrayList<Merchant>();
        final int count = array.length();
        for (int i = 0; i < count; i++) {
            JSONObject merchant = array.getJSONObject(i);
            Merchant item = parseDistrict(merchant);
            merchants.add(item);
        }
        return merchants;
    }

    /**
     * Reads one merchant element's id and its district id, code and name. Being public, it can
     * also be called directly for a single element.
     */
    public static Merchant parseDistrict(JSONObject district) {
        Merchant item = new Merchant();
        item.id = JsonUtils.getInt(district, "id");
        item.districtCode = JsonUtils.getString(district, "districtCode");
        item.districtId = JsonUtils.getInt(district, "districtId");
        item.districtName = JsonUtils.getString(district, "districtName");
        return item;
    }

}
