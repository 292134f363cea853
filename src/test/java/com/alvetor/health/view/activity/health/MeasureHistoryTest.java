/*
 * Seeds measurements at chosen ages through one batch upload, then opens each device's history
 * from the measuring screen and checks how many points each chart line holds for the chosen range.
 * A second test lists ECG records for a date range and expands one to show its waveform. reading()
 * fills the shared batch, and store() must run after the last reading() call and before any screen
 * loads it.
 */
package com.alvetor.health.view.activity.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.alvetor.health.AppTestCase;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.MeasureData;
import com.alvetor.health.view.activity.MainActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Measurement history: charts over week/month/quarter (J25) and the ECG records (J26). */
public class MeasureHistoryTest extends AppTestCase {

    /**
     * JUnit creates a new instance for each test, so every test starts with an empty batch.
     */
    private final List<MeasureData> readings = new ArrayList<>();

    /** A reading of the member taken some days ago. */
    private void reading(int daysAgo, int ddtId, Object... values) {
        Calendar when = Calendar.getInstance();
        // Subtracting whole days keeps the current time of day; daysAgo 2 stamps the reading two
        // days before now.
        when.add(Calendar.DAY_OF_MONTH, -daysAgo);
        MeasureData data = new MeasureData();
        data.setaId(App.account().loginUser().getaId());
        data.setDdtId(ddtId);
        data.setMeasureValues1(Arrays.asList(values));
        // The time is sent as "yyyy-MM-dd HH:mm" text, so seconds are dropped.
        data.setCreatedDtStr(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(when.getTime()));
        readings.add(data);
    }

    /** Hands the readings to the stand-in in one batch, as an offline upload does. */
    private void store() {
        Map<String, Object> params = new HashMap<>();
        params.put("hmDeviceMeasureResultVoList", readings);
        // Code 0 means the whole batch was accepted; anything else fails before a screen opens.
        assertEquals(0, (int) App.server().healthMeasureListAdd(params).toBlocking().single().getCode());
    }

    /** The points of the history chart shown in the container, one count per line. */
    private static List<Integer> points(MeasureHistoryActivity history) {
        ViewGroup container = history.findViewById(R.id.chart_container);
        // The last child of the container is taken, so the most recently added chart is read; an
        // empty container gives an empty list.
        View shown = container.getChildCount() == 0 ? null : container.getChildAt(container.getChildCount() - 1);
        // The child is either the LineChart itself or a layout holding one with the line_chart id.
        LineChart chart = shown instanceof LineChart ? (LineChart) shown : shown == null ? null : shown.findViewById(R.id.line_chart);
        List<Integer> counts = new ArrayList<>();
        LineData data = chart == null ? null : chart.getData();
        // One count per data set, so two lines of one point each give [1, 1].
        for (int i = 0; data != null && i < data.getDataSetCount(); i++) {
            counts.add(data.getDataSetByIndex(i).getEntryCount());
        }
        return counts;
    }

    /** Opens the history of the measuring screen's tab once the tab shows its last reading. */
    private static MeasureHistoryActivity history(MeasureActivity activity, int tab, int shows, String value) {
        RecyclerView bar = activity.findViewById(R.id.recycler);
        bar.findViewHolderForAdapterPosition(tab).itemView.performClick();
        // Waiting for the tab's last value makes sure its data has loaded before history opens.
        waitUntil(() -> MeasureTest.text(activity, shows).equals(value));
        activity.findViewById(R.id.tv_right).performClick();
        return next(activity, MeasureHistoryActivity.class);
    }

    @Test
    public void historyChartsOfFiveDevicesFollowTheChosenRange() throws Exception {
        newMember();
        MainActivity main = startApp();
        // The three blood pressure readings are 60, 20 and 2 days old: the default range catches
        // one, the month range two and the quarter range three, per line.
        reading(60, 1, 90, 140, 80);
        reading(20, 1, 88, 132, 75);
        reading(2, 1, 85, 125, 70);
        reading(2, 3, 36.8);
        reading(2, 4, 66.0, 22.5, 20, 55, 40, 12, 1500, 21);
        reading(2, 5, 97, 75);
        reading(2, 6, 5.2, 1);
        store();
        MeasureActivity activity = MeasureTest.screen(main, 0);

        // Tab 0 shows 125, the systolic value of the two-day-old reading.
        MeasureHistoryActivity pressure = history(activity, 0, R.id.systolic_pressure_value, "125");
        assertEquals("血压历史数据", ((TextView) pressure.findViewById(R.id.toolbar_title)).getText().toString());
        waitUntil(() -> points(pressure).equals(Arrays.asList(1, 1)));
        pressure.findViewById(R.id.radio_month).performClick();
        waitUntil(() -> points(pressure).equals(Arrays.asList(2, 2)));
        pressure.findViewById(R.id.radio_quarter).performClick();
        waitUntil(() -> points(pressure).equals(Arrays.asList(3, 3)));

        MeasureHistoryActivity temperature = history(activity, 2, R.id.prev_body_temp_value, "36.8");
        waitUntil(() -> points(temperature).equals(Arrays.asList(1)));
        MeasureHistoryActivity scale = history(activity, 3, R.id.body_weight_value, "66.0");
        // The scale reading carries eight values but is expected to chart five lines.
        waitUntil(() -> points(scale).equals(Arrays.asList(1, 1, 1, 1, 1)));
        // The integer 97 is shown as "97.0".
        MeasureHistoryActivity oxygen = history(activity, 4, R.id.blood_oxygen_value, "97.0");
        waitUntil(() -> points(oxygen).equals(Arrays.asList(1, 1)));

        MeasureHistoryActivity sugar = history(activity, 5, R.id.blood_sugar_value, "5.2");
        waitUntil(() -> points(sugar).equals(Arrays.asList(1)));
        sugar.findViewById(R.id.radio_after_one_hour).performClick();
        // With the after-one-hour choice no point of this reading is charted.
        waitUntil(() -> points(sugar).isEmpty());
    }

    @Test
    public void ecgRecordsAreListedForTheChosenDatesAndOneShowsItsWaveform() throws Exception {
        newMember();
        MainActivity main = startApp();
        reading(10, 2, 80, 5);
        // Reading 0 is ten days old with three samples, reading 1 is from today with four.
        readings.get(0).setResultValues(Arrays.<Object>asList(900, 1000, 1100));
        reading(0, 2, 70, 0);
        readings.get(1).setResultValues(Arrays.<Object>asList(1000, 1200, 800, 1000));
        store();
        MeasureActivity activity = MeasureTest.screen(main, 1);
        // Tab 1 shows today's heart rate 70.
        waitUntil(() -> MeasureTest.text(activity, R.id.egc_value).equals("70"));
        activity.findViewById(R.id.tv_right).performClick();
        MeasureHistoryEcgActivity ecg = next(activity, MeasureHistoryEcgActivity.class);
        RecyclerView list = ecg.findViewById(R.id.recycler);
        // The default date range gives two adapter items; widening it to thirty days gives four.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("心率 70 次/分", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.state_text)).getText().toString());
        assertEquals("开始日期", text(ecg, R.id.start_layout));
        assertEquals("结束日期", text(ecg, R.id.end_layout));
        // Both date fields must sit fully above the list's top.
        assertTrue(ecg.findViewById(R.id.start_date).getBottom() <= list.getTop() && ecg.findViewById(R.id.end_date).getBottom() <= list.getTop());

        ecg.findViewById(R.id.start_layout).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -30);
        DatePicker day = find(picker.getWindow().getDecorView(), DatePicker.class, null);
        // The start date is set thirty days back so the ten-day-old record falls inside the range.
        day.updateDate(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        // The confirm button is found by its text "确定" in the dialog's view tree.
        find(picker.getWindow().getDecorView(), TextView.class, "确定").performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 4);

        waitUntil(() -> list.findViewHolderForAdapterPosition(3) != null);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Tapping a record expands it; the chart view appears only after the rebind, so the wait
        // checks for it.
        waitUntil(() -> list.findViewHolderForAdapterPosition(3) != null
                && list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.chart) != null);
        View record = list.findViewHolderForAdapterPosition(3).itemView;
        LineChart waveform = record.findViewById(R.id.chart);
        assertEquals(4, waveform.getData().getDataSetByIndex(0).getEntryCount());
        // Today's samples are 1000, 1200, 800 and 1000, so entry 1 is 1200.
        assertEquals(1200f, waveform.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0.01);
        assertEquals("70", ((TextView) record.findViewById(R.id.egc_value)).getText().toString());
        // The record at position 1 was not tapped and shows no chart.
        assertNull(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.chart));
    }

    /** The first view of the type (with the text, if given) under the root. */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        // The text check casts the match to TextView, so a non-null text only works with TextView
        // types.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        // A depth-first, pre-order search: the root is tested before its children, and null is
        // returned when nothing matches.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
