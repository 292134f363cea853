/*
 * Binds HealthPlanActivity's recycler and no-data fields from its layout and sends clicks on the
 * new-plan view to onNewPlanClick. unbind clears the fields and the listener, and it can do so
 * only once.
 */
package com.alvetor.health.view.activity.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class HealthPlanActivity_ViewBinding implements Unbinder {
  private HealthPlanActivity target;

  private View newPlanView;

  @UiThread
  public HealthPlanActivity_ViewBinding(HealthPlanActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthPlanActivity_ViewBinding(final HealthPlanActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    // mNoData is looked up as a plain View, so any view type with this id is accepted, but the
    // view must be present.
    target.mNoData = Utils.findRequiredView(source, R.id.no_data, "field 'mNoData'");
    view = Utils.findRequiredView(source, R.id.new_plan, "method 'onNewPlanClick'");
    newPlanView = view;
    // A repeat click that arrives before the first one has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewPlanClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthPlanActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNoData = null;

    newPlanView.setOnClickListener(null);
    newPlanView = null;
  }
}
