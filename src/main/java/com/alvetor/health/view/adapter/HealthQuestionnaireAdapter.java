/*
 * Lists questionnaire reports with a name, a date, a risk label and a background that marks the
 * checked report. Result codes 1 to 4 map to no, low, medium and high risk, with green, orange,
 * orange and red backgrounds. A null result shows the untested label in gray.
 */
package com.alvetor.health.view.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.UserReport;

public class HealthQuestionnaireAdapter extends BaseQuickAdapter<UserReport,BaseViewHolder> {
    public HealthQuestionnaireAdapter() {
        super(R.layout.item_health_questionnaire_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserReport item) {
        LinearLayout itemLL = helper.getView(R.id.itemLL);
        TextView stateTV = helper.getView(R.id.stateTV);
        if (item!=null){
            // A null name clears the label, so a recycled row does not keep an old name. A null
            // date is not cleared the same way.
            if (item.getName()!=null){
                helper.setText(R.id.reportTV,item.getName());
            }else {
                helper.setText(R.id.reportTV,"");
            }

            if (item.getDate()!=null){
                helper.setText(R.id.dateTV,item.getDate());
            }

            if (item.getResult()!=null){
                // A code outside 1 to 4 sets neither text nor background, so the label keeps what
                // it showed before.
                if (item.getResult()==1){
                    stateTV.setText("无风险");

                    stateTV.setBackgroundResource(R.drawable.corner_weather_green);
                } else if (item.getResult()==2) {
                    stateTV.setText("低风险");
                    stateTV.setBackgroundResource(R.drawable.corner_bg_orange);
                }else if (item.getResult()==3){
                    stateTV.setText("中等风险");
                    stateTV.setBackgroundResource(R.drawable.corner_bg_orange);
                } else if (item.getResult()==4) {
                    stateTV.setText("高风险");
                    stateTV.setBackgroundResource(R.drawable.corner_bg_red);
                }
            }else {
                stateTV.setText("未测");
                stateTV.setBackgroundResource(R.drawable.corner_bg_gray_side_gray);
            }


            // Checked reports get a white background and unchecked ones light gray.
            if (item.isChecked()){
                itemLL.setBackgroundResource(R.drawable.corner_bg_white);
            }else {
                itemLL.setBackgroundResource(R.drawable.corner_bg_gray_light);
            }
        }

    }
}
