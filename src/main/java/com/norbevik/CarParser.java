/*
 * Turns a bus schedule JSON reply into a list of Car objects, one per element of the data array,
 * in array order.
 */
package com.norbevik;

import com.bean.Car;
import com.comm.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarParser {
    /**
     * 班车时刻：data 为数组，全部为字符串。失败时返回已读到的部分。
     */
    public static ArrayList<Car> parse(String str) {
        // The list is created before parsing, so callers always get a list and never null, and a
        // false success leaves it empty.
        ArrayList<Car> list = new ArrayList<Car>();
        try {
            JSONObject root = new JSONObject(str);
            if (JsonUtils.getBoolean(root, "success")) {
                JSONArray jsonArray = JsonUtils.getJsonArray(root, "data");
                int size = jsonArray.length();
                for (int i = 0; i < size; i++) {
                    // getJSONObject throws if an element is not an object, which ends the loop at
                    // that element.
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Car car = new Car();
                    car.setFrom(JsonUtils.getString(jsonObject, "from"));
                    car.setFromTime(JsonUtils.getString(jsonObject, "fromTime"));
                    car.setTo(JsonUtils.getString(jsonObject, "to"));
                    car.setToTime(JsonUtils.getString(jsonObject, "toTime"));
                    car.setPhone(JsonUtils.getString(jsonObject, "phone"));
                    list.add(car);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
