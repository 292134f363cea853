/*
 * Lists the weekdays a plan can repeat on, showing each day's name and a chosen or unchosen
 * marker. The marker comes from the RepeatDay's checked flag, and the caller toggles the flags and
 * refreshes.
 */
package com.alvetor.health.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.RepeatDay;

public class SafeRepeatDayAdapter extends BaseQuickAdapter<RepeatDay, BaseViewHolder> {

    private Context context;

    public SafeRepeatDayAdapter(Context context) {
        super(R.layout.item_safe_repeat_day);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RepeatDay item) {

        helper.setText(R.id.nameTV, item.getWeekDay());

        // Both branches set the marker, so a recycled row never shows a stale choice.
        if (item.isChecked()) {
            helper.setImageResource(R.id.choiceIV, R.drawable.add_safe_choice);
        } else {
            helper.setImageResource(R.id.choiceIV, R.drawable.add_safe_choice_no);
        }
    }
}
