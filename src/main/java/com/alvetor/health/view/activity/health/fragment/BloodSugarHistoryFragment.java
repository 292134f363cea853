/*
 * Blood sugar history fragment built on the range-history base. It binds a meal-state radio group
 * after the base view is set up, reloads data whenever the checked button changes, and adds that
 * choice as stateInd to each request's params.
 */
package com.alvetor.health.view.activity.health.fragment;

import android.view.View;
import android.widget.RadioGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.alvetor.health.R;

import java.util.Map;

public class BloodSugarHistoryFragment extends RangeHistoryFragment {
    private RadioGroup mRadioGroup;

    @Override
    public int viewResID() {
        return R.layout.fragment_blood_sugar_history;
    }

    @Override
    protected LineChart getLineChart(View view) {
        return view.findViewById(R.id.line_chart);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        mRadioGroup = view.findViewById(R.id.radio_group);
        mRadioGroup.setOnCheckedChangeListener(this::onCheckedChangeListener);
    }

    private void onCheckedChangeListener(RadioGroup radioGroup, int i) {
        reloadData();
    }

    @Override
    protected void onConfigurationParams(Map<String, Object> params) {
        // Base params come first; then radio_null maps to 1, radio_after_one_hour to 2, and any
        // other id, including -1 when nothing is checked, to 3.
        super.onConfigurationParams(params);
        // 餐状态 1空腹  2餐后1小时  3餐后2小时
        params.put("stateInd", mRadioGroup.getCheckedRadioButtonId() == R.id.radio_null ? 1 :
                mRadioGroup.getCheckedRadioButtonId() == R.id.radio_after_one_hour ? 2 : 3);


    }
}
