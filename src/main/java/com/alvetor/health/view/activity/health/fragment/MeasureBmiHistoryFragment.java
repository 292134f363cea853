/*
 * Shows a line chart of a device's measurement history with five series, using one child chart
 * fragment per time range. onRangeChange reuses or creates a RangeHistoryFragment wired to this
 * class's chart setup, loader and validator, caches it in mHelper by range, and swaps it into the
 * helper's container. When data arrives, dataLoad1 reverses each history list, takes x-axis labels
 * from the Tizhong list's measure dates, builds one colored line per list and limits the visible
 * window to four points. The Tizhong list sets the labels, the window and the axis length, so the
 * other four lists are expected to line up with it index by index.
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

public class MeasureBmiHistoryFragment extends MeasureHistoryFragment {

  /**
   * Legend labels for the five series, in the same order as the lists in dataLoad1.
   */
  String[] labels = {"", "", "", "", ""};
  /**
   * Line colors for each series, parsed with Color.parseColor; index 0 is the Tizhong line and
   * index 4 the BMI line.
   */
  String[] colors = {"#1E88E5", "#FB8C00", "#43A047", "#8E24AA", "#E53935"};

  /**
   * Bounds of the value scale this subclass reports, from 0 to 100.
   */
  protected float getMinValue() {
    return 0;
  }

  protected float getMaxValue() {
    return 100;
  }

  @Override
  public void onRangeChange(HealthHistoryCommonHelper.Range range) {

    // Fragments are cached per range, so switching back to a range reuses the same instance and
    // its loaded chart instead of building a new one.
    RangeHistoryFragment fragment = (RangeHistoryFragment) mHelper.getObject(range);
    if (fragment == null) {
      // The range's value is put into the request parameters as timeInd, which is what makes each
      // cached fragment load a different period.
      fragment = new RangeHistoryFragment()
          .deviceId(getDeviceId())
          .configuration(this::configChart1)
          .dataLoader(this::dataLoad1)
          .validator(this::resultValidator)
          .ParamCreator(param -> param.put("timeInd", range.value));

      mHelper.setObject(range, fragment);
    }
    // commitAllowingStateLoss lets the swap go through even after the state has been saved, at the
    // cost that the swap can be lost if the fragment is later restored.
    getChildFragmentManager()
        .beginTransaction()
        .replace(mHelper.container(), fragment)
        .commitAllowingStateLoss();
  }

  /**
   * A missing or empty Tizhong list returns early and leaves whatever the chart already shows.
   */
  private void dataLoad1(LineChart lineChart, HmMeasureResultHistory value) {
    if (value.getTizhongList() == null || value.getTizhongList().size() <= 0) {
      return;
    }
    mXAxisLabels.clear();
    List<HmMeasureResultHistoryValue> TizhongList = value.getTizhongList();
    List<HmMeasureResultHistoryValue> TineizhifangList = value.getTineizhifangList();
    List<HmMeasureResultHistoryValue> ShuifenhanliangList = value.getShuifenhanliangList();
    List<HmMeasureResultHistoryValue> JirouhanliangList = value.getJirouhanliangList();
    List<HmMeasureResultHistoryValue> BmiList = value.getBmiList();
    // The lists returned by value are reversed in place, which flips them to the opposite of the
    // order the server sent.
    Collections.reverse(TizhongList);
    Collections.reverse(TineizhifangList);
    Collections.reverse(ShuifenhanliangList);
    Collections.reverse(JirouhanliangList);
    Collections.reverse(BmiList);
    for (HmMeasureResultHistoryValue hmMeasureResultHistoryValue : TizhongList) {
      mXAxisLabels.add(hmMeasureResultHistoryValue.getMeasureDt());
    }

    // Each call yields two lists: index 0 is passed to getLineDataSet as the entries and index 1
    // as the per-point colors.
    List<List> getLineDataAndPointColorList1 = getLineDataAndPointColorList(TizhongList, Color.parseColor(colors[0]));
    List<List> getLineDataAndPointColorList2 = getLineDataAndPointColorList(TineizhifangList, Color.parseColor(colors[1]));
    List<List> getLineDataAndPointColorList3 = getLineDataAndPointColorList(ShuifenhanliangList, Color.parseColor(colors[2]));
    List<List> getLineDataAndPointColorList4 = getLineDataAndPointColorList(JirouhanliangList, Color.parseColor(colors[3]));
    List<List> getLineDataAndPointColorList5 = getLineDataAndPointColorList(BmiList, Color.parseColor(colors[4]));
    LineData mLineData = new LineData(
        getLineDataSet(getLineDataAndPointColorList1.get(0), labels[0], Color.parseColor(colors[0]), getLineDataAndPointColorList1.get(1))
        , getLineDataSet(getLineDataAndPointColorList2.get(0), labels[1], Color.parseColor(colors[1]), getLineDataAndPointColorList2.get(1))
        , getLineDataSet(getLineDataAndPointColorList3.get(0), labels[2], Color.parseColor(colors[2]), getLineDataAndPointColorList3.get(1))
        , getLineDataSet(getLineDataAndPointColorList4.get(0), labels[3], Color.parseColor(colors[3]), getLineDataAndPointColorList4.get(1))
        , getLineDataSet(getLineDataAndPointColorList5.get(0), labels[4], Color.parseColor(colors[4]), getLineDataAndPointColorList5.get(1))
    );

    lineChart.setData(mLineData);

    // Show at most four points at a time
    int axisXMaxValue = 0;
    // Example: seven points give a window of 4 and three points give 3. Because the window's
    // minimum and maximum are set equal, the user can't zoom away from that width, while the axis
    // maximum covers every point so the rest can be scrolled to.
    if (TizhongList.size() > 4) {
      axisXMaxValue = 4;
    } else {
      if (TizhongList.size() < 1) {
        axisXMaxValue = 0;
      } else {
        axisXMaxValue = TizhongList.size();
      }
    }

    lineChart.setVisibleXRangeMinimum(axisXMaxValue);
    lineChart.setVisibleXRangeMaximum(axisXMaxValue);
    lineChart.getXAxis().setAxisMaximum(TizhongList.size());
    // notifyDataSetChanged recomputes the chart's bounds from the new data, and invalidate then
    // redraws it.
    lineChart.notifyDataSetChanged();
    lineChart.invalidate();

  }

  /**
   * Alternative loader that reuses the chart's existing LineData. It fills or creates one data set
   * per list and sets a custom legend, or clears all values when the Tizhong list is empty.
   */
  private void dataLoad(LineChart chart, HmMeasureResultHistory value) {
    LineData lineData = chart.getLineData();
    final ArrayList<LegendEntry> entries = new ArrayList<>();

    mXAxisLabels.clear();
    List<HmMeasureResultHistoryValue> TizhongList = value.getTizhongList();
    List<HmMeasureResultHistoryValue> TineizhifangList = value.getTineizhifangList();
    List<HmMeasureResultHistoryValue> ShuifenhanliangList = value.getShuifenhanliangList();
    List<HmMeasureResultHistoryValue> JirouhanliangList = value.getJirouhanliangList();
    List<HmMeasureResultHistoryValue> BmiList = value.getBmiList();
    Collections.reverse(TizhongList);
    Collections.reverse(TineizhifangList);
    Collections.reverse(ShuifenhanliangList);
    Collections.reverse(JirouhanliangList);
    Collections.reverse(BmiList);
    if (TizhongList.isEmpty()) {
      lineData.clearValues();
    } else {
      List<List<HmMeasureResultHistoryValue>> dataset = new ArrayList<>();
      dataset.add(TizhongList);
      dataset.add(TineizhifangList);
      dataset.add(ShuifenhanliangList);
      dataset.add(JirouhanliangList);
      dataset.add(BmiList);
      final String[] labels = {"", "", "", "", ""};
      final String[] colors = {"", "", "", "", ""};
      for (int i = 0; i < dataset.size(); i++) {
        entries.add(new LegendEntry(labels[i], Legend.LegendForm.DEFAULT,
            Float.NaN, Float.NaN, null, Color.parseColor(colors[i])));

        // Data sets are matched to lists by position, so a chart that already has sets keeps them
        // and only their entries are replaced.
        LineDataSet lineDataSet = (LineDataSet) lineData.getDataSetByIndex(i);
        if (lineDataSet == null) {

          lineDataSet = new LineDataSet(new ArrayList<>(), labels[i]);
          lineData.addDataSet(lineDataSet);
        } else {

          lineDataSet.clear();
        }

        bindDataToIndex(dataset.get(i), lineDataSet, colors[i]);
      }
    }
    // On the empty branch no legend entries are added, so the legend is reset to no items.
    chart.getLegend().setCustom(entries);

    lineData.notifyDataChanged();
    chart.notifyDataSetChanged();
    chart.invalidate();
  }

  /**
   * Accepts a result only when its BMI list is present and not empty; the other four lists are not
   * checked here.
   */
  private boolean resultValidator(HmMeasureResultHistory hmMeasureResultHistory) {
    return hmMeasureResultHistory.getBmiList() != null && !hmMeasureResultHistory.getBmiList().isEmpty();
  }

  /**
   * Labels are filled only by the first list bound after a clear, so later series share that
   * list's dates; each entry's x value is its position in its own list.
   */
  private void bindDataToIndex(List<HmMeasureResultHistoryValue> list, LineDataSet lineDataSet, String color) {
    final boolean isEmpty = mXAxisLabels.isEmpty();
    for (int i = 0; i < list.size(); i++) {
      HmMeasureResultHistoryValue v = list.get(i);
      if (isEmpty) {
        mXAxisLabels.add(v.getMeasureDt());
      }
      double decimal = v.getMeasureValue();
      Entry entry = new Entry(i, (float) decimal);
      lineDataSet.addEntry(entry);
      confLineDataSet(lineDataSet, Color.parseColor(color), Color.parseColor(color));
    }
    lineDataSet.notifyDataSetChanged();
  }
}
