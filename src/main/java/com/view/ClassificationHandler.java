/*
 * Parses the category list reply and lays it out for the classification screen. If any category is
 * marked as a headline, the first three categories go to headList and the rest are grouped into
 * rows of up to three in categoryRows. Otherwise every category is grouped that way. The three
 * lists are cleared first, so each reply replaces the previous layout, and refreshHead is called
 * at the end to redraw.
 */
package com.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bean.GoodsCategory;
import com.bean.ListHolder;
import com.norbevik.GoodsCategoryParser;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;

/**
 * 解析分类数据：有头条时前三个分类放入头部，其余分类每三个一组
 */
class ClassificationHandler extends Handler {

    final ClassificationActivity activity;

    ClassificationHandler(ClassificationActivity classificationActivity) {
        this.activity = classificationActivity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Reset before the switch so another load can start after a failure or a success.
        activity.canLoad = true;
        switch (msg.what) {
            case 1:
                Toast.makeText(activity.context, activity.getString(R.string.networkfail), Toast.LENGTH_LONG).show();
                break;

            case 2:
                String result = (String) msg.obj;
                ArrayList<GoodsCategory> linList = null;
                System.out.println("test value=" + result);
                ListHolder holder = null;
                // All three lists are cleared before parsing, so an empty reply leaves the screen
                // with no head and no rows.
                activity.categoryRows.clear();
                activity.categories.clear();
                activity.headList.clear();
                activity.categories.addAll(GoodsCategoryParser.parse(result));
                final int size = activity.categories.size();
                // A single headline anywhere in the list turns on head mode, but the head still
                // takes positions 0 to 2 whether or not they are headlines themselves.
                for (int i = 0; i < size; i++) {
                    if (activity.categories.get(i).getHeadline()) {
                        // isHeadLine is only ever set to true here and is never cleared, so a
                        // later reply without headlines keeps the earlier value;
                        // ExplorationItemClickListener also reads it as a static field.
                        activity.isHeadLine = true;
                        break;
                    }
                }
                for (int i = 0; i < size; i++) {
                    GoodsCategory group = activity.categories.get(i);
                    if (activity.isHeadLine) {
                        // With eight categories and a headline: 0 to 2 go to the head, row 3,4,5
                        // is added at 5, 6 starts a row, and 7 joins it as the last item, giving
                        // rows [3,4,5] and [6,7].
                        if (i < 3) {
                            activity.headList.add(group);
                        } else {
                            // Rows are built by i % 3. With the head taking 0 to 2, rows start at
                            // indices 3, 6 and so on. A row is added to categoryRows only when its
                            // third item arrives.
                            if (i != size - 1) {
                                if (i % 3 == 0) {
                                    holder = new ListHolder();
                                    linList = new ArrayList<>();
                                    linList.add(group);
                                } else if (i % 3 == 1) {
                                    linList.add(group);
                                } else if (i % 3 == 2) {
                                    linList.add(group);
                                    holder.setElements(linList);
                                    activity.categoryRows.add(holder);
                                }
                            } else {
                                // The last item joins the open row when that row has fewer than
                                // three entries. Otherwise it starts a new single-item row, as
                                // with seven categories, where 6 follows the full row [3,4,5].
                                // linList is null when the last item is the first in its row, as
                                // with four categories in head mode.
                                if (linList != null && linList.size() < 3) {
                                    linList.add(group);
                                } else {
                                    holder = new ListHolder();
                                    linList = new ArrayList<>();
                                    linList.add(group);
                                }
                                // The last row is added here even when it holds only one or two
                                // items; if three or fewer categories arrive in head mode, no rows
                                // are made.
                                holder.setElements(linList);
                                activity.categoryRows.add(holder);
                            }
                        }
                    } else {
                        // Without headlines the same grouping starts at 0: five categories give
                        // [0,1,2] at index 2 and then [3,4] when 4, the last, joins the open row.
                        if (i != size - 1) {
                            if (i % 3 == 0) {
                                holder = new ListHolder();
                                linList = new ArrayList<>();
                                linList.add(group);
                            } else if (i % 3 == 1) {
                                linList.add(group);
                            } else if (i % 3 == 2) {
                                linList.add(group);
                                holder.setElements(linList);
                                activity.categoryRows.add(holder);
                            }
                        } else {
                            // If there is only one category, linList is still null here, so a new
                            // one-item row is made.
                            if (linList != null && linList.size() < 3) {
                                linList.add(group);
                            } else {
                                holder = new ListHolder();
                                linList = new ArrayList<>();
                                linList.add(group);
                            }
                            holder.setElements(linList);
                            activity.categoryRows.add(holder);
                        }
                    }
                }

                // The head is redrawn only after both lists are complete.
                activity.refreshHead();
                break;
        }
    }
}
