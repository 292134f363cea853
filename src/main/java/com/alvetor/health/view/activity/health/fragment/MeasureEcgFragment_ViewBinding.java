/*
 * Butterknife binding for MeasureEcgFragment: the constructor looks up five views in source and
 * stores them in the fragment's fields, and unbind sets those fields back to null.
 */
package com.alvetor.health.view.activity.health.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.health.R;
import com.alvetor.health.view.view.LineChartView;

public class MeasureEcgFragment_ViewBinding implements Unbinder {
    private MeasureEcgFragment target;

    @UiThread
    public MeasureEcgFragment_ViewBinding(MeasureEcgFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has a
        // different type.
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_char_view, "field 'lineChart'", LineChartView.class);
        target.mHeartRate = Utils.findRequiredViewAsType(source, R.id.egc_value, "field 'mHeartRate'", TextView.class);
        target.mEgcState = Utils.findRequiredViewAsType(source, R.id.egc_state, "field 'mEgcState'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mProgressText = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'mProgressText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeasureEcgFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lineChart = null;
        target.mHeartRate = null;
        target.mEgcState = null;
        target.mProgressBar = null;
        target.mProgressText = null;
    }
}
