/*
 * Lists a user's ECG measurements for one device between two picked dates, grouped under date
 * headers, and expands a tapped record into a chart of its waveform. initData sets up the list and
 * asks the history presenter for today's records. Each successful load replaces mValues, and
 * rebuild turns mValues, plus any loaded detail in mResults, into the flat mItems list the adapter
 * shows. Tapping a record asks the detail presenter for it, and the detail callback stores the
 * result so rebuild draws that row as a chart. Both date pickers rerun the query when a day is
 * chosen.
 */
package com.alvetor.health.view.activity.health;

import android.app.Dialog;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.utils.ScreenUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.DmDeviceType;
import com.alvetor.health.model.server.vo.HmDeviceMeasureResult;
import com.alvetor.health.model.server.vo.HmMeasureResultHistory;
import com.alvetor.health.model.server.vo.HmMeasureResultHistoryValue;
import com.alvetor.health.presenter.HealthMeasureECGHistoryDetailPresenter;
import com.alvetor.health.presenter.HealthMeasureHistoryPresenter;
import com.alvetor.health.view.activity.BaseFragmentActivity;
import com.alvetor.health.view.activity.health.fragment.MeasureEcgFragment;
import com.alvetor.health.view.view.IHealthMeasureECGHistory;
import com.alvetor.health.view.view.IHealthMeasureHistory;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MeasureHistoryEcgActivity extends BaseFragmentActivity implements
    IHealthMeasureHistory, IHealthMeasureECGHistory {

  @BindView(R.id.recycler) RecyclerView mRecyclerView;
  @BindView(R.id.start_date) TextView mStartDate;
  @BindView(R.id.end_date) TextView mEndDate;

  /**
   * Earliest and latest days the pickers allow. initData sets them to a fixed earliest day and to
   * the current time.
   */
  private Calendar startDate1;
  private Calendar endDate1;

  /**
   * Both presenters are created in initData with this activity as their view, so their results
   * arrive in the callback methods below.
   */
  private HealthMeasureHistoryPresenter mHistoryPresenter;
  private HealthMeasureECGHistoryDetailPresenter mECGDetailPresenter;
  private int deviceId;

  /**
   * The adapter reads this very list, so rebuild can refill it in place and then notify the
   * adapter.
   */
  private final ArrayList<Item> mItems = new ArrayList<>();
  private final ArrayList<HmMeasureResultHistoryValue> mValues = new ArrayList<>();
  /**
   * Holds at most one entry, keyed by the record ID whose detail was last requested. A null value
   * means that request is still pending.
   */
  private final SparseArray<HmDeviceMeasureResult> mResults = new SparseArray<>();

  @Override public int contentViewResID() {
    return R.layout.activity_measure_history_ecg;
  }

  /**
   * Opens a day picker seeded with the current start date, or with today if the field's text fails
   * to parse. Choosing a day writes it back as yyyy-MM-dd and reruns the search.
   */
  @OnClick(R.id.start_date) public void setStartTimePicker(View view) {
    Calendar currDate = Calendar.getInstance();

    try {
      currDate.setTime(
          DatetimeSeparator.DATE_FMT.parse(mStartDate.getText().toString()));
    } catch (ParseException ignored) {
    }

    TimePickerView pvTime = new TimePickerView
        .Builder(this, new TimePickerView.OnTimeSelectListener() {
      @Override public void onTimeSelect(Date date, View v) {

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar months count from 0, hence the +1, so the text matches DATE_FMT.
        mStartDate.setText(String.format(Locale.getDefault(), "%04d-%02d-%02d",
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH) + 1,
            cal.get(Calendar.DAY_OF_MONTH)));
        search();
      }
    })
        .setType(TimePickerView.Type.YEAR_MONTH_DAY)
        .setOutSideCancelable(false)
        .setRangDate(startDate1, endDate1)
        .setDate(currDate)
        .isDialog(true)
        .setLabel("年", "月", "日", "时", "分", "秒")
        .build();
    // Widen the picker's internal dialog to 4/5 of the screen width
    try {
      // Reads the dialog from a private field named mDialog declared on the picker's superclass.
      // Any reflection failure is printed, and then the picker is not shown, because show is
      // inside the try.
      Field mDialog = pvTime.getClass().getSuperclass().getDeclaredField("mDialog");
      mDialog.setAccessible(true);
      Dialog dialog = (Dialog) mDialog.get(pvTime);
      Window dialogWindow = dialog.getWindow();
      WindowManager.LayoutParams lp = dialogWindow.getAttributes();
      // Example: a screen 1080 pixels wide gives 1080 * 4 / 5 = 864 pixels.
      lp.width = ScreenUtils.getScreenWidth(this) * 4 / 5;
      dialogWindow.setAttributes(lp);
      mDialog.set(pvTime, dialog);
      pvTime.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Reads whatever the two date fields show, so it must run after the picker has written the new
   * text.
   */
  private void search() {
    mHistoryPresenter.getMeasureHistory(
        App.account().currentUser().getaId(), deviceId, 90, null, 1,
        mStartDate.getText().toString(), mEndDate.getText().toString());
  }

  /**
   * Same flow as the start picker, applied to the end date field.
   */
  @OnClick(R.id.end_date) public void setEndTimePicker(View view) {
    Calendar currDate = Calendar.getInstance();
    try {
      currDate.setTime(
          DatetimeSeparator.DATE_FMT.parse(mEndDate.getText().toString()));
    } catch (ParseException ignored) {
    }

    TimePickerView pvTime = new TimePickerView
        .Builder(this, new TimePickerView.OnTimeSelectListener() {
      @Override public void onTimeSelect(Date date, View v) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        mEndDate.setText(String.format(Locale.getDefault(), "%04d-%02d-%02d",
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH) + 1,
            cal.get(Calendar.DAY_OF_MONTH)));
        search();
      }
    })
        .setType(TimePickerView.Type.YEAR_MONTH_DAY)
        .setRangDate(startDate1, endDate1)
        .setOutSideCancelable(false)
        .setDate(currDate)
        .isDialog(true)
        .setLabel("年", "月", "日", "时", "分", "秒")
        .build();
    // Widen the picker's internal dialog to 4/5 of the screen width
    try {
      Field mDialog = pvTime.getClass().getSuperclass().getDeclaredField("mDialog");
      mDialog.setAccessible(true);
      Dialog dialog = (Dialog) mDialog.get(pvTime);
      Window dialogWindow = dialog.getWindow();
      WindowManager.LayoutParams lp = dialogWindow.getAttributes();
      lp.width = ScreenUtils.getScreenWidth(this) * 4 / 5;
      dialogWindow.setAttributes(lp);
      mDialog.set(pvTime, dialog);
      pvTime.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Order matters: the adapter and the date texts must exist before the first query, whose result
   * is shown through rebuild.
   */
  @Override public void initData() {
    int index_id = getIntent().getIntExtra("INDEX_ID", R.string.ecg);
    DmDeviceType dmDeviceTypeInfo =
        (DmDeviceType) getIntent().getSerializableExtra("DEVICE_INFO");
    // Kept for every later query, including the picker searches and the reload after a user
    // change.
    deviceId = dmDeviceTypeInfo.getId();
    endDate1 = Calendar.getInstance();
    startDate1 = Calendar.getInstance();
    startDate1.set(2000, 0, 1);
    setTitle(index_id);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    Adapter adapter = new Adapter();
    adapter.setOnItemClickListener(this::onItemClick);
    mRecyclerView.setAdapter(adapter);

    Calendar cal = Calendar.getInstance();
    mEndDate.setText(String.format(Locale.getDefault(), "%04d-%02d-%02d",
        cal.get(Calendar.YEAR),
        cal.get(Calendar.MONTH) + 1,
        cal.get(Calendar.DAY_OF_MONTH)));

    // Copies today's date into the start field, so the first load covers a single day.
    mStartDate.setText(mEndDate.getText());

    mHistoryPresenter = new HealthMeasureHistoryPresenter(this, this);
    mECGDetailPresenter = new HealthMeasureECGHistoryDetailPresenter(this, this);
    mHistoryPresenter.getMeasureHistory(
        App.account().currentUser().getaId(),
        deviceId, 90, null, 1,
        mStartDate.getText().toString(),
        mEndDate.getText().toString());
  }

  /**
   * Only plain history rows react; header rows and rows already showing a chart are ignored.
   * Clearing mResults collapses any record expanded earlier, and the null placeholder marks which
   * ID the pending detail belongs to.
   */
  private void onItemClick(BaseQuickAdapter adapter, View view, int i) {
    Item item = mItems.get(i);
    if (item instanceof MeasureHistoryEcgActivity.HistoryItem) {
      MeasureHistoryEcgActivity.HistoryItem hi = (MeasureHistoryEcgActivity.HistoryItem) item;

      mResults.clear();
      mResults.append(hi.value.getId(), null);
      mECGDetailPresenter.getECGDetail(hi.value.getId(),
          App.account().loginInfo().getAId());
    }
  }

  /**
   * Walks mValues in order. Before the first value of each date not yet seen it adds a date
   * header, then adds either a summary row or, once that record's detail has loaded, a chart row.
   * Example: values dated D1, D1, D2 give header D1, row, row, header D2, row. Values whose time
   * fails to parse are grouped under an empty date.
   */
  private void rebuild() {
    mItems.clear();

    ArrayList<String> dates = new ArrayList<>();
    for (HmMeasureResultHistoryValue value : mValues) {
      DatetimeSeparator sd = new DatetimeSeparator(value.getMeasureDt());
      String date = sd.getDate();
      // A date that comes back after another date gets no second header, so its values follow
      // whatever header was added last.
      if (!dates.contains(date)) {
        mItems.add(new TimeItem(date));
        dates.add(date);
      }

      HmDeviceMeasureResult result = mResults.get(value.getId());
      // Stays null while the detail request is pending, so the row remains a summary until
      // getECGDetailSuccess fills it.
      if (result == null) {
        mItems.add(new HistoryItem(value));
      } else {
        mItems.add(new HistoryDetailItem(result));
      }
    }

    // bind hides the view with ID first on the first row and the view with ID last on the last
    // row. With a single item, last() overrides first(), so only the last view is hidden.
    if (!mItems.isEmpty()) {
      mItems.get(0).first();
      mItems.get(mItems.size() - 1).last();
    }

    mRecyclerView.getAdapter().notifyDataSetChanged();
  }

  /**
   * Reloads after the user changes, using the presenter variant that takes no date fields.
   */
  @Override protected void onUserChange() {
    super.onUserChange();
    mHistoryPresenter.getMeasureHistory(
        App.account().currentUser().getaId(),
        deviceId, 90, null, 1);
  }

  @Override
  public void getMeasureHistorySuccess(HmMeasureResultHistory measureResultVo) {
    mValues.clear();
    // A null list leaves mValues empty, and rebuild then shows an empty list.
    if (measureResultVo.getXindianList() != null) {
      mValues.addAll(measureResultVo.getXindianList());
    }

    rebuild();
  }

  @Override public void getMeasureHistoryFailed(String error) {
    // Every error except the string "22" is shown as a toast.
    if (!error.equals("22")) {
      ToastUtils.showShortToast(this, error);
    }
  }

  @Override
  public void getECGDetailSuccess(HmDeviceMeasureResult measureResultVo) {
    // The result goes into the single slot that onItemClick created, under the ID that was tapped.
    // If no slot exists, the response is dropped.
    if (mResults.size() != 0) {
      mResults.setValueAt(0, measureResultVo);
      rebuild();
    }
  }

  @Override public void getECGDetailFailed(String error) {
    if (!error.equals("22")) {
      ToastUtils.showShortToast(this, error);
    }
  }

  /**
   * Splits a measurement timestamp in yyyy-MM-dd HH:mm form into a date part, used for headers,
   * and an HH:mm part, used for rows. If the string fails to parse, datetime stays null and both
   * getters return an empty string.
   */
  private static class DatetimeSeparator {
    private static final SimpleDateFormat DATETIME_FMT =
        new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    private static final SimpleDateFormat TIME_FMT =
        new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * The pickers also use this format to read back the date fields' text.
     */
    private static final SimpleDateFormat DATE_FMT =
        new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    final Date datetime;

    public DatetimeSeparator(String datetime) {
      Date date = null;
      try {
        date = DATETIME_FMT.parse(datetime);
      } catch (ParseException ignored) {}
      this.datetime = date;
    }

    public String getTime() {
      return datetime == null ? "" : TIME_FMT.format(datetime);
    }

    public String getDate() {
      return datetime == null ? "" : DATE_FMT.format(datetime);
    }
  }

  /**
   * Each view type is the layout ID itself, matching what Item.getItemType returns, so every item
   * inflates its own layout.
   */
  private class Adapter extends BaseMultiItemQuickAdapter<MeasureHistoryEcgActivity.Item, BaseViewHolder> {

    Adapter() {
      super(MeasureHistoryEcgActivity.this.mItems);
      addItemType(R.layout.item_ecg_time, R.layout.item_ecg_time);
      addItemType(R.layout.item_ecg_history_detail, R.layout.item_ecg_history_detail);
      addItemType(R.layout.item_ecg_history, R.layout.item_ecg_history);
    }

    @Override protected void convert(BaseViewHolder holder, MeasureHistoryEcgActivity.Item item) {
      item.bind(holder);
    }
  }

  /**
   * Base row model. getItemType returns the layout ID, and bind sets the end-of-list visibility
   * from type before handing the row's own fields to onBind. T is the concrete subclass, which
   * lets first, last and normal return it for chaining.
   */
  private abstract class Item<T extends MeasureHistoryEcgActivity.Item> implements MultiItemEntity {
    private MeasureHistoryEcgActivity.ItemType type = MeasureHistoryEcgActivity.ItemType.Normal;

    private final int layoutId;

    Item(int layoutId) {
      this.layoutId = layoutId;
    }

    @Override public int getItemType() {
      return layoutId;
    }

    /**
     * Views are recycled, so both visibilities are set on every bind, not only for the end rows.
     */
    void bind(BaseViewHolder holder) {
      switch (type) {
        case First:
          holder.setVisible(R.id.first, false);
          holder.setVisible(R.id.last, true);
          break;
        case Last:
          holder.setVisible(R.id.first, true);
          holder.setVisible(R.id.last, false);
          break;
        case Normal:
        default:
          holder.setVisible(R.id.first, true);
          holder.setVisible(R.id.last, true);
          break;
      }

      onBind(holder);
    }

    abstract void onBind(BaseViewHolder holder);

    final T first() {
      this.type = MeasureHistoryEcgActivity.ItemType.First;
      return (T) this;
    }

    final T last() {
      type = MeasureHistoryEcgActivity.ItemType.Last;
      return (T) this;
    }

    final T normal() {
      type = MeasureHistoryEcgActivity.ItemType.Normal;
      return (T) this;
    }
  }

  private enum ItemType {
    Normal, First, Last
  }

  /**
   * Date header row; a null date is shown as empty text.
   */
  private class TimeItem extends MeasureHistoryEcgActivity.Item<MeasureHistoryEcgActivity.TimeItem> {
    String date;

    TimeItem(String date) {
      super(R.layout.item_ecg_time);
      this.date = date;
    }

    @Override void onBind(BaseViewHolder holder) {
      TextView date = holder.getView(R.id.date);
      date.setText(this.date == null ? "" : this.date);
    }
  }

  private class HistoryItem extends MeasureHistoryEcgActivity.Item<MeasureHistoryEcgActivity.HistoryItem> {
    final HmMeasureResultHistoryValue value;

    HistoryItem(HmMeasureResultHistoryValue value) {
      super(R.layout.item_ecg_history);
      this.value = value;
    }

    /**
     * Both branches set the selected state, so a recycled view never keeps an earlier row's value.
     * The row is selected when the health indicator equals 2.
     */
    @Override void onBind(BaseViewHolder holder) {

      TextView time = holder.getView(R.id.time);
      TextView state = holder.getView(R.id.state_text);

      if (value == null) {
        time.setText("-");
        state.setText("");
        holder.itemView.setSelected(false);
      } else {
        holder.itemView.setSelected(2 == value.getHealthInd().intValue());
        time.setText(new DatetimeSeparator(value.getMeasureDt()).getTime());
        state.setText((value.getXindianStr()));
      }
    }
  }

  /**
   * Expanded row for a record whose detail has loaded. It draws the record's sample values as a
   * line chart and shows two summary fields.
   */
  private class HistoryDetailItem extends MeasureHistoryEcgActivity.Item<MeasureHistoryEcgActivity.HistoryDetailItem> {
    final HmDeviceMeasureResult value;

    HistoryDetailItem(HmDeviceMeasureResult value) {
      super(R.layout.item_ecg_history_detail);
      this.value = value;
    }

    @Override void onBind(BaseViewHolder holder) {

      LineChart lineChart = holder.getView(R.id.chart);
      // Styling is reapplied on every bind because chart views are recycled between rows.
      config(lineChart);

      TextView egc = holder.getView(R.id.egc_value);
      TextView state = holder.getView(R.id.state_text);

      if (value == null) {
        lineChart.setData(null);
        lineChart.invalidate();
        egc.setText("-");
        state.setText("");
      } else {
        holder.itemView.setSelected(2 == value.getHealthIdn().intValue());
        egc.setText(String.valueOf(value.getValue1().intValue()));
        // value2 indexes MeasureEcgFragment.ECG_STATE directly, so it must lie within that array's
        // bounds.
        state.setText(MeasureEcgFragment.ECG_STATE[value.getValue2().intValue()]);

        ArrayList<Entry> entries = new ArrayList<>();

        // Each sample becomes a point whose x is its position (0, 1, 2, …) and whose y is the
        // sample truncated to an int.
        int index = 0;
        for (Double v : value.getResultValues()) {
          entries.add(new Entry(index++, v.intValue()));
        }

        lineChart.setData(createLineData(entries));
        notifyDataChange(lineChart);
      }
    }

    /**
     * Refreshes the chart after new data and fixes the visible window at 600 x units, scrolled to
     * the newest samples. Example: with 1000 samples the view moves to x = 400, so samples 400 to
     * 999 are shown; with 300 samples it starts at 0.
     */
    void notifyDataChange(LineChart lineChart) {
      LineData data = lineChart.getLineData();
      if (data != null) {
        LineDataSet set = (LineDataSet) data.getDataSetByIndex(0);
        set.notifyDataSetChanged();
        data.notifyDataChanged();
        // These calls come after setData and replace the 25-unit maximum set in config. Equal
        // minimum and maximum fix the width of the window.
        lineChart.setVisibleXRangeMaximum(600);
        lineChart.setVisibleXRangeMinimum(600);
        if (set.getEntryCount() > 600) {
          lineChart.moveViewTo(set.getEntryCount() - 600, 0, YAxis.AxisDependency.LEFT);
        } else {
          lineChart.moveViewTo(0, 0, YAxis.AxisDependency.LEFT);
        }
      } else {
        lineChart.invalidate();
      }
    }

    /**
     * Dragging is on while scaling and highlighting are off, so the user can only pan the chart.
     */
    void config(LineChart lineChart) {
      lineChart.setDragEnabled(true);
      lineChart.setScaleEnabled(false);
      lineChart.getDescription().setEnabled(false);
      lineChart.getAxisRight().setEnabled(false);
      lineChart.getLegend().setEnabled(false);
      lineChart.setNoDataText("还没有数据哦");

      lineChart.setVisibleXRangeMaximum(25);
      lineChart.setHighlightPerTapEnabled(false);
      lineChart.setHighlightPerDragEnabled(false);

      XAxis x = lineChart.getXAxis();
      x.setEnabled(false);

      // Reference line at 1000, midway up the left axis's fixed range of 0 to 2000. The axis's
      // labels and line are made transparent, leaving this line as the only scale mark.
      LimitLine ll1 = new LimitLine(1000f, "");

      ll1.setLineWidth(0.5f);
      ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
      ll1.setLineColor(Color.parseColor("#f87723"));

      YAxis leftAxis = lineChart.getAxisLeft();
      leftAxis.setTextColor(Color.TRANSPARENT);
      leftAxis.setDrawGridLines(false);
      leftAxis.setAxisLineColor(Color.TRANSPARENT);
      leftAxis.addLimitLine(ll1);
      leftAxis.setAxisMaximum(2000f);
      leftAxis.setAxisMinimum(0f);
    }

    /**
     * Builds a styled data set with no entries.
     */
    LineData createLineData() {
      return createLineData(null);
    }

    /**
     * Draws a Bezier curve without point circles. There is a single data set, which is what
     * notifyDataChange reaches through getDataSetByIndex(0).
     */
    LineData createLineData(List<Entry> entries) {
      LineDataSet lineDataSet = new LineDataSet(entries, "V");
      lineDataSet.setDrawCircles(false);
      lineDataSet.setDrawCircleHole(false);
      lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
      lineDataSet.setColor(Color.parseColor("#cbd8e0"));
      lineDataSet.setLineWidth(1.f);
      return new LineData(lineDataSet);
    }
  }
}
