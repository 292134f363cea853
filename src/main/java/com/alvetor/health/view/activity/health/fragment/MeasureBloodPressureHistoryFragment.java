/*
 * Shows blood-pressure history as a line chart for each time range. onRangeChange keeps one
 * RangeHistoryFragment per range in mHelper, configures it with this class's chart setup, loader,
 * validator and request parameter, and swaps it into the helper's container. The loader draws two
 * lines, one from the Shousuoya list and one from the Shuzhangya list. It also fills the shared
 * mXAxisLabels with the dates of the Shousuoya entries. getMinValue and getMaxValue supply fixed
 * bounds of 0 and 300.
 */
package com.alvetor.health.view.activity.health.fragment;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.alvetor.health.model.server.vo.HmMeasureResultHistory;
import com.alvetor.health.model.server.vo.HmMeasureResultHistoryValue;
import com.alvetor.health.view.activity.health.helper.HealthHistoryCommonHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MeasureBloodPressureHistoryFragment extends MeasureHistoryFragment {
    @Override
    public void onRangeChange(HealthHistoryCommonHelper.Range range) {
        // A fragment is built only the first time a range is chosen, and later selections reuse
        // the cached one. The timeInd value captured below therefore stays tied to its own range.
        RangeHistoryFragment fragment = (RangeHistoryFragment) mHelper.getObject(range);
        if (fragment == null) {
            // The param creator puts range.value under "timeInd" in the request map.
            fragment = new RangeHistoryFragment()
                    .deviceId(getDeviceId())
                    .configuration(this::configChart1)
                    .dataLoader(this::dataLoad1)
                    .validator(this::resultValidator)
                    .ParamCreator((map) -> map.put("timeInd", range.value));
            mHelper.setObject(range, fragment);
        }
        // commitAllowingStateLoss lets the replace go through even after the activity has saved
        // its state, at the cost of losing this transaction if that state is restored.
        getChildFragmentManager().beginTransaction()
                .replace(mHelper.container(), fragment).commitAllowingStateLoss();
    }

    private boolean resultValidator(HmMeasureResultHistory history) {
        // A result is accepted only when its Shuzhangya list is non-null and has entries. The
        // Shousuoya list is checked separately in dataLoad1.
        return !(history.getShuzhangyaList() == null || history.getShuzhangyaList().isEmpty());
    }

    private void dataLoad1(LineChart lineChart, HmMeasureResultHistory value) {
        // With no Shousuoya entries, the chart is left as it was.
        if (value.getShousuoyaList() == null || value.getShousuoyaList().isEmpty()) return;
        List<HmMeasureResultHistoryValue> bottomXLabelList = new ArrayList<>(); //X底部坐标
        List<HmMeasureResultHistoryValue> szyAllList = new ArrayList<>();//低压
        mXAxisLabels.clear();
        String[] colors = new String[]{"#E53935", "#1E88E5"};
        // Both lists are copied before reversing, so the lists inside value keep their order.
        // After reversing, index 0 holds the last element received.
        bottomXLabelList.addAll(value.getShousuoyaList());
        szyAllList.addAll(value.getShuzhangyaList());
        Collections.reverse(bottomXLabelList);
        Collections.reverse(szyAllList);
        // Labels come only from the Shousuoya dates, so the x positions of both lines follow that
        // list.
        for (HmMeasureResultHistoryValue hmMeasureResultHistoryValue : bottomXLabelList) {
            mXAxisLabels.add(hmMeasureResultHistoryValue.getMeasureDt());
        }

        // Elements 0 and 1 of each helper result go to getLineDataSet together with the matching
        // entry of colors.
        List<List> ssyList = getLineDataAndPointColorList(bottomXLabelList, Color.parseColor(colors[0]));
        List<List> szyList = getLineDataAndPointColorList(szyAllList, Color.parseColor(colors[1]));
        LineDataSet ssyDataSet = getLineDataSet(ssyList.get(0), "", Color.parseColor(colors[0]), ssyList.get(1));
        LineDataSet szyDataSet = getLineDataSet(szyList.get(0), "", Color.parseColor(colors[1]), szyList.get(1));
        LineData data = new LineData(ssyDataSet, szyDataSet);
        data.setValueTextSize(10);
        lineChart.setData(data);
        int dataCount = bottomXLabelList.size();
        // The visible window is capped at 4 points. Nine readings give a scrolling 4-point window,
        // three readings show all 3, and an empty list gives 0.
        if (dataCount > 4) {
            dataCount = 4;
        } else if (dataCount < 1) {
            dataCount = 0;
        }

        lineChart.setVisibleXRangeMinimum(dataCount);
        lineChart.setVisibleXRangeMaximum(dataCount);

        // The x-axis maximum is the number of readings, for example 9 for nine readings.
        lineChart.getXAxis().setAxisMaximum(bottomXLabelList.size());
        // notifyDataSetChanged recomputes the chart's ranges from the new data, and invalidate
        // redraws it.
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
    }

    private void dataLoad(LineChart chart, HmMeasureResultHistory value) {
        LineData lineData = chart.getLineData();
        final ArrayList<LegendEntry> legendEntries = new ArrayList<>();
        mXAxisLabels.clear();
        double max = 0;
        List<HmMeasureResultHistoryValue> ShousuoyaList = value.getShousuoyaList();
        List<HmMeasureResultHistoryValue> ShuzhangyaList = value.getShuzhangyaList();
        Collections.reverse(ShousuoyaList);
        Collections.reverse(ShuzhangyaList);
        if (ShuzhangyaList.isEmpty()) {
            lineData.clearValues();
        } else {
            List<List<HmMeasureResultHistoryValue>> data = new ArrayList<>();
            data.add(ShousuoyaList);
            data.add(ShuzhangyaList);
            String[] tags = new String[]{"", ""};
            String[] colors = new String[]{"", ""};
            for (int i = 0; i < data.size(); i++) {
                LegendEntry entry = new LegendEntry(tags[i], Legend.LegendForm.DEFAULT, Float.NaN, Float.NaN, null, Color.parseColor(colors[i]));
                legendEntries.add(entry);
                LineDataSet set = (LineDataSet) lineData.getDataSetByIndex(i);
                if (set == null) {
                    set = new LineDataSet(new ArrayList<>(), tags[i]);
                    lineData.addDataSet(set);
                } else {
                    set.clear();
                }
                double v = bindDataToIndex(data.get(i), set, colors[i]);
                if (v > max) max = v;
            }
        }
        chart.getLegend().setCustom(legendEntries);
        lineData.notifyDataChanged();
        chart.notifyDataSetChanged();

        if (chart.getLineData() == null || chart.getLineData().getDataSetByIndex(0) == null) {
            chart.invalidate();
        } else {
            chart.setVisibleXRangeMaximum(4f); // 设置坐标系可视的数量
            chart.setVisibleXRangeMinimum(4f); // 设置坐标系可视的数量
            int m = (int) (max + 1d);//在原始长度上+1
            chart.getAxisLeft().setAxisMaximum(m < 200 ? 200 : m);
            chart.moveViewToX(0);//移动到第一个可视窗口
        }
    }

    private double bindDataToIndex(List<HmMeasureResultHistoryValue> data, LineDataSet set, String color) {
        boolean add = mXAxisLabels.isEmpty();
        double max = 0;
        for (int i = 0; i < data.size(); i++) {
            HmMeasureResultHistoryValue m = data.get(i);
            if (add) {
                mXAxisLabels.add(m.getMeasureDt());
            }
            double v = m.getMeasureValue();
            if (v > max) max = v;
            set.addEntry(new Entry(i, (float) v));
            confLineDataSet(set, Color.parseColor(color), Color.parseColor(color));
        }
        set.notifyDataSetChanged();
        return max;
    }

    @Override
    protected float getMinValue() {
        return 0;
    }

    @Override
    protected float getMaxValue() {
        return 300;
    }
}
