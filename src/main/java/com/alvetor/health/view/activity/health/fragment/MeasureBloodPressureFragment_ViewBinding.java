/*
 * Wires MeasureBloodPressureFragment to its layout. The constructor looks up each required view in
 * source, assigns it to the fragment's fields, and hooks the warning_edit view to
 * onWarningEditClick through a debouncing click listener. unbind clears those fields and the
 * listener, and may be called only once.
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

public class MeasureBloodPressureFragment_ViewBinding implements Unbinder {
  private MeasureBloodPressureFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View view2131297410;

  @UiThread
  public MeasureBloodPressureFragment_ViewBinding(final MeasureBloodPressureFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that names the field when the id is absent
    // from source, so a layout missing any of these views fails here rather than at first use.
    target.mSystolicPressureView = Utils.findRequiredView(source, R.id.systolic_pressure_layout, "field 'mSystolicPressureView'");
    target.mSystolicPressure = Utils.findRequiredViewAsType(source, R.id.systolic_pressure_value, "field 'mSystolicPressure'", TextView.class);
    target.mDiastolicPressureView = Utils.findRequiredView(source, R.id.diastolic_pressure_layout, "field 'mDiastolicPressureView'");
    target.mDiastolicPressure = Utils.findRequiredViewAsType(source, R.id.diastolic_pressure_value, "field 'mDiastolicPressure'", TextView.class);
    target.mHeartRateView = Utils.findRequiredView(source, R.id.heart_rate_layout, "field 'mHeartRateView'");
    target.mHeartRate = Utils.findRequiredViewAsType(source, R.id.heart_rate_value, "field 'mHeartRate'", TextView.class);
    target.mSystolicPressureRange = Utils.findRequiredViewAsType(source, R.id.systolic_pressure_range, "field 'mSystolicPressureRange'", TextView.class);
    target.mDiastolicPressureRange = Utils.findRequiredViewAsType(source, R.id.diastolic_pressure_range, "field 'mDiastolicPressureRange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.warning_edit, "method 'onWarningEditClick'");
    view2131297410 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap calls onWarningEditClick once.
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
    MeasureBloodPressureFragment target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSystolicPressureView = null;
    target.mSystolicPressure = null;
    target.mDiastolicPressureView = null;
    target.mDiastolicPressure = null;
    target.mHeartRateView = null;
    target.mHeartRate = null;
    target.mSystolicPressureRange = null;
    target.mDiastolicPressureRange = null;

    // Clearing the listener releases the anonymous listener's reference to the fragment.
    view2131297410.setOnClickListener(null);
    view2131297410 = null;
  }
}
