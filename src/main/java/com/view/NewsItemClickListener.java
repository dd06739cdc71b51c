/*
 * Opens NewsDetailsActivity for a tapped news row and passes the article's title, link and
 * thumbnail as extras.
 */
package com.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bean.Articlesub;

class NewsItemClickListener implements AdapterView.OnItemClickListener {
    final NewsActivity activity;

    NewsItemClickListener(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        System.out.println("test onListItemClickListener");
        // The item comes from the parent's adapter, so the position is resolved the way the list
        // shows it, header rows included. A null item starts nothing.
        Articlesub sub = (Articlesub) parent.getItemAtPosition(position);
        if (sub != null) {
            Intent intent = new Intent();
            intent.setClass(activity.context, NewsDetailsActivity.class);
            intent.putExtra("title", sub.getTitle());
            intent.putExtra("link", sub.getLink());
            intent.putExtra("thumbnail", sub.getThumbnail());
            activity.startActivity(intent);
        }
    }

}
