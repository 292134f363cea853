/*
 * Renders Category items as a selectable list. Each row shows the category label in typeTV. The
 * category's checked flag switches between a blue-bordered highlight with color_background text
 * and a white background with color_dark text.
 */
package com.alvetor.health.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.Category;

/**
 *
 * 视频左侧adapter
 *
 */
public class HealthVideoLeftAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

    public HealthVideoLeftAdapter() {
        super(R.layout.item_health_video_left_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, Category item) {
        TextView typeTV = helper.getView(R.id.typeTV);
        if (item != null) {
            typeTV.setText(item.getLabel() );
            // The selection state is stored on the Category object, so moving the highlight means
            // changing isChecked on the items and rebinding their rows.
            if(item.isChecked()){
                typeTV.setBackgroundResource(R.drawable.corner_bg_blue_side_light);
                typeTV.setTextColor(mContext.getResources().getColor(R.color.color_background));
            }else{
                typeTV.setBackgroundResource(R.drawable.corner_bg_white);
                typeTV.setTextColor(mContext.getResources().getColor(R.color.color_dark));
            }
        }
    }

}
