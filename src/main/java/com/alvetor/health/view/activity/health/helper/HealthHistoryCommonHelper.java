/*
 * Maps the checked button of a radio group to a Range and tells the listener only when the
 * selection changes. It also keeps one arbitrary object per range for the host. create must run
 * before resume, because resume reads the group saved there. resume re-reports the current
 * selection, which matters for the first report after the view is built.
 */
package com.alvetor.health.view.activity.health.helper;

import android.util.SparseArray;
import android.view.View;
import android.widget.RadioGroup;

import com.alvetor.health.R;

public final class HealthHistoryCommonHelper implements RadioGroup.OnCheckedChangeListener {
    private final OnRangeChangeListener listener;
    private int checkedId = View.NO_ID;
    private RadioGroup group;

    public HealthHistoryCommonHelper(OnRangeChangeListener listener) {
        this.listener = listener;
    }

    public int getLayoutResourceId() {
        return R.layout.fragment_health_history_common;
    }

    public void create(View view) {
        group = (RadioGroup) view.findViewById(R.id.radio_group);
        group.setOnCheckedChangeListener(this);
    }

    @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Caching the last id makes a repeated report of the same selection a no-op, so resume
        // notifies only when the selection differs from the last one reported. Any id other than
        // the week and month buttons maps to QUARTER.
        if (this.checkedId != checkedId) {
            this.checkedId = checkedId;
            if (listener != null) {
                listener.onRangeChange(checkedId == R.id.radio_week
                        ? Range.WEEK
                        : checkedId == R.id.radio_month ? Range.MONTH : Range.QUARTER);
            }
        }
    }

    public void resume() {
        // If nothing is checked, the group returns View.NO_ID, which equals the initial cached id,
        // so no callback fires.
        onCheckedChanged(group, group.getCheckedRadioButtonId());
    }

    /**
     * Keyed by Range.value (7, 30 or 90), so each range holds at most one object, and setting a
     * range again replaces the old one.
     */
    private SparseArray<Object> objects = new SparseArray<>();

    public void setObject(Range range, Object object) {
        objects.put(range.value, object);
    }

    public Object getObject(Range range) {
        return objects.get(range.value);
    }

    public int container() {
        return R.id.chart_container;
    }

    public interface OnRangeChangeListener {
        void onRangeChange(Range range);
    }

    public enum Range {
        WEEK(7), MONTH(30), QUARTER(90);

        public final int value;

        Range(int value) {
            this.value = value;
        }
    }
}
