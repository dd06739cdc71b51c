/*
 * Binds Messagessub items into message_item rows: an optional thumbnail, the summary, a right
 * arrow when the message has a link, and a relative time. The middle content block is hidden when
 * there is neither summary text nor a thumbnail URL. Binding the last row asks MessageActivity for
 * the next page, so the adapter must be created with that activity as its context.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bean.Messagessub;
import com.comm.CommonUtils;
import com.comm.ImageLoaderHelper;
import com.milatec.hequ.ui.R;
import com.view.MessageActivity;

import java.util.ArrayList;

public class MessageAdapter extends ArrayAdapter {
    private Context context;

    @SuppressWarnings("unchecked")
    public MessageAdapter(Context context, int textViewResourceId,
                          ArrayList objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.message_item, null);
        }

        Messagessub messages = (Messagessub) getItem(position);

        // 图标
        ImageView thumbnail = (ImageView) convertView
                .findViewById(R.id.listview_item_image);
        String thumbnailUrl = messages.getThumbnail();
        if (thumbnail != null) {
            // A null or empty URL hides the image instead of loading it; otherwise the tag check
            // avoids reloading a URL this view already shows.
            if (null != thumbnailUrl && thumbnailUrl.length() > 0) {
                String imgUrlSaved = (String) thumbnail.getTag();
                if (null == imgUrlSaved
                        || !imgUrlSaved.equals(thumbnailUrl)) {
                    ImageLoaderHelper.getInstance(context).display(thumbnail, thumbnailUrl);
                    thumbnail.setTag(thumbnailUrl);
                }
                thumbnail.setVisibility(View.VISIBLE);
            } else {
                thumbnail.setVisibility(View.GONE);
            }
        }

        // 摘要
        TextView content = (TextView) convertView
                .findViewById(R.id.listview_item_content);
        // Kept in a local because the content block's visibility below also reads it.
        String contentStr = messages.getSummary();
        if (content != null) {
            content.setText(contentStr);
        }

        ImageView img_right = (ImageView) convertView
                .findViewById(R.id.img_right);
        if (img_right != null) {
            String link = messages.getLink();
            // The arrow only marks that a link exists; no click handling is set here.
            if (null != link && link.length() > 0) {
                img_right.setVisibility(View.VISIBLE);
            } else {
                img_right.setVisibility(View.GONE);
            }
        }

        LinearLayout listview_item_content_lv = (LinearLayout) convertView
                .findViewById(R.id.listview_item_content_lv);
        if (listview_item_content_lv != null) {
            // For example, an empty summary with a thumbnail URL keeps the block visible, while an
            // empty summary and no URL collapses it.
            if (contentStr.length() > 0 || (null != thumbnailUrl && thumbnailUrl.length() > 0)) {
                listview_item_content_lv.setVisibility(View.VISIBLE);
            } else {
                listview_item_content_lv.setVisibility(View.GONE);
            }
        }

        // 时间
        TextView time = (TextView) convertView
                .findViewById(R.id.listview_item_time);
        if (time != null) {
            // The creation time is formatted by CommonUtils.timeAgo before display.
            time.setText(CommonUtils.timeAgo(messages.getCreateTime()));
        }

        if (position == getCount() - 1) {
            ((MessageActivity) context).getMoreData(position);
        }
        return convertView;
    }
}
