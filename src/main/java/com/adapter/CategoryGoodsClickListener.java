package com.adapter;

import android.content.Intent;
import android.view.View;

import com.bean.AccountSetting;
import com.view.GoodsSearchActivity;

/**
 * Opens GoodsSearchActivity for the first cell of a classification row. The account id is sent as
 * "categoryId" and the region as "title".
 */
class CategoryGoodsClickListener implements View.OnClickListener {
    final ClassificationAdapter adapter;
    final AccountSetting accountSetting;

    CategoryGoodsClickListener(ClassificationAdapter adapter, AccountSetting accountSetting) {
        this.adapter = adapter;
        this.accountSetting = accountSetting;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.context, GoodsSearchActivity.class);
        // The "" + concatenation turns the id into a String extra, so it reads back as a String.
        intent.putExtra("categoryId", "" + accountSetting.getAccountId());
        intent.putExtra("title", accountSetting.getRegion());
        adapter.context.startActivity(intent);
    }

}
