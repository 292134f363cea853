/*
 * Binds MeasureHistoryEcgActivity's views. The constructor looks up the recycler and the two date
 * text views into the activity's fields, and makes clicks on the start and end layouts call the
 * activity's picker methods. unbind reverses this by nulling the fields and detaching both click
 * listeners, and it may run only once per binding.
 */
package com.alvetor.health.view.activity.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class MeasureHistoryEcgActivity_ViewBinding implements Unbinder {
  private MeasureHistoryEcgActivity target;

  private View startLayoutView;

  private View endLayoutView;

  @UiThread
  public MeasureHistoryEcgActivity_ViewBinding(MeasureHistoryEcgActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeasureHistoryEcgActivity_ViewBinding(final MeasureHistoryEcgActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mStartDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'mStartDate'", TextView.class);
    target.mEndDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'mEndDate'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.start_layout, "method 'setStartTimePicker'");
// The view is kept so unbind can remove this listener; the debouncing listener ignores a click
// that follows too closely on another.
this.startLayoutView = view;view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStartTimePicker(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_layout, "method 'setEndTimePicker'");
this.endLayoutView = view;view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setEndTimePicker(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasureHistoryEcgActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mStartDate = null;
    target.mEndDate = null;

    this.startLayoutView.setOnClickListener(null);
    this.startLayoutView = null;
    this.endLayoutView.setOnClickListener(null);
    this.endLayoutView = null;
  }
}
