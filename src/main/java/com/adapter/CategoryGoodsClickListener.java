package com.adapter;

import android.content.Intent;
import android.view.View;

import com.bean.GoodsCategory;
import com.view.GoodsSearchActivity;

/**
 * Opens GoodsSearchActivity for one cell of a classification row. The category id is sent as
 * "categoryId" and its name as "title".
 */
class CategoryGoodsClickListener implements View.OnClickListener {
    final ClassificationAdapter adapter;
    final GoodsCategory category;

    CategoryGoodsClickListener(ClassificationAdapter adapter, GoodsCategory category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.context, GoodsSearchActivity.class);
        // The "" + concatenation turns the id into a String extra, so it reads back as a String.
        intent.putExtra("categoryId", "" + category.getId());
        intent.putExtra("title", category.getName());
        adapter.context.startActivity(intent);
    }

}
