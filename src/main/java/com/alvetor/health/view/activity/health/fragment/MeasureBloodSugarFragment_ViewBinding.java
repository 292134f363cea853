/*
 * Connects MeasureBloodSugarFragment's annotated fields and its warning-edit click to the views
 * under a given root, and undoes that in unbind. The constructor fills every field and installs a
 * debounced listener that forwards clicks to onWarningEditClick. unbind nulls them again and may
 * run only once.
 */
package com.alvetor.health.view.activity.health.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;
import com.alvetor.health.view.widget.BloodSugarLabel;

public class MeasureBloodSugarFragment_ViewBinding implements Unbinder {
    private MeasureBloodSugarFragment target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View view2131297410;

    @UiThread
    public MeasureBloodSugarFragment_ViewBinding(final MeasureBloodSugarFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: ButterKnife's Utils throws if the ID is missing or, for the
        // typed lookups, if the view has another class, and it names the field in the message.
        target.mBloodSugarView = Utils.findRequiredView(source, R.id.blood_sugar_layout, "field 'mBloodSugarView'");
        target.mBloodSugar = Utils.findRequiredViewAsType(source, R.id.blood_sugar_value, "field 'mBloodSugar'", TextView.class);
        target.mBloodSugarRange = Utils.findRequiredViewAsType(source, R.id.blood_sugar_range, "field 'mBloodSugarRange'", TextView.class);
        target.mCompareValue = Utils.findRequiredViewAsType(source, R.id.compare_value, "field 'mCompareValue'", TextView.class);
        target.mCompareFlag = Utils.findRequiredView(source, R.id.compare_flag, "field 'mCompareFlag'");
        target.mBloodSugarLabel = Utils.findRequiredViewAsType(source, R.id.blood_sugar_label, "field 'mBloodSugarLabel'", BloodSugarLabel.class);
        view = Utils.findRequiredView(source, R.id.warning_edit, "method 'onWarningEditClick'");
        view2131297410 = view;
        // DebouncingOnClickListener filters out rapid repeated taps, so a double tap opens the
        // dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWarningEditClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MeasureBloodSugarFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBloodSugarView = null;
        target.mBloodSugar = null;
        target.mBloodSugarRange = null;
        target.mCompareValue = null;
        target.mCompareFlag = null;
        target.mBloodSugarLabel = null;

        view2131297410.setOnClickListener(null);
        view2131297410 = null;
    }
}
