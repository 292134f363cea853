/*
 * Shows weight, BMI and six percentage values in a bar chart, and uploads a reading decoded from
 * device bytes. initData first configures the chart through olderUI, which installs the BarData
 * that onResetUi and onAttachMeasureDataToUi later read, and then calls reloadData. Measure
 * results fill the bars from value3 to value8 and the two text fields from value1 and value2.
 * Notification bytes go to mParser: its first DMode only logs frames, and its second formats two
 * bytes as a number and passes it to upload.
 */
package com.alvetor.health.view.activity.health.fragment;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.alvetor.health.R;
import com.alvetor.health.lm.DMode;
import com.alvetor.health.lm.DParser;
import com.alvetor.health.model.server.vo.DmDeviceType;
import com.alvetor.health.model.server.vo.HmDeviceMeasureResult;

import java.util.ArrayList;
import java.util.Locale;

public class MeasureBmiFragment extends MeasureFragment {
    @BindView(R.id.body_weight_layout)
    View mBodyWeightLayout;

    @BindView(R.id.body_weight_value)
    TextView mBodyWeight;

    @BindView(R.id.bmi_layout)
    View mBmiLayout;

    @BindView(R.id.bmi_value)
    TextView mBmi;

    @BindView(R.id.bar_chart)
    BarChart mBarChart;

    @BindView(R.id.ti_lei_fat_title)
    TextView ti_lei_fat_title;

    @BindView(R.id.ji_chu_daixie_title)
    TextView ji_chu_daixie_title;

    @BindView(R.id.ren_ti_zhifang_title)
    TextView ren_ti_zhifang_title;

    @BindView(R.id.gu_ge_hanliang_title)
    TextView gu_ge_hanliang_title;

    @BindView(R.id.jirou_hanliang_title)
    TextView jirou_hanliang_title;

    @BindView(R.id.water_hanliang_title)
    TextView water_hanliang_title;

    @Override
    public int viewResID() {
        return R.layout.fragment_bmi;
    }

    @Override
    public void initData() {
        // olderUI has to come first, because it sets the chart's BarData, and both onResetUi and
        // onAttachMeasureDataToUi call getBarData() on that chart.
        olderUI();
        reloadData();
    }
/**
 * Six titles, read by index 0 to 5 in olderUI, one for each bar title view.
 */
String[] titelBarChart = new String[]{
        "",
        "",
        "",
        "",
        "",
        "",};
public void olderUI(){
    ti_lei_fat_title.setText(titelBarChart[0].replace("", "\n"));
    ji_chu_daixie_title.setText(titelBarChart[1].replace("", "\n"));
    ren_ti_zhifang_title.setText(titelBarChart[2].replace("", "\n"));
    gu_ge_hanliang_title.setText(titelBarChart[3].replace("", "\n"));
    jirou_hanliang_title.setText(titelBarChart[4].replace("", "\n"));
    water_hanliang_title.setText(titelBarChart[5].replace("", "\n"));
    mBarChart.setDragEnabled(true);// 设置是否可以拖动
    mBarChart.setScaleEnabled(false);// 是否可以缩放 仅y轴
    mBarChart.setNoDataText("");///没有数据时显示的文字
    mBarChart.setPinchZoom(false);//设置x轴和y轴能否同时缩放。默认是否
    mBarChart.setDrawGridBackground(false);//是否显示表格颜色
    mBarChart.getAxisRight().setEnabled(false);//是否启用图表右边的y轴
    mBarChart.setFitBars(true);// 使两侧的柱图完全显示
    // An empty BarData is installed here; the bar data set itself is created on the first
    // measurement.
    mBarChart.setData(new BarData());
    mBarChart.setHighlightFullBarEnabled(false);//设置是否所有高亮的线
    // The bar width is set on this same BarData object, so a BarData installed elsewhere would not
    // carry it.
    mBarChart.getBarData().setBarWidth(0.5f);// 设置柱子宽度

    Description description = mBarChart.getDescription();
    description.setEnabled(false);
    // Y轴显示
    YAxis leftYAxis = mBarChart.getAxisLeft();
    leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//数值的位置
    leftYAxis.setGridColor(Color.GRAY);// 设置Y轴坐标线颜色
    leftYAxis.setDrawLabels(true);// 绘制标签
    leftYAxis.setDrawAxisLine(true);// 绘制线
    leftYAxis.setTextSize(12f);
    leftYAxis.enableGridDashedLine(5, 5, 0);
    // The y range is fixed at 0 to 100 even though the axis itself is hidden.
    leftYAxis.setAxisMinimum(0);
    leftYAxis.setAxisMaximum(100);
    leftYAxis.setEnabled(false);// 禁用y轴 左侧数字
    // X 轴显示
    XAxis xAxis = mBarChart.getXAxis();//获取x轴
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    xAxis.setGridColor(Color.TRANSPARENT);
    xAxis.setTextSize(12f);
    xAxis.setLabelRotationAngle(90f);
    xAxis.setAxisLineColor(Color.TRANSPARENT);
    xAxis.setValueFormatter((value, axis) -> "");
    Legend legend = mBarChart.getLegend();
    legend.setEnabled(false);
}


    @Override
    protected void onResetUi() {
        // clearValues empties the BarData, so the next onAttachMeasureDataToUi finds no set at
        // index 0 and builds a new one.
        mBarChart.getBarData().clearValues();
        mBarChart.getBarData().notifyDataChanged();
        mBarChart.notifyDataSetChanged();
        mBarChart.invalidate();
        mBmi.setText("-");
        mBmiLayout.setSelected(false);
        mBodyWeight.setText("-");
        mBodyWeightLayout.setSelected(false);
    }

    private float getFloatFromDouble(Double value) {
        // A null value becomes 0, so a missing field shows as an empty bar.
        if (value == null) {
            return 0f;
        }
        return value.floatValue();
    }

    @Override
    protected void onAttachMeasureDataToUi(HmDeviceMeasureResult measureResult) {
        // value3 to value8 map to bars 0 to 5 in order.
        float[] values = new float[]{
                getFloatFromDouble(measureResult.getValue3()),
                getFloatFromDouble(measureResult.getValue4()),
                getFloatFromDouble(measureResult.getValue5()),
                getFloatFromDouble(measureResult.getValue6()),
                getFloatFromDouble(measureResult.getValue7()),
                getFloatFromDouble(measureResult.getValue8()),
        };
        int[] colors = new int[]{
                R.color.colorPrimary,
                R.color.colorPrimary,
                R.color.colorPrimary,
                R.color.colorPrimary,
                R.color.colorPrimary,
                R.color.colorPrimary,
        };
        BarData barData = mBarChart.getBarData();
        BarDataSet dataSet = (BarDataSet) barData.getDataSetByIndex(0);
        // The set is built with its label formatter only when none exists; later calls reuse it
        // and only swap its entries.
        if (dataSet == null) {
            dataSet = new BarDataSet(new ArrayList<BarEntry>(), "");
            dataSet.setValueTextSize(12f);
            dataSet.setHighlightEnabled(false);
            // Labels show the value cut to an int plus a percent sign, so 23.8 shows as 23%.
            dataSet.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) ->
                    String.valueOf((int) value) + "%");
            barData.addDataSet(dataSet);
        }
        // The set is cleared first, so each result replaces the six bars instead of adding to
        // them.
        dataSet.clear();
        for (int i = 0; i < values.length; i++) {
            dataSet.addEntry(new BarEntry(i, values[i]));
        }
        ArrayList<Integer> colorArray = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            // Each colour resource is resolved to a colour int; all six use the same resource.
            colorArray.add(getResources().getColor(colors[i]));
        }
        dataSet.setColors(colorArray);
        dataSet.notifyDataSetChanged();
        barData.notifyDataChanged();
        mBarChart.notifyDataSetChanged();
        mBarChart.invalidate();
        mBodyWeight.setText(String.valueOf(measureResult.getValue1()));
        // Each layout is selected when its health indicator is anything other than 1.
        mBodyWeightLayout.setSelected(1 != measureResult.getHealth1Idn());
        mBmi.setText(String.valueOf(measureResult.getValue2()));
        mBmiLayout.setSelected(1 == measureResult.getHealth2Idn() ? false : true);
    }

    @Override
    protected void onAttachMeasureUpdataFaile() {

    }

    /**
     * 输出设备的可用的数据
     *
     * @param deviceType 可用设备的数据
     */
    @Override
    protected void onAttachDeviceDataToUi(DmDeviceType deviceType) {

    }

    @Override
    protected int getIndexId() {
        return R.string.bmi_str;
    }

    @Override
    protected void onNotificationReceived(byte[] data) {
        mParser.put(data);
    }

    /**
     * The first mode only logs its frames; readings come from the second.
     */
    private final DParser mParser = DParser.create(new DMode(new byte[]{(byte) 0xFF, (byte) 0xFE, 0x06}, 8) {
        @Override
        protected void onData(byte[] data) {
            printData("", "", data);
        }
    }, new DMode(new byte[]{(byte) 0xFF, (byte) 0xFE, 0x09}, 11) {
        @Override
        protected void onData(byte[] data) {
            printData("", "", data);

            // Bytes 3 and 4 are read unsigned and joined with a dot, with no padding: 60 and 5
            // give 60.5, 60 and 15 give 60.15, and a byte of 0xC8 reads as 200.
            String value = String.format(Locale.getDefault(), "%d.%d", data[3] & 0xFF, data[4] & 0xFF);
            Log.i("", "" + value);
            // The formatted string goes to upload, followed by seven zeros.
            upload(value, 0, 0, 0, 0, 0, 0, 0);
        }
    });
}
