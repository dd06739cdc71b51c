/*
 * Renders a list where each row holds up to three category cells, each with a thumbnail, a name
 * and a click target that opens a goods search for that category. getView reads the row's element
 * list once, then fills cells lin_4, lin_5 and lin_6 from elements 0, 1 and 2 by the same steps.
 * Thumbnails go through ImageLoaderHelper. The URL last requested for an ImageView is kept in its
 * tag, so a rebind with the same URL skips the load. The context field is package-visible because
 * the click listener starts its activity from it.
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

import com.bean.GoodsCategory;
import com.bean.ListHolder;
import com.comm.ImageLoaderHelper;
import com.milatec.hequ.ui.R;

import java.util.ArrayList;

/**
 * Each list item is a ListHolder that packs up to three GoodsCategory cells side by side. Cells
 * past the element count are set INVISIBLE rather than GONE, so they keep their space and the row
 * does not shift.
 */
public class ClassificationAdapter extends ArrayAdapter {
    /**
     * Read by CategoryGoodsClickListener to start the search activity, so it must stay accessible
     * within the package.
     */
    Context context;

    @SuppressWarnings("unchecked")
    public ClassificationAdapter(Context context, int textViewResourceId, ArrayList objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Recycled rows arrive with the previous row's images, tags, titles and listeners still
        // set.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.classification_item, null);
        }

        ListHolder listHolder = (ListHolder) getItem(position);
        ArrayList elements = listHolder.getElements();
        // The count decides each cell: for example, two elements fill the first two cells and
        // leave the third INVISIBLE.
        int eleSize = elements.size();
        // item第一个单元
        LinearLayout classifition_lin4 = (LinearLayout) convertView.findViewById(R.id.lin_4);
        if (eleSize >= 1) {
            //有数据
            GoodsCategory classificationElement = (GoodsCategory) elements.get(0);
            if (null != classificationElement) {
                // image
                ImageView classifition_img_4 = (ImageView) convertView.findViewById(R.id.classifition_img_4);
                // The value from getThumbnail is used as the image URL.
                String imgUrl = classificationElement.getThumbnail();
                // The tag holds the URL last handed to the loader for this ImageView; a null tag
                // means the view has never been loaded, so the load runs.
                String imgUrlSaved = (String) classifition_img_4.getTag();
                if (null == imgUrlSaved || !imgUrlSaved.equals(imgUrl)) {
                    ImageLoaderHelper.getInstance(context).display(classifition_img_4, imgUrl);
                    // Storing the URL after starting the load lets the next bind of the same
                    // thumbnail skip a second request.
                    classifition_img_4.setTag(imgUrl);
                }

                // 标题
                TextView classifition_title_4 = (TextView) convertView
                        .findViewById(R.id.classifition_title_4);
                // The category name is used as the cell title.
                classifition_title_4.setText(classificationElement.getName());

                // Visibility is set back to VISIBLE because a recycled row may have hidden this
                // cell for a shorter element list.
                classifition_lin4.setVisibility(View.VISIBLE);

                // A new listener is attached on each bind and replaces the old one, so a click
                // carries this row's category.
                classifition_lin4.setOnClickListener(new CategoryGoodsClickListener(this, classificationElement));
            }
        } else {
            classifition_lin4.setVisibility(View.INVISIBLE);
        }

        // item第二个单元
        LinearLayout classifition_lin5 = (LinearLayout) convertView.findViewById(R.id.lin_5);
        if (eleSize >= 2) {
            //有数据
            GoodsCategory classificationElement5 = (GoodsCategory) elements.get(1);
            if (null != classificationElement5) {
                // image
                ImageView classifition_img_5 = (ImageView) convertView.findViewById(R.id.classifition_img_5);
                String imgUrl = classificationElement5.getThumbnail();
                String imgUrlSaved = (String) classifition_img_5.getTag();
                if (null == imgUrlSaved || !imgUrlSaved.equals(imgUrl)) {
                    ImageLoaderHelper.getInstance(context).display(classifition_img_5, imgUrl);
                    classifition_img_5.setTag(imgUrl);
                }

                // 标题
                TextView classifition_title_5 = (TextView) convertView
                        .findViewById(R.id.classifition_title_5);
                classifition_title_5.setText(classificationElement5.getName());

                classifition_lin5.setVisibility(View.VISIBLE);

                classifition_lin5.setOnClickListener(new CategoryGoodsClickListener(this, classificationElement5));
            }
        } else {
            classifition_lin5.setVisibility(View.INVISIBLE);
        }

        // item第三个单元
        LinearLayout classifition_lin6 = (LinearLayout) convertView.findViewById(R.id.lin_6);
        if (eleSize >= 3) {
            //有数据
            GoodsCategory classificationElement6 = (GoodsCategory) elements.get(2);
            if (null != classificationElement6) {
                // image
                ImageView classifition_img_6 = (ImageView) convertView.findViewById(R.id.classifition_img_6);
                String imgUrl = classificationElement6.getThumbnail();
                String imgUrlSaved = (String) classifition_img_6.getTag();
                if (null == imgUrlSaved || !imgUrlSaved.equals(imgUrl)) {
                    ImageLoaderHelper.getInstance(context).display(classifition_img_6, imgUrl);
                    classifition_img_6.setTag(imgUrl);
                }

                // 标题
                TextView classifition_title_6 = (TextView) convertView
                        .findViewById(R.id.classifition_title_6);
                String classificationTitle = classificationElement6.getName();
                // Unlike the first two cells, the third writes the title only for a non-null,
                // non-empty name.
                if (null != classificationTitle && classificationTitle.length() > 0) {
                    classifition_title_6.setText(classificationElement6.getName());
                }

                classifition_lin6.setVisibility(View.VISIBLE);

                classifition_lin6.setOnClickListener(new CategoryGoodsClickListener(this, classificationElement6));
            }
        } else {
            classifition_lin6.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

}
