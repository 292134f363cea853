/*
 * Binds each UserReport into a row of item_health_report_adapter. The name goes into reportTV, and
 * a null name shows empty text. A result of 2 shows an orange abnormal badge, and any other result
 * shows a green normal badge. The checked flag picks a light gray or a white row background.
 */
package com.alvetor.health.view.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.UserReport;

/**
 *
 * 健康报告adapter
 *
 */
public class HealthReportAdapter extends BaseQuickAdapter<UserReport, BaseViewHolder> {

    public HealthReportAdapter() {
        super(R.layout.item_health_report_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserReport item) {
        LinearLayout itemLL = helper.getView(R.id.itemLL);
        TextView stateTV = helper.getView(R.id.stateTV);
        // For a non-null item every branch below sets both text and background, so a recycled view
        // does not keep the previous row's badge or highlight; a null item skips all of this.
        if (item != null) {
            if (item.getName() != null) {
                helper.setText(R.id.reportTV, item.getName() );
            } else {
                helper.setText(R.id.reportTV, "");
            }
            // The null check comes first because the result is unboxed for the comparison with 2;
            // a null result falls into the normal branch.
            if(item.getResult()!=null&&item.getResult()==2){
                //不正常
                stateTV.setText("不正常");
                stateTV.setBackgroundResource(R.drawable.corner_bg_orange);
            }else{
                //正常
                stateTV.setText("正常");
                stateTV.setBackgroundResource(R.drawable.corner_weather_green);
            }
            if(item.isChecked()){
                itemLL.setBackgroundResource(R.drawable.corner_bg_gray_light);
            }else{
                itemLL.setBackgroundResource(R.drawable.corner_bg_white);
            }
        }
    }

}
