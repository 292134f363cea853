/*
 * Shows each plan's start and end time in a row and highlights checked rows. A checked row gets an
 * orange background with white text, and any other row gets a white background with a gray border
 * and dark text.
 */
package com.alvetor.health.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.UserDrugPlan;

public class HealthMedicineTimeListAdapter extends BaseQuickAdapter<UserDrugPlan,BaseViewHolder> {
    private HealthImageViewAdapter healthImageViewAdapter;

    public HealthMedicineTimeListAdapter() {
        super(R.layout.adapter_health_medicine_time_list_adapter);
    }

    @Override
    protected void convert(final BaseViewHolder helper, UserDrugPlan item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        LinearLayout timeLL = helper.getView(R.id.timeLL);

        if (item!=null){
            helper.setText(R.id.startTimeTV,item.getStartTime());
            helper.setText(R.id.endTimeTV,item.getEndTime());

            item.getUserDrugVOList();

            // Both branches set the background and all three text colors (start, end and middle
            // title). A recycled row therefore never keeps a previous row's highlight.
            if (item.isChecked()){
                timeLL.setBackground(mContext.getResources().getDrawable(R.drawable.corner_bg_orange));
                helper.setTextColor(R.id.startTimeTV,mContext.getResources().getColor(R.color.white));
                helper.setTextColor(R.id.endTimeTV,mContext.getResources().getColor(R.color.white));
                helper.setTextColor(R.id.mid_title,mContext.getResources().getColor(R.color.white));
            }else {
                timeLL.setBackground(mContext.getResources().getDrawable(R.drawable.corner_bg_white_side_gray));
                helper.setTextColor(R.id.startTimeTV,mContext.getResources().getColor(R.color.color_dark));
                helper.setTextColor(R.id.endTimeTV,mContext.getResources().getColor(R.color.color_dark));
                helper.setTextColor(R.id.mid_title,mContext.getResources().getColor(R.color.color_dark));
            }

        }

    }
}
