/*
 * Blood-oxygen history screen that hosts one RangeHistoryFragment per selected time range. Each
 * child is built once and cached in mHelper under its range. It is handed the device id, chart
 * setup, a validator, a loader and a creator that adds timeInd to its params, then swapped into
 * the container. The loader draws oxygen and heart-rate lines on the child's chart, with x labels
 * taken from oxygen dates; getMinValue and getMaxValue report a fixed 0 to 200.
 */
package com.alvetor.health.view.activity.health.fragment;

import android.graphics.Color;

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

public class MeasureBloodOxygenHistoryFragment extends MeasureHistoryFragment {

  /* 选择时间区间*/
    @Override
    public void onRangeChange(HealthHistoryCommonHelper.Range range) {
        // Returning to a range reuses its cached child instead of building a new one.
        RangeHistoryFragment h = (RangeHistoryFragment) mHelper.getObject(range);
        if (h == null) {
            h = new RangeHistoryFragment()
                    .deviceId(getDeviceId())
                    .configuration(this::configChart1)
                    .dataLoader(this::dataLoad1)
                    .validator(this::resultValidator)
                    .ParamCreator(param -> param.put("timeInd", range.value));
            mHelper.setObject(range, h);
        }
        // commitAllowingStateLoss lets the swap run even after state is saved, at the risk of
        // losing it on restore.
        getChildFragmentManager()
                .beginTransaction()
                .replace(mHelper.container(), h)
                .commitAllowingStateLoss();
    }

  /*数据校验 查看 数据是否有效*/
    private boolean resultValidator(HmMeasureResultHistory hmMeasureResultVo) {
        // A result counts as valid with any oxygen entries; heart-rate data may be absent.
        return hmMeasureResultVo.getXueyangList() != null && !hmMeasureResultVo.getXueyangList().isEmpty();
    }

    private void dataLoad1(LineChart chart, HmMeasureResultHistory measureResultVo) {
        if (measureResultVo.getXueyangList() == null || measureResultVo.getXueyangList().isEmpty()) {
            return;
        }
        // Labels are rebuilt from the oxygen list only, so the i-th point of either line is
        // labelled with the i-th oxygen date.
        mXAxisLabels.clear();
        List<HmMeasureResultHistoryValue> xueyangList = new ArrayList<>();
        List<HmMeasureResultHistoryValue> xinluList = new ArrayList<>();
        // Both lists are copies, so reversing them leaves the response untouched; a received order
        // a, b, c plots as c, b, a.
        xueyangList.addAll(measureResultVo.getXueyangList());
        Collections.reverse(xueyangList);
        if (measureResultVo.getXinluList() != null) {
            xinluList.addAll(measureResultVo.getXinluList());
        }
        Collections.reverse(xinluList);
        for (HmMeasureResultHistoryValue hmMeasureResultHistoryValue : xueyangList) {
            mXAxisLabels.add(hmMeasureResultHistoryValue.getMeasureDt());
        }
        // Each helper result holds entries at index 0 and point colors at index 1.
        List<List> datelineAndColor = getLineDataAndPointColorList(xueyangList, getResources().getColor(R.color.color_theme));
        List<List> datelineAndColorXin = getLineDataAndPointColorList(xinluList, getResources().getColor(R.color.color_green_));
        LineDataSet xueLine = getLineDataSet(datelineAndColor.get(0), "血氧(%)", getResources().getColor(R.color.color_theme), datelineAndColor.get(1));
        LineDataSet datelineAndColorXinList = getLineDataSet(datelineAndColorXin.get(0), "心率(次/分)", getResources().getColor(R.color.color_green_), datelineAndColorXin.get(1));
        LineData data = new LineData(xueLine, datelineAndColorXinList);
        data.setValueTextSize(10f);
        chart.setData(data);
        int count = xinluList.size();
        // The heart-rate count is clamped for the visible maximum: 5 gives 3, 2 stays 2, 0 gives
        // 0.
        count = count > 3 ? 3 : count < 1 ? 0 : count;
        chart.setVisibleXRangeMinimum(2f);
        chart.setVisibleXRangeMaximum(count);
        // The axis spans -1 to the oxygen count, leaving one slot of margin on each side; 4 points
        // at 0..3 get an axis of -1..4.
        chart.getXAxis().setAxisMinimum(-1);
        chart.getXAxis().setAxisMaximum(xueyangList.size());
        chart.notifyDataSetChanged();
        chart.invalidate();


    }

    private void dataLoad(LineChart chartData, HmMeasureResultHistory value) {
      /*第一个数据集的颜色为 #48a2de */
        LineData data = chartData.getLineData();
        mXAxisLabels.clear();
        List<HmMeasureResultHistoryValue> xueyangList = value.getXueyangList();
        // Unlike dataLoad1, this reverses the response's own list in place.
        Collections.reverse(xueyangList);
        double maxY = 0;
        if (xueyangList.isEmpty()) {
            data.clearValues();
        } else {
            LineDataSet oxygenSet = (LineDataSet) data.getDataSetByIndex(0);
            if (oxygenSet == null) {
                oxygenSet = new LineDataSet(new ArrayList<>(), "血氧(%)");
                data.addDataSet(oxygenSet);
            } else {
                oxygenSet.clear();
            }
            for (int i = 0; i < xueyangList.size(); i++) {
                HmMeasureResultHistoryValue v = xueyangList.get(i);
                mXAxisLabels.add(v.getMeasureDt());
                double measureValue = v.getMeasureValue();
                if (measureValue > maxY) {
                    maxY = measureValue;
                }
                Entry entry = new Entry(i, (float) (measureValue));
                oxygenSet.addEntry(entry);
                confLineDataSet(oxygenSet, Color.parseColor("#48a2de"), Color.parseColor("#48a2de"));
            }
        }
        data.notifyDataChanged();
        chartData.notifyDataSetChanged();

        if (chartData.getLineData() == null || chartData.getLineData().getDataSetByIndex(0) == null) {
            chartData.invalidate();
        } else {
            chartData.setVisibleXRangeMaximum(4f);
            chartData.setVisibleXRangeMinimum(4f);
            // The left axis top is the largest value plus one, truncated, but never under 200:
            // 98.6 gives 200, and 250.2 gives 251.
            maxY = maxY + 1;
            maxY = (int) maxY;
            chartData.getAxisLeft().setAxisMaximum(maxY < 200 ? 200 : (float) maxY);
            chartData.moveViewToX(0);
        }
    }

    /* 心率的显示范围*/
    @Override
    protected float getMinValue() {
        return 0;
    }

    @Override
    protected float getMaxValue() {
        return 200;
    }

}
