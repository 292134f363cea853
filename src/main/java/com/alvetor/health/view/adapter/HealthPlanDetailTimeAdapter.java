/*
 * Read-only form of the reminder time list. Each row shows its time string and a switch image in
 * the non-tappable style, with no click listeners.
 */
package com.alvetor.health.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.HealthTime;

public class HealthPlanDetailTimeAdapter extends BaseQuickAdapter<HealthTime,BaseViewHolder> {
    public HealthPlanDetailTimeAdapter() {
        super(R.layout.item_health_plan_detail_time);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthTime item) {
        TextView selectTimeTV = helper.getView(R.id.selectTimeTV);
        ImageView openIV = helper.getView(R.id.openIV);
        if (item!=null){
            if (item.getRemindTimeStr()!=null){
                selectTimeTV.setText(item.getRemindTimeStr());
            }
            // As in the editable list, only a flag of 1 shows the on image; null or any other
            // value shows the off image.
            if (item.getRemindInd()!=null&&item.getRemindInd()==1){
                openIV.setImageResource(R.drawable.switch_on_uncan);
            }else {
                openIV.setImageResource(R.drawable.swith_off_uncan);
            }
        }
    }
}
