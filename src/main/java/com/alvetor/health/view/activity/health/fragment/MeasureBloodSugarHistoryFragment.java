/*
 * Shows blood-sugar history as a line chart, one child fragment per time range. onRangeChange
 * builds a BloodSugarHistoryFragment for a range once, caches it in mHelper, and swaps it into the
 * container. That child receives setAxis for setup, resultValidator to accept a result and
 * dataLoad1 to draw it, plus a timeInd request parameter. dataLoad1 draws the measurement list in
 * the reverse of the order received, working on a copy.
 */
package com.alvetor.health.view.activity.health.fragment;

import android.graphics.Color;
import android.support.annotation.NonNull;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.HmMeasureResultHistory;
import com.alvetor.health.model.server.vo.HmMeasureResultHistoryValue;
import com.alvetor.health.view.activity.health.helper.HealthHistoryCommonHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 血糖 历史记录
 */
public class MeasureBloodSugarHistoryFragment extends MeasureHistoryFragment {

    @Override
    public void initData() {

    }

    /**
     * 数据筛选器
     *
     * @param measureResultHistory 结果集
     */
    private boolean resultValidator(HmMeasureResultHistory measureResultHistory) {
        // A result is accepted only when its list exists and holds at least one entry.
        return measureResultHistory.getXuetangList() != null && !measureResultHistory.getXuetangList().isEmpty();
    }

    /**
     * Fixed bounds of 0 and 100 are handed to the base class.
     */
    @Override
    protected float getMinValue() {
        return 0;
    }

    @Override
    protected float getMaxValue() {
        return 100;
    }

    @Override
    public void onRangeChange(HealthHistoryCommonHelper.Range range) {
        // mHelper caches one child per range, so returning to a range reuses the same fragment
        // instance rather than building another.
        BloodSugarHistoryFragment fragment = (BloodSugarHistoryFragment) mHelper.getObject(range);
        if (fragment == null) {
            fragment = (BloodSugarHistoryFragment) new BloodSugarHistoryFragment()
                    .deviceId(getDeviceId())
                    .configuration(this::setAxis)//基本配置
                    .dataLoader(this::dataLoad1)
                    .validator(this::resultValidator)
                    .ParamCreator(map ->
                            map.put("timeInd", range.value));
            mHelper.setObject(range, fragment);
        }
        // commitAllowingStateLoss lets the swap run even after the host's state is saved, at the
        // cost that the change may not survive a restore.
        getChildFragmentManager().beginTransaction()
                .replace(mHelper.container(), fragment)
                .commitAllowingStateLoss();
    }

    private void dataLoad1(LineChart chart, @NonNull HmMeasureResultHistory data) {
        // With no data the chart is left as it is.
        if (data.getXuetangList() == null || data.getXuetangList().size() <= 0) {
            return;
        }
        mXAxisLabels.clear();
        // A copy is reversed, so the history object's own list keeps its order.
        List<HmMeasureResultHistoryValue> xuetangList = new ArrayList<>();
        xuetangList.addAll(data.getXuetangList());
        Collections.reverse(xuetangList);
        for (HmMeasureResultHistoryValue valu : xuetangList) {
            mXAxisLabels.add(valu.getMeasureDt());
        }
        //折线数据解析
        List<List> lineDataList = getLineDataAndPointColorList(xuetangList, getResources().getColor(R.color.color_theme));
        //折线数据集
        LineDataSet dataSet = getLineDataSet(lineDataList.get(0), "血糖(mmol/L)", getResources().getColor(R.color.color_theme), lineDataList.get(1));
        dataSet.setDrawFilled(true);//设置显示背景颜色
        dataSet.setFillColor(getResources().getColor(R.color.blue_light_alpha));//设置背景颜色
        LineData lineData = new LineData(dataSet);
        lineData.setValueTextSize(10);
        chart.setData(lineData);
        // At least one item is guaranteed above, so the window shows 1 to 5 points: 8 items give
        // 5, and 3 items give 3.
        int count = xuetangList.size() > 5 ? 5 : xuetangList.size() < 1 ? 0 : xuetangList.size();
        chart.setVisibleXRangeMinimum(count);
        chart.setVisibleXRangeMaximum(count);//设置最大视图范围
        chart.getXAxis().setAxisMinimum(-1F);
        chart.getXAxis().setAxisMaximum(xuetangList.size());
        chart.notifyDataSetChanged();//必需的
        chart.invalidate();
    }

    private void dataLoad(LineChart chart, @NonNull HmMeasureResultHistory data) {
        LineData lineData = chart.getLineData();
        mXAxisLabels.clear();
        List<HmMeasureResultHistoryValue> list = data.getXuetangList();
        // Unlike dataLoad1, this reverses the history object's list in place.
        Collections.reverse(list);
        double max = 0;
        if (list.isEmpty()) {//没有数据
            lineData.clearValues();
        } else {
            LineDataSet dataSet = (LineDataSet) lineData.getDataSetByIndex(0);
            // The first data set is created on demand and otherwise cleared, so points are
            // replaced rather than appended.
            if (dataSet == null) {
                dataSet = new LineDataSet(new ArrayList<Entry>(), "血糖(mmol/L)");//需要至少有一个
                lineData.addDataSet(dataSet);
            } else {
                dataSet.clear();
            }
            for (int i = 0; i < list.size(); i++) {
                HmMeasureResultHistoryValue item = list.get(i);
                mXAxisLabels.add(item.getMeasureDt());
                double y = item.getMeasureValue();
                if (y > max) {
                    max = y;
                }
                // x is the position in the reversed list, and max tracks the highest y for the
                // axis bound set below.
                dataSet.addEntry(new Entry(i, (float) y));
                confLineDataSet(dataSet, Color.parseColor(""), Color.parseColor(""));
            }
        }
        lineData.notifyDataChanged();
        chart.notifyDataSetChanged();
        // With no data set only a redraw happens; otherwise the view shows four x units and
        // scrolls back to the start.
        if (chart.getLineData() == null || chart.getLineData().getDataSetByIndex(0) == null) {
            chart.invalidate();
        } else {
            chart.setVisibleXRangeMaximum(4);
            chart.setVisibleXRangeMinimum(4);
            // The left axis top is max + 1 truncated, but never under 100: a max of 130.4 gives
            // 131, and 7.2 gives 100.
            int temp = (int) (1 + max);
            chart.getAxisLeft().setAxisMaximum(temp < 100 ? 100 : temp);
            chart.moveViewToX(0);
        }
    }
}
