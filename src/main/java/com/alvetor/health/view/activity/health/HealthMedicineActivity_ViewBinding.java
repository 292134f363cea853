/*
 * Binds HealthMedicineActivity's view fields and click handlers, and later releases them. The
 * constructor looks up the tab layout, recycler and no-data view in the given source view, failing
 * if one is missing or of the wrong type. It routes clicks on the new-plan and medicine-box views
 * to newPlan and medicineBox through debouncing listeners. unbind nulls the activity's fields and
 * removes both listeners; a second call throws IllegalStateException because target is already
 * null.
 */
package com.alvetor.health.view.activity.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class HealthMedicineActivity_ViewBinding implements Unbinder {
  private HealthMedicineActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View newPlanView;

  private View medicineBoxView;

  @UiThread
  public HealthMedicineActivity_ViewBinding(HealthMedicineActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthMedicineActivity_ViewBinding(HealthMedicineActivity target, View source) {
    this.target = target;

    target.mTimeSegment = Utils.findRequiredViewAsType(source, R.id.time_segment, "field 'mTimeSegment'", TabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mNO_data = Utils.findRequiredViewAsType(source, R.id.NO_data, "field 'mNO_data'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.new_plan, "method 'newPlan'");
    newPlanView = view;
    // The debouncing listener ignores clicks that come too soon after one it has handled, so quick
    // repeated taps do not start the screen several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newPlan();
      }
    });
    view = Utils.findRequiredView(source, R.id.medicine_box, "method 'medicineBox'");
    medicineBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.medicineBox();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthMedicineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails the null check above.
    this.target = null;

    target.mTimeSegment = null;
    target.mRecyclerView = null;
    target.mNO_data = null;

    newPlanView.setOnClickListener(null);
    newPlanView = null;
    medicineBoxView.setOnClickListener(null);
    medicineBoxView = null;
  }
}
