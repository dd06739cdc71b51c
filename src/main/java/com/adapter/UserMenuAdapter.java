/*
 * Builds the personal center menu from a list of MenuEntry objects with two row kinds. Ordinary
 * item rows have an icon, a title, optional detail text and an optional arrow with a badge number.
 * A button row is used for any entry whose menu id is 8. getItemViewType picks the kind, and
 * getView inflates the matching layout and keeps its child views in a holder stored as the view's
 * tag. Later calls read the holder back from recycled views. The button runs LogoutListener, which
 * uses this adapter's context.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bean.MenuEntry;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;

/**
 * 个人中心的菜单适配器
 */
public class UserMenuAdapter extends BaseAdapter {
    /**
     * Package visible so LogoutListener can start the login screen and clear preferences with it.
     */
    Context context;
    /**
     * Raw list; getEntry casts each element to MenuEntry, so any other type fails when drawn.
     */
    private ArrayList items;
    private LayoutInflater inflater;
    private final int TYPE_ITEM = 1;
    private final int TYPE_BUTTON = 2;

    @Override
    public Object getItem(int i) {
        return getEntry(i);
    }

    public UserMenuAdapter(Context context, ArrayList menuItems) {
        this.context = context;
        this.items = menuItems;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public MenuEntry getEntry(int i) {
        return (MenuEntry) items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public int getItemViewType(int i) {
        // An entry whose menu id equals 8 is drawn as the button row; all others are item rows.
        return getEntry(i).getMenuId() != 8 ? TYPE_ITEM : TYPE_BUTTON;
    }

    @Override
    public int getViewTypeCount() {
        // Returns 3 so that both type values, 1 and 2, stay below the count, as ListView expects
        // types from 0 to count minus 1; type 0 is never produced.
        return 3;
    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {

        // Only the holder for this row's type gets set; the other stays null and is not used
        // below.
        ItemHolder itemHolder = null;
        ButtonHolder buttonHolder = null;
        int type = getItemViewType(position);
        // A new view looks up its children once and saves them as the tag, so recycled views skip
        // those lookups.
        if (converView == null) {
            switch (type) {
                case TYPE_ITEM:
                    converView = inflater.inflate(
                            R.layout.user_item_1, null);
                    itemHolder = new ItemHolder();
                    itemHolder.icon = (ImageView) converView.findViewById(R.id
                            .user_item_img);
                    itemHolder.title = (TextView) converView.findViewById(R.id
                            .user_item_title);
                    itemHolder.content = (TextView) converView.findViewById(R
                            .id.user_item_content);
                    itemHolder.goLayout = (LinearLayout) converView
                            .findViewById(R.id.user_item_go);
                    itemHolder.numView = (TextView) converView.findViewById(R
                            .id.user_item_num);
                    converView.setTag(itemHolder);
                    break;
                case TYPE_BUTTON:
                    converView = inflater.inflate(
                            R.layout.user_item_2, null);
                    buttonHolder = new ButtonHolder();
                    buttonHolder.button = (Button) converView.findViewById(R.id
                            .user_btn);
                    converView.setTag(buttonHolder);
                    break;
            }
        } else {

            // ListView hands back only a view made for the same type, so the tag holds the holder
            // of that kind.
            switch (type) {
                case TYPE_ITEM:
                    itemHolder = (ItemHolder) converView.getTag();
                    break;
                case TYPE_BUTTON:
                    buttonHolder = (ButtonHolder) converView.getTag();
                    break;
            }
        }
        MenuEntry entry = getEntry(position);
        View targetView = null;
        switch (type) {
            case TYPE_ITEM:
                //图片
                targetView = itemHolder.icon;
                if (targetView != null) {
                    ((ImageView) targetView).setImageResource(entry
                            .getIconId());
                }
                //主标题
                targetView = itemHolder.title;
                if (targetView != null) {
                    ((TextView) targetView).setText(entry.getTitle());
                }
                //内容描述
                targetView = itemHolder.content;
                if (targetView != null) {
                    TextView contentView = (TextView) targetView;
                    String detail = entry.getDetail();
                    // An entry with an empty detail hides the line so its title stands alone;
                    // otherwise the text is set and the line shown again, since a recycled row may
                    // have hidden it.
                    if (contentView == null || detail.length() <= 0) {
                        contentView.setVisibility(View.GONE);
                    } else {
                        contentView.setText(entry.getDetail());
                        contentView.setVisibility(View.VISIBLE);
                    }
                }
                //流程
                targetView = itemHolder.goLayout;
                if (targetView != null) {
                    // Only entries with showArrow show the arrow area, and within it the number shows
                    // only when the badge count is above 0.
                    if (entry.getShowArrow()) {
                        // The arrow area is shown again here because a recycled row may have
                        // hidden it for an entry without an arrow.
                        targetView.setVisibility(View.VISIBLE);
                        //数字
                        targetView = itemHolder.numView;
                        if (targetView != null) {
                            TextView view = (TextView) targetView;
                            int badgeCount = entry.getBadgeCount();
                            if (badgeCount > 0) {
                                view.setText(badgeCount + "");
                                view.setVisibility(View.VISIBLE);
                            } else {
                                view.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        targetView.setVisibility(View.GONE);
                    }
                }
                break;
            case TYPE_BUTTON:
                targetView = buttonHolder.button;
                if (targetView != null) {
                    ((Button) targetView).setText(entry.getTitle());
                    // A new listener is attached on each draw; tapping it logs out whatever the
                    // entry's title says.
                    targetView.setOnClickListener(new LogoutListener(this));
                }
                break;
        }
        return converView;
    }

    /**
     * Keeps the item row's child views so later draws read them from the tag instead of searching
     * the layout.
     */
    class ItemHolder {
        ImageView icon;
        TextView title;
        TextView content;
        LinearLayout goLayout;
        TextView numView;
    }

    class ButtonHolder {
        Button button;
    }
}
