/*
 * Parses a paged product search into ShelfItems. The "data" object is fetched before the success
 * flag is checked, but its count and items are read only on success. Each item becomes a
 * ProductInfo through parseItem, and the list is attached with setShelfItems after the loop. A
 * JSONException is printed and the partly filled ShelfItems is returned.
 */
package com.norbevik;

import com.bean.ProductInfo;
import com.bean.ShelfItems;
import com.comm.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchGoodsParser {
    public static ShelfItems parse(String str) {
        ShelfItems shelfItems = new ShelfItems();
        ArrayList<ProductInfo> shelfItemList = new ArrayList<ProductInfo>();
        JSONObject root = null;
        try {
            root = new JSONObject(str);

            JSONObject dataObject = JsonUtils.getJsonObject(root, "data");
            boolean success = JsonUtils.getBoolean(root, "success");
            if (success) {

                int count = JsonUtils.getInt(dataObject, "count");

                // Count is stored before the items. With items [ {...}, 3 ], getJSONObject(1)
                // throws, so count is set but setShelfItems is never reached.
                shelfItems.setCount(count);

                JSONArray jsonArray = JsonUtils.getJsonArray(dataObject, "items");

                int size = jsonArray.length();

                for (int i = 0; i < size; i++) {
                    JSONObject jsonObject0 = jsonArray.getJSONObject(i);
                    ProductInfo productInfo = parseItem(jsonObject0);
                    shelfItemList.add(productInfo);
                }

                shelfItems.setShelfItems(shelfItemList);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return shelfItems;
    }

    private static ProductInfo parseItem(JSONObject jsonObject) throws JSONException {
        ProductInfo productInfo = new ProductInfo();
        productInfo.setThumbnail(JsonUtils.getString(jsonObject, "thumbnail"));
        productInfo.setDiscount(JsonUtils.getInt(jsonObject, "discount"));
        productInfo.setId(JsonUtils.getInt(jsonObject, "id"));
        productInfo.setCreateTime(JsonUtils.getInt(jsonObject, "categoryId"));
        productInfo.setName(JsonUtils.getString(jsonObject, "name"));
        // price is read as a double, unlike the float prices in the order parsers.
        productInfo.setPrice(JsonUtils.getDouble(jsonObject, "price"));
        productInfo.setCreateTime(JsonUtils.getInt(jsonObject, "createTime"));
        productInfo.setSummary(JsonUtils.getString(jsonObject, "summary"));
        return productInfo;
    }
}
