/*
 * Binds MeasureBloodOxygenFragment's views from a given root. Five views go into the fragment's
 * fields, and clicks on warning_edit call onWarningEditClick. unbind nulls those fields and
 * detaches the click listener, and it may run only once per binding.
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

public class MeasureBloodOxygenFragment_ViewBinding implements Unbinder {
  private MeasureBloodOxygenFragment target;

  private View warningEditView;

  @UiThread
  public MeasureBloodOxygenFragment_ViewBinding(final MeasureBloodOxygenFragment target,
      View source) {
    this.target = target;

    // The layout fields are plain View, so no type check is done; a missing id still throws with
    // this field name.
    target.mBloodOxygenView = Utils.findRequiredView(source, R.id.blood_oxygen_layout, "field 'mBloodOxygenView'");
    target.mBloodOxygen = Utils.findRequiredViewAsType(source, R.id.blood_oxygen_value, "field 'mBloodOxygen'", TextView.class);
    target.mHeartRateView = Utils.findRequiredView(source, R.id.heart_rate_layout, "field 'mHeartRateView'");
    target.mHeartRate = Utils.findRequiredViewAsType(source, R.id.heart_rate_value, "field 'mHeartRate'", TextView.class);
    target.mBloodOxygenRange = Utils.findRequiredViewAsType(source, R.id.blood_oxygen_range, "field 'mBloodOxygenRange'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.warning_edit, "method 'onWarningEditClick'");
// Kept so unbind can detach the listener, which ignores a click arriving too soon after another.
this.warningEditView = view;view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWarningEditClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasureBloodOxygenFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBloodOxygenView = null;
    target.mBloodOxygen = null;
    target.mHeartRateView = null;
    target.mHeartRate = null;
    target.mBloodOxygenRange = null;

    this.warningEditView.setOnClickListener(null);
    this.warningEditView = null;
  }
}
