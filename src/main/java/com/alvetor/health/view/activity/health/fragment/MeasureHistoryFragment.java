/*
 * Base fragment for measurement-history screens that draw readings as MPAndroidChart line charts.
 * Layout, view creation and resume are handed to a shared helper that receives this fragment as
 * its range-change listener. The chart setup methods fix the left y-axis range from the subclass's
 * getMaxValue and getMinValue. They also route every x-axis label through getFormattedValue1,
 * which looks the label up in mXAxisLabels by entry index. getLineDataAndPointColorList turns
 * server readings into index-based entries plus a parallel list of point colors. getLineDataSet
 * wraps those two lists in a styled data set.
 */
package com.alvetor.health.view.activity.health.fragment;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.HmMeasureResultHistoryValue;
import com.alvetor.health.view.activity.health.helper.HealthHistoryCommonHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 测量历史基类
 */
public abstract class MeasureHistoryFragment extends BaseHistoryFragment implements HealthHistoryCommonHelper.OnRangeChangeListener {

    private Typeface mTfLight;
    /**
     * Built at field initialisation with this fragment as its listener, so it exists before
     * viewResID is asked for the layout.
     */
    protected final HealthHistoryCommonHelper mHelper = new HealthHistoryCommonHelper(this);
    /**
     * Label i belongs to the entry at x = i. The entries from getLineDataAndPointColorList use x =
     * 0, 1, 2 and so on, so this list must be filled in that same order.
     */
    public final ArrayList<String> mXAxisLabels = new ArrayList<>();

    @Override
    public int viewResID() {
        // The layout comes from the helper rather than a fixed resource, so each subclass shares
        // the helper's screen structure.
        return mHelper.getLayoutResourceId();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the helper binds to a view the base fragment has already set up.
        mHelper.create(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called after super.onResume, so the helper refreshes only once the fragment is resumed.
        mHelper.resume();
    }

    /**
     * config dataset
     */
    public void confLineDataSet(LineDataSet lineDataSet, int color, int ballColor) {
        // Point markers use ballColor, while the line and the value text use color, so points can
        // stand out from their line.
        lineDataSet.setCircleColor(ballColor);

        lineDataSet.setCircleColorHole(Color.WHITE);

        lineDataSet.setCircleRadius(5.0f);
        lineDataSet.setCircleHoleRadius(3f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setDrawCircles(true);
        lineDataSet.setCircleSize(3f);

        lineDataSet.setDrawValues(true); // 显示数据
        lineDataSet.setValueTextColor(color);
        lineDataSet.setValueTextSize(10f);

        //线条配置
        lineDataSet.setColor(color);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setDrawFilled(false);

        //legend配置
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15f);

        // Cubic Bezier smooths the line between points. notifyDataSetChanged then asks the set to
        // recompute its derived values after these settings.
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet.notifyDataSetChanged();

    }

    /**
     * 初始化 ChartView
     */
    public void configChart(LineChart chart) {
        // Same touch, legend and axis setup as configChart1, with x labels capped at 5 instead of
        // 4 and the x-axis line left visible.
        int gray = Color.parseColor("#999999");
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(true);
        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);
        chart.setNoDataText("");
        chart.setNoDataTextColor(gray);
        chart.setScaleXEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(true);

        chart.getLegend().setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        chart.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        chart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        chart.getLegend().setOrientation(Legend.LegendOrientation.HORIZONTAL);
        chart.getLegend().setTextSize(12f);
        chart.getLegend().setTextColor(Color.parseColor("#333333"));
        chart.getLegend().setForm(Legend.LegendForm.LINE);
        chart.getLegend().setWordWrapEnabled(true);
        chart.getLegend().setXEntrySpace(5f);
        chart.getLegend().setEnabled(true);

        chart.getAxisRight().setEnabled(false);


        // left y-axis
        chart.getAxisLeft().setTextColor(gray);
        chart.getAxisLeft().setTextSize(5f);
        // The y range is fixed by the subclass, so readings outside getMinValue to getMaxValue are
        // cut off rather than widening the axis.
        chart.getAxisLeft().setAxisMaximum(getMaxValue());
        chart.getAxisLeft().setAxisMinimum(getMinValue());
        chart.getAxisLeft().setGridColor(gray);
        chart.getAxisLeft().enableGridDashedLine(5, 5, 0);
        chart.getAxisLeft().setDrawGridLines(true);
        chart.getAxisLeft().setGranularityEnabled(true);
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisLeft().setValueFormatter((value, axis) -> String.valueOf(value));

        final XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(gray);
        xAxis.setTextSize(6f);
        // Granularity 1 stops the axis placing labels between whole indexes, since only whole
        // indexes have an entry in mXAxisLabels.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(5);
        xAxis.setGranularityEnabled(true);
        xAxis.setAxisLineColor(gray);
        xAxis.setValueFormatter((value, axis) -> getFormattedValue1(value));

        // Minimum scale 1,1 plus a viewport refresh with a new identity Matrix resets any zoom or
        // pan left over from an earlier setup.
        chart.setScaleMinima(1f, 1f);
        chart.getViewPortHandler().refresh(new Matrix(), chart, true);
        chart.invalidate();
    }

    public void configChart1(LineChart chart) {
        // Variant of configChart with the x-axis line hidden and at most 4 x labels.
        int gray = Color.parseColor("#999999");

        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(true);
        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);
        chart.setNoDataText("");
        chart.setNoDataTextColor(gray);
        chart.setScaleXEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(true);

        chart.getLegend().setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        chart.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        chart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        chart.getLegend().setOrientation(Legend.LegendOrientation.HORIZONTAL);
        chart.getLegend().setTextSize(12f);
        chart.getLegend().setTextColor(Color.parseColor("#333333"));
        chart.getLegend().setForm(Legend.LegendForm.LINE);
        chart.getLegend().setWordWrapEnabled(true);
        chart.getLegend().setXEntrySpace(5f);
        chart.getLegend().setEnabled(true);

        chart.getAxisRight().setEnabled(false);


        // left y axis
        chart.getAxisLeft().setTextColor(gray);
        chart.getAxisLeft().setTextSize(5f);
        chart.getAxisLeft().setAxisMaximum(getMaxValue());
        chart.getAxisLeft().setAxisMinimum(getMinValue());
        chart.getAxisLeft().setGridColor(gray);
        chart.getAxisLeft().enableGridDashedLine(5, 5, 0);
        chart.getAxisLeft().setDrawGridLines(true);
        chart.getAxisLeft().setGranularityEnabled(true);
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisLeft().setValueFormatter((value, axis) -> String.valueOf(value));

        final XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setTextSize(6f);
        xAxis.setTextColor(gray);
        xAxis.setDrawGridLines(false);           //x轴不要纵轴的网格线
        xAxis.setGranularityEnabled(true);
        xAxis.setAxisLineColor(gray);
        xAxis.setGranularity(1f);
        xAxis.setDrawAxisLine(false);          //不画默认的x轴
        xAxis.setDrawLabels(true);
        xAxis.setLabelCount(4);
        xAxis.setValueFormatter((value, axis) -> getFormattedValue1(value));


        //放大最小值
        chart.setScaleMinima(1f, 1f);
        chart.getViewPortHandler().refresh(new Matrix(), chart, true);
        chart.invalidate();
    }

    private String getFormattedValue1(float value) {
        // The cast truncates toward zero. For example 2.7 becomes index 2, and -0.5 becomes 0, so
        // it still shows the first label.
        final int index = (int) value;
        Log.d("msg", "getFormattedValue1: value==" + index);
        // Indexes outside the label list, such as the -1 that setAxis allows as the axis minimum,
        // give an empty label instead of throwing.
        return index >= 0 && index < mXAxisLabels.size() ? mXAxisLabels.get(index) : "";
    }

    /**
     * Fuller chart setup with a larger legend and a no-data message. It differs from configChart
     * mainly in x-axis padding and in the right axis.
     */
    public void setAxis(LineChart mChart) {
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.getDescription().setEnabled(false);
        mChart.setNoDataText("还没有数据哦");
        //触摸事件
        mChart.setTouchEnabled(true);

        //放大缩小
        mChart.setPinchZoom(true);
        //网格背景
        mChart.setDrawGridBackground(false);
        mChart.setScaleXEnabled(true);
        mChart.setHighlightPerDragEnabled(true);
        //图例样式
        Legend legend = mChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setTextSize(15f);
        legend.setTextColor(Color.parseColor("#333333"));
        legend.setForm(Legend.LegendForm.LINE);
        legend.setFormSize(12f);
        legend.setXEntrySpace(8f);
        legend.setXOffset(-20f);
        legend.setEnabled(true);
        legend.setWordWrapEnabled(true);
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);


        int gray = Color.parseColor("#999999");
        // --------------- xAxis -------------------
        final XAxis xAxis = mChart.getXAxis();
        // Starting the x-axis at -1 leaves one empty slot before the first point at x = 0. That
        // slot gets an empty label from getFormattedValue1.
        xAxis.setAxisMinimum(-1.0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(0f);
        xAxis.setTextSize(6f);
        xAxis.setTextColor(gray);
        xAxis.setDrawGridLines(false);           //x轴不要纵轴的网格线
        xAxis.enableGridDashedLine(40, 5, 0);
        xAxis.setGranularityEnabled(true);
        xAxis.setAxisLineColor(gray);
        xAxis.setGranularity(1f);
        xAxis.setDrawAxisLine(false);          //不画默认的x轴
        xAxis.setDrawLabels(true);
        xAxis.setLabelCount(5);
        xAxis.setValueFormatter((value, axis) -> getFormattedValue1(value));
        xAxis.setAvoidFirstLastClipping(true);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTextColor(Color.GRAY);
        leftAxis.setTextSize(8f);
        leftAxis.setAxisMaximum(getMaxValue());
        leftAxis.setAxisMinimum(getMinValue());
        // Unlike the other two setups, the grid colour here comes from a resource, so this must
        // run while the fragment is attached and can resolve resources.
        leftAxis.setGridColor(getResources().getColor(R.color.gray_light));
        leftAxis.enableGridDashedLine(10, 10, 0);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setAxisLineColor(Color.TRANSPARENT);
        leftAxis.setValueFormatter((value, axis) -> String.valueOf(value));


        //----------rightAxis--------
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setTextColor(Color.TRANSPARENT); //设置轴标签的颜色
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawZeroLine(false); //y轴不显示0线
        rightAxis.setEnabled(true);
        rightAxis.setGranularityEnabled(false);
        rightAxis.setAxisLineColor(Color.TRANSPARENT); //设置轴颜色

    }


    /**
     * @param ballColor 健康数据点的颜色，其余数据点为红色
     */
    public List<List> getLineDataAndPointColorList(List<HmMeasureResultHistoryValue> measureResultValueList, int ballColor) {
        // Returns a two-element list. Index 0 holds the Entry list and index 1 holds the Integer
        // colour list, in the same order as the input. An empty input gives two empty lists.
        List<List> listList = new ArrayList<>();
        List<Entry> values = new ArrayList<>();
        List<Integer> circleColors = new ArrayList<>();
        for (int i = 0; i < measureResultValueList.size(); i++) {
            HmMeasureResultHistoryValue dot = measureResultValueList.get(i);
            // A null health flag counts as not healthy, so only a value exactly equal to 1 gets
            // ballColor.
            if (dot.getHealthInd() != null && dot.getHealthInd() == 1) {
                circleColors.add(ballColor);
            } else {
                circleColors.add(getResources().getColor(R.color.color_red));
            }
            // x is the entry's position, so points sit at 0, 1, 2 regardless of their times.
            // Rounding goes through a Locale.US string so the decimal separator is always a dot
            // for parseFloat. For example 36.57 becomes "36.6", which becomes 36.6f.
            values.add(new Entry(values.size(), Float.parseFloat(String.format(Locale.US, "%.1f", dot.getMeasureValue().doubleValue()))));
        }
        listList.add(values);
        listList.add(circleColors);
        return listList;
    }

    public LineDataSet getLineDataSet(List<Entry> values, String mLegend, int mLegendColor, List<Integer> mPointColor) {
        // mPointColor is expected to hold one colour per entry, as index 1 of
        // getLineDataAndPointColorList provides.
        LineDataSet set2 = new LineDataSet(values, mLegend);
        // Tied to the left axis, whose range comes from getMaxValue and getMinValue in the setup
        // methods.
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
        set2.setColor(mLegendColor);
        set2.setCircleColors(mPointColor);
        set2.setLineWidth(2f);
        set2.setCircleRadius(5f);
        set2.setDrawCircleHole(false);
        set2.setValueTextSize(6f);
        // Horizontal Bezier here, unlike the cubic mode used by confLineDataSet.
        set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set2.setValueTextColor(mLegendColor);
        return set2;
    }

    /**
     * Upper bound of the left y-axis. It is read each time a chart setup method runs.
     */
    protected abstract float getMaxValue();

    protected abstract float getMinValue();
}
