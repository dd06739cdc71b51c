/*
 * Fills one GoodsDetail from the product detail reply. It sets the scalar fields first, then the
 * images list, then the specs, and each spec carries its own entries read from a nested array.
 * When success is false only the message is filled.
 */
package com.norbevik;

import com.bean.GoodsEntries;
import com.bean.GoodsImages;
import com.bean.GoodsSpecs;
import com.bean.GoodsDetail;
import com.comm.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDetailParser {
    /**
     * 商品详情。success 总是记录；失败时 data 为提示文字。totalPrice 初始为 price。
     */
    public static GoodsDetail parse(String str) {
        GoodsDetail goods = new GoodsDetail();
        try {
            JSONObject root = new JSONObject(str);
            boolean success = JsonUtils.getBoolean(root, "success");
            goods.setSuccess(success);
            if (success) {
                JSONObject dataObject = JsonUtils.getJsonObject(root, "data");
                goods.setId(JsonUtils.getInt(dataObject, "id"));
                // The JSON keys name and summary are stored as title and description.
                goods.setTitle(JsonUtils.getString(dataObject, "name"));
                goods.setDescription(JsonUtils.getString(dataObject, "summary"));
                goods.setPrice(JsonUtils.getFloat(dataObject, "price"));
                // Example: a product priced 12.5 starts with totalPrice 12.5. Nothing here scales
                // it by quantity.
                goods.setTotalPrice(goods.getPrice());
                goods.setDiscount(JsonUtils.getInt(dataObject, "discount"));

                ArrayList<GoodsImages> images = new ArrayList<GoodsImages>();
                JSONArray jsonArray = JsonUtils.getJsonArray(dataObject, "images");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    GoodsImages goodsImages = new GoodsImages();
                    goodsImages.setId(JsonUtils.getInt(object, "id"));
                    goodsImages.setCommodityId(JsonUtils.getInt(object, "commodityId"));
                    goodsImages.setImage(JsonUtils.getString(object, "image"));
                    images.add(goodsImages);
                }
                // images and specs are attached only after their loops finish. A JSONException
                // inside either loop leaves that list and any later one unset, while the scalar
                // fields stay filled.
                goods.setImages(images);

                ArrayList<GoodsSpecs> specs = new ArrayList<GoodsSpecs>();
                JSONArray specArray = JsonUtils.getJsonArray(dataObject, "specs");
                for (int i = 0; i < specArray.length(); i++) {
                    JSONObject object = specArray.getJSONObject(i);
                    GoodsSpecs goodsSpecs = new GoodsSpecs();
                    goodsSpecs.setName(JsonUtils.getString(object, "name"));
                    JSONArray entryArray = JsonUtils.getJsonArray(object, "entries");
                    for (int j = 0; j < entryArray.length(); j++) {
                        JSONObject entryObject = entryArray.getJSONObject(j);
                        GoodsEntries entries = new GoodsEntries();
                        entries.setId(JsonUtils.getInt(entryObject, "id"));
                        entries.setEntryName(JsonUtils.getString(entryObject, "name"));
                        // Entries are appended to the list that GoodsSpecs returns, in the order
                        // of the nested entries array.
                        goodsSpecs.getArrayList().add(entries);
                    }
                    specs.add(goodsSpecs);
                }
                goods.setSpecs(specs);
            } else {
                goods.setMessage(JsonUtils.getString(root, "data"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return goods;
    }
}
