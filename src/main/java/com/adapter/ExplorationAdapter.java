/*
 * Feeds a list of ProductDetail items with two row layouts: an optional full-width image at the
 * top, and text rows with a label, title, thumbnail and summary. getItemViewType picks the layout.
 * getView inflates it once, keeps its views in a holder stored as the row's tag, then binds by
 * type. The top image row depends on the static ClassificationActivity.isHeadLine flag, which is
 * read on every call. Binding the last position asks the hosting ExplorationActivity for more
 * data, so the context must be that activity.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bean.ProductDetail;
import com.comm.ImageLoaderHelper;
import com.milatec.hequ.ui.R;
import com.view.ClassificationActivity;
import com.view.ExplorationActivity;

import java.util.ArrayList;

public class ExplorationAdapter extends BaseAdapter {
    /**
     * Type values given to the list; both must stay below getViewTypeCount.
     */
    private final int imageViewType = 1;                // 图片条目
    private final int textViewType = 2;                 // 文字
    private Context context = null;
    @SuppressWarnings("rawtypes")
    private ArrayList items = null;
    private LayoutInflater inflater;
    private WindowManager windowManager = null;
    /**
     * Fallback width, replaced in the constructor by the default display's width in pixels; it
     * sizes the square header image.
     */
    private int screenWidth = 720;

    @SuppressWarnings("rawtypes")
    public ExplorationAdapter(Context context, ArrayList items) {

        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        screenWidth = windowManager.getDefaultDisplay().getWidth();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int id) {
        // Every row reports id 0, so callers cannot tell rows apart by id.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With isHeadLine true, position 0 gets the image type and every other position the text
        // type; with it false, every row is text.
        int ret = -1;
        if (ClassificationActivity.isHeadLine && position == 0) {
            ret = imageViewType;
        } else {
            ret = textViewType;
        }
        return ret;
    }

    @Override
    public int getViewTypeCount() {
        // The list sizes its recycler from this count and requires each type to be below it; 3
        // covers the values 1 and 2.
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExplorationTextHolder textHolder = null;
        ExplorationImageHolder imageHolder = null;

        int viewType = getItemViewType(position);
        // The holder matching viewType is filled here and the other stays null, so the bind switch
        // below reads only the holder for the same type.
        if (convertView == null) {
            switch (viewType) {
                case imageViewType:                                        // 图片
                    imageHolder = new ExplorationImageHolder();
                    convertView = inflater.inflate(R.layout.exploration_listview_item_img, null);
                    imageHolder.image = (ImageView) convertView.findViewById(R.id.exploration_item_img);
                    convertView.setTag(imageHolder);
                    break;
                case textViewType:                                        // 文字
                    textHolder = new ExplorationTextHolder();
                    convertView = inflater.inflate(R.layout.exploration_item, null);
                    textHolder.label = (TextView) convertView.findViewById(R.id.listview_item_label);
                    textHolder.title = (TextView) convertView.findViewById(R.id.listview_item_title);
                    textHolder.image = (ImageView) convertView.findViewById(R.id.listview_item_image);
                    textHolder.content = (TextView) convertView.findViewById(R.id.listview_item_content);
                    convertView.setTag(textHolder);
                    break;
            }

        } else {
            switch (viewType) {
                case imageViewType:
                    // The list hands back only views of the same type, so the tag holds the
                    // matching holder class.
                    imageHolder = (ExplorationImageHolder) convertView.getTag();
                    break;
                case textViewType:
                    textHolder = (ExplorationTextHolder) convertView.getTag();
                    break;
            }
        }
        ProductDetail item = (ProductDetail) getItem(position);

        switch (viewType) {
            case imageViewType:
                // 图片
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                        screenWidth, screenWidth);
                // Width and height both equal screenWidth, so on a 720 pixel wide display the
                // header image is 720 by 720.
                imageHolder.image.setLayoutParams(linearParams);
                // The value from getThumbnail is used as the image URL. The tag skips reloading
                // when this view already shows that URL.
                String imgUrl = item.getThumbnail();
                String imgUrlSaved = (String) imageHolder.image.getTag();
                if (null == imgUrlSaved
                        || !imgUrlSaved.equals(imgUrl)) {

                    ImageLoaderHelper.getInstance(context).display(imageHolder.image, imgUrl);
                    imageHolder.image.setTag(imgUrl);
                }

                break;
            case textViewType:
                // label
                TextView listview_item_label = textHolder.label;
                if (listview_item_label != null) {
                    String label = item.getLabel();
                    // The label is hidden when it is empty or equals "无". Any other
                    // label is shown on its background.
                    if (label.length() > 0) {
                        if (label.equals("无")) {
                            listview_item_label.setVisibility(View.GONE);
                        } else {
                            listview_item_label.setText(label);
                            listview_item_label.setBackgroundResource(R.drawable.exploration_lable_bg);

                            listview_item_label.setVisibility(View.VISIBLE);
                        }
                    } else {
                        listview_item_label.setVisibility(View.GONE);
                    }
                }

                // 标题
                TextView titleView = textHolder.title;
                if (titleView != null) {
                    // The title comes from getName and the content text from getSummary.
                    titleView.setText(item.getName());
                }

                // 图标
                ImageView image = textHolder.image;
                if (image != null) {
                    String thumbUrl = item.getThumbnail();
                    // Same URL tag check as the header image, so rebinding a row with an unchanged
                    // thumbnail skips the loader.
                    String thumbUrlSaved = (String) image.getTag();
                    if (null == thumbUrlSaved
                            || !thumbUrlSaved.equals(thumbUrl)) {
                        ImageLoaderHelper.getInstance(context).display(image, thumbUrl);
                        image.setTag(thumbUrl);
                    }
                }

                // 内容
                TextView contentView = textHolder.content;
                if (contentView != null) {
                    contentView.setText(item.getSummary());
                }

                break;
        }

        // Reaching the last position triggers paging; getMoreData receives that position, for
        // example 19 in a 20-item list.
        if (position == getCount() - 1) {
            ((ExplorationActivity) context).getMoreData(position);
        }
        return convertView;
    }

    /**
     * Holds the four text-row views so recycled rows skip findViewById; a null field means the
     * layout lacks that view, and its bind step is skipped.
     */
    class ExplorationTextHolder {
        TextView label;
        TextView title;
        ImageView image;
        TextView content;
    }

    /**
     * Holds the single ImageView of the header row layout.
     */
    class ExplorationImageHolder {
        ImageView image;
    }
}
