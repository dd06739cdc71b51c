/*
 * Serves PageActivity's prebuilt page views to a ViewPager. Each page's key is the view itself,
 * added to the container on instantiate and removed on destroy.
 */
package com.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class PageAdapter extends PagerAdapter {
    final PageActivity activity;

    PageAdapter(PageActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        view.addView(activity.pages.get(position)); // 这个方法用来实例化页卡
        return activity.pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        view.removeView(activity.pages.get(position));// 删除页卡
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {

        // Identity comparison works because instantiateItem returns the page view itself as the
        // key object.
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        return activity.pages.size(); // 返回页卡的数量
    }

}
