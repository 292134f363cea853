/*
 * Shows body temperature history as a line chart, one chart page per time range. onRangeChange
 * builds a RangeHistoryFragment for a range on first use, stores it in mHelper and reuses it
 * afterwards. The fragment is given this class's chart setup, dataLoad1 as loader, resultValidator
 * as gate, and the range value as the "timeInd" request parameter. dataLoad1 turns the tiwen list
 * into points with per-point colors, x-axis labels and a visible window of at most three points.
 * getMinValue and getMaxValue fix the value bounds at 0 and 50.
 */
package com.alvetor.health.view.activity.health.fragment;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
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
 * 体温检测历史记录
 */
public class MeasureBodyTemperatureHistoryFragment extends MeasureHistoryFragment {
    @Override
    public void onRangeChange(HealthHistoryCommonHelper.Range range) {
        // One fragment is cached per range, so switching back to a range shows the page already
        // built instead of creating and configuring a new one.
        RangeHistoryFragment fragment = (RangeHistoryFragment) mHelper.getObject(range);
        if (fragment == null) {
            fragment = new RangeHistoryFragment()
                    .deviceId(getDeviceId())
                    .configuration(this::configChart)
                    .dataLoader(this::dataLoad1)
                    .validator(this::resultValidator)
                    .ParamCreator(map -> {
                        // The range's value goes into the request map under "timeInd"; this is the
                        // only thing that differs between the per-range pages.
                        map.put("timeInd", range.value);
                    });
            mHelper.setObject(range, fragment);
        }
        // commitAllowingStateLoss lets the swap happen even after the host has saved its state, at
        // the cost of the change not being restored with that state.
        getChildFragmentManager().beginTransaction().replace(mHelper.container(), fragment).commitAllowingStateLoss();
    }

    /**
     * Loader for the range pages: it replaces the labels and chart data only when the tiwen list
     * has entries, and otherwise leaves the chart as it was.
     */
    private void dataLoad1(LineChart lineChart, HmMeasureResultHistory measureResultVo) {
        int mMaxXValue = 3;
        if (measureResultVo.getTiwenList() != null && measureResultVo.getTiwenList().size() > 0) {
            List<HmMeasureResultHistoryValue> lineData = new ArrayList<>();
            mXAxisLabels.clear();
            // The list is copied before reversing so the response's own list keeps its order. The
            // labels come from the same reversed copy, so label n and point n describe the same
            // record.
            lineData.addAll(measureResultVo.getTiwenList());
            Collections.reverse(lineData);
            for (HmMeasureResultHistoryValue hmMeasureResultHistoryValue : lineData) {
                mXAxisLabels.add(hmMeasureResultHistoryValue.getMeasureDt());
            }
            // The helper returns two lists: element 0 holds the chart entries and element 1 the
            // circle colors, in the order getLineDataSet takes them.
            List<List> pointDataList = getLineDataAndPointColorList(lineData, getResources().getColor(R.color.color_theme));
            LineDataSet lineDataSet = getLineDataSet(pointDataList.get(0), "", getResources().getColor(R.color.color_theme), pointDataList.get(1));
            lineDataSet.setFillColor(getResources().getColor(R.color.blue_light_alpha));
            LineData data = new LineData(lineDataSet);
            data.setValueTextSize(10f);
            lineChart.setData(data);
            int dataSize = lineData.size();
            // At most three points are visible at once. Fewer records shrink the window: 2 records
            // give a maximum of 2, while 5 records keep 3 and the rest is reached by scrolling.
            if (dataSize <= mMaxXValue) {
                mMaxXValue = dataSize < 1 ? 0 : dataSize;
            }
            lineChart.setVisibleXRangeMinimum(2);
            lineChart.setVisibleXRangeMaximum(mMaxXValue);
            // The axis spans -1 to the record count, which leaves one unit of space before the
            // first index and after the last.
            lineChart.getXAxis().setAxisMinimum(-1);
            lineChart.getXAxis().setAxisMaximum(lineData.size());
            // The chart must recompute from the new data before invalidate redraws it, or the old
            // bounds stay on screen.
            lineChart.notifyDataSetChanged();
            lineChart.invalidate();
        }
    }

    /**
     * Styles a dataset for the left axis. CCtitle colors both the line and the value labels, and
     * colors gives each circle its own color, matched by index to pointList.
     */
    @Override
    public LineDataSet getLineDataSet(List<Entry> pointList, String title, int CCtitle, List<Integer> colors) {
        LineDataSet lineDataSet = new LineDataSet(pointList, title);
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setColor(CCtitle);
        lineDataSet.setCircleColors(colors);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setCircleRadius(5f);//设置交点大小
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setValueTextColor(CCtitle);
        return lineDataSet;
    }

    /**
     * Works on the LineData the chart already holds, so the chart must carry data before this
     * runs. It reverses the response's list in place, refills or creates the first dataset, and
     * tracks the largest value to size the left axis.
     */
    private void dataLoad(LineChart lineChart, HmMeasureResultHistory measureResultVo) {
        LineData lineData = lineChart.getLineData();
        mXAxisLabels.clear();

        List<HmMeasureResultHistoryValue> chartItemVoList = measureResultVo.getTiwenList();
        Collections.reverse(chartItemVoList);
        double maxYValue = 0.0;

        if (chartItemVoList.isEmpty()) {
            lineData.clearValues();
        } else {
            LineDataSet lineDataSet = (LineDataSet) lineData.getDataSetByIndex(0);
            if (lineDataSet == null) {
                // The label is built from the first four characters of the first record's
                // measureDate1, so that string must have at least four characters.
                lineDataSet = new LineDataSet(new ArrayList<>(), "" + chartItemVoList.get(0).getMeasureDate1().substring(0, 4) + ")");
                lineData.addDataSet(lineDataSet);
            } else {
                lineDataSet.clear();
            }

            for (int i = 0; i < chartItemVoList.size(); i++) {
                HmMeasureResultHistoryValue hmMeasureResultHistoryValue = chartItemVoList.get(i);
                mXAxisLabels.add(hmMeasureResultHistoryValue.getMeasureDt());

                double nowValue = hmMeasureResultHistoryValue.getMeasureValue();
                if (nowValue > maxYValue) {
                    maxYValue = nowValue;
                }
                if (hmMeasureResultHistoryValue.getHealthInd() == 1) {
                    confLineDataSet(lineDataSet, Color.parseColor(""), Color.parseColor(""));
                } else {
                    confLineDataSet(lineDataSet, Color.parseColor(""), Color.parseColor(""));
                }
                lineDataSet.addEntry(new Entry(i, (float) nowValue));
            }
        }

        lineData.notifyDataChanged();
        lineChart.notifyDataSetChanged();

        // An empty list or a chart with no entries only gets a redraw. Otherwise the window is
        // fixed to four x units and the view scrolls to x 0.
        if (chartItemVoList == null || chartItemVoList.size() == 0 || (lineChart.getLineData() != null && lineChart.getLineData().getEntryCount() == 0)) {
            lineChart.invalidate();
        } else {
            lineChart.setVisibleXRangeMaximum(4);
            lineChart.setVisibleXRangeMinimum(4);
            // The maximum is rounded up by adding 1 and truncating, with 50 as a floor: a peak of
            // 36.8 gives 37, which becomes 50, and a peak of 61.2 gives 62.
            int max = (int) (maxYValue + 1);
            lineChart.getAxisLeft().setAxisMaximum(max < 50 ? 50 : max);
            lineChart.moveViewToX(0);
        }
    }

    /**
     * Lets a result through only when the tiwen list exists and has at least one entry; the loader
     * then relies on that.
     */
    private boolean resultValidator(HmMeasureResultHistory value) {
        return value.getTiwenList() != null && !value.getTiwenList().isEmpty();
    }

    /**
     * The chart's value bounds are fixed at 0 to 50 for every range.
     */
    @Override
    protected float getMinValue() {
        return 0;
    }

    @Override
    protected float getMaxValue() {
        return 50;
    }
}
