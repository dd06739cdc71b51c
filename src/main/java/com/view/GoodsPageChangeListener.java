/*
 * Keeps the pager's dot indicators in step with the shown image. When a page is selected, its dot
 * gets the dark drawable and every other dot the white one.
 */
package com.view;

import android.support.v4.view.ViewPager;

import com.milatec.hequ.ui.R;

class GoodsPageChangeListener implements ViewPager.OnPageChangeListener {
    final GoodsDetailsActivity activity;

    GoodsPageChangeListener(GoodsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int page) {
        for (int i = 0; i < activity.dots.length; i++) {
            // dots[page] is set on each pass. With three dots and page 1, dot 1 ends dark while
            // dots 0 and 2 turn white.
            activity.dots[page].setBackgroundResource(R.drawable.dark_dot);
            if (page != i) {
                activity.dots[i].setBackgroundResource(R.drawable.white_dot);
            }
        }
    }
}
