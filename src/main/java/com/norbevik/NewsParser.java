/*
 * Parses the news list reply into an ArticlePage. count goes to total. Each element of items
 * becomes an Articlesub with title, link, thumbnail, summary, category name and colour, and
 * publish time.
 */
package com.norbevik;

import com.bean.ArticlePage;
import com.bean.Articlesub;
import com.comm.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsParser {
    /**
     * 新闻列表：data{count, items}。列表在全部解析后才设置，失败时文章列表为 null。
     */
    public static ArticlePage parse(String str) {
        // The page itself is always returned and never null, even when success is false.
        ArticlePage page = new ArticlePage();
        ArrayList<Articlesub> list = new ArrayList<Articlesub>();
        try {
            JSONObject root = new JSONObject(str);
            if (JsonUtils.getBoolean(root, "success")) {
                JSONObject dataObject = JsonUtils.getJsonObject(root, "data");
                // The JSON key count is stored through setTotal. It is set before the loop, so it
                // stays set when reading the items fails.
                page.setTotal(JsonUtils.getInt(dataObject, "count"));
                JSONArray jsonArray = JsonUtils.getJsonArray(dataObject, "items");
                int size = jsonArray.length();
                for (int i = 0; i < size; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Articlesub item = new Articlesub();
                    item.setTitle(JsonUtils.getString(jsonObject, "title"));
                    item.setLink(JsonUtils.getString(jsonObject, "link"));
                    item.setThumbnail(JsonUtils.getString(jsonObject, "thumbnail"));
                    item.setSummary(JsonUtils.getString(jsonObject, "summary"));
                    item.setCategoryName(JsonUtils.getString(jsonObject, "categoryName"));
                    item.setCategoryColor(JsonUtils.getString(jsonObject, "categoryColor"));
                    // publishTime is read as a long, unlike the string fields around it.
                    item.setPublishTime(JsonUtils.getLong(jsonObject, "publishTime"));
                    list.add(item);
                }
                page.setArticles(list);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return page;
    }
}
