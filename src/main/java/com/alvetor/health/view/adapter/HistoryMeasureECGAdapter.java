/*
 * Draws a timeline of HmMeasureResultHistoryValue entries. A null healthInd marks a date header
 * and a non-null one marks a measurement card. Headers show only dateRL with the measurement date.
 * Cards hide dateRL, show infoRL and color the border, the arrow, the date bar and the state text
 * by healthInd 1, 2 or 3. The choice flag shows or hides the large arrow for both kinds of row.
 */
package com.alvetor.health.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.HmMeasureResultHistoryValue;

/**
 *
 * 历史测量心电结果列表
 *
 */
public class HistoryMeasureECGAdapter extends BaseQuickAdapter<HmMeasureResultHistoryValue, BaseViewHolder> {
    /**
     * Kept so that convert can call getResources for the theme, orange and red text colors.
     */
    private Context context;

    public HistoryMeasureECGAdapter(Context context) {
        super(R.layout.item_measure_history_ecg_info);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HmMeasureResultHistoryValue item) {
        RelativeLayout dateRL = helper.getView(R.id.dateRL);
        View toplineView = helper.getView(R.id.topLineView);
        View bottomView = helper.getView(R.id.bottomView);
        RelativeLayout infoRL = helper.getView(R.id.infoRL);
        LinearLayout infoLL = helper.getView(R.id.infoLL);
        ImageView infoCycleIV = helper.getView(R.id.infoCycleIV);
        TextView arrowTV = helper.getView(R.id.arrowTV);
        TextView datetimeTV = helper.getView(R.id.datetimeTV);
        TextView stateTV = helper.getView(R.id.stateTV);
        TextView arrowBigTV = helper.getView(R.id.arrowBigTV);
        // The circle icon is reset before the branch because views are recycled and only level 1
        // sets the checked icon; without the reset, a card reused from a level-1 row would keep
        // the checked mark.
        infoCycleIV.setImageResource(R.drawable.history_check_no);
        if(item.isChoice()){
            arrowBigTV.setVisibility(View.VISIBLE);
        }else{
            arrowBigTV.setVisibility(View.GONE);
        }
        // A null healthInd is the header case; the header branch leaves infoLL and the text colors
        // alone because infoRL is hidden.
        if (item.getHealthInd() == null) {
            dateRL.setVisibility(View.VISIBLE);
            infoRL.setVisibility(View.GONE);
            helper.setText(R.id.dateTV, item.getMeasureDt());
        } else {
            // The date and state text are filled for every card before the level branch, so they
            // appear whichever styling follows.
            datetimeTV.setText(item.getMeasureDt());
            stateTV.setText(item.getXindianStr());
            // Level 1 is the only level with a filled blue state bar and white state text; levels
            // 2 and 3 use a white state background with colored text and put the color on the date
            // bar instead.
            if(item.getHealthInd()==1){
                //正常
                dateRL.setVisibility(View.GONE);
                infoRL.setVisibility(View.VISIBLE);
                infoLL.setBackgroundResource(R.drawable.corner_bg_blue_side_light);
                infoCycleIV.setImageResource(R.drawable.history_check_yes);
                arrowTV.setTextColor(context.getResources().getColor(R.color.color_theme));
                datetimeTV.setTextColor(Color.WHITE);
                datetimeTV.setBackgroundResource(R.drawable.corner_bg_blue_side_light_top);
                stateTV.setTextColor(Color.WHITE);
                stateTV.setBackgroundResource(R.drawable.corner_bg_blue_side_light_bottom);
                arrowBigTV.setTextColor(context.getResources().getColor(R.color.color_theme));
            }else if(item.getHealthInd() == 2){
                //注意
                dateRL.setVisibility(View.GONE);
                infoRL.setVisibility(View.VISIBLE);
                // Level 2 applies orange to the border, the arrow, the date bar and the state
                // text; level 3 below repeats the same steps in red.
                infoLL.setBackgroundResource(R.drawable.corner_bg_white_side_orange);
                arrowTV.setTextColor(context.getResources().getColor(R.color.color_orange));
                datetimeTV.setTextColor(Color.WHITE);
                datetimeTV.setBackgroundResource(R.drawable.corner_bg_orange);
                stateTV.setTextColor(context.getResources().getColor(R.color.color_orange));
                stateTV.setBackgroundColor(Color.WHITE);
                arrowBigTV.setTextColor(context.getResources().getColor(R.color.color_orange));
            }else if(item.getHealthInd() == 3){
                //警告
                dateRL.setVisibility(View.GONE);
                infoRL.setVisibility(View.VISIBLE);
                infoLL.setBackgroundResource(R.drawable.corner_bg_white_side_red);
                arrowTV.setTextColor(context.getResources().getColor(R.color.color_red));
                datetimeTV.setTextColor(Color.WHITE);
                datetimeTV.setBackgroundResource(R.drawable.corner_bg_red);
                stateTV.setTextColor(context.getResources().getColor(R.color.color_red));
                stateTV.setBackgroundColor(Color.WHITE);
                arrowBigTV.setTextColor(context.getResources().getColor(R.color.color_red));
            }
        }
    }
}
