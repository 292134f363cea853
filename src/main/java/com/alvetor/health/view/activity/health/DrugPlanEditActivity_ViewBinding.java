/*
 * Stores DrugPlanEditActivity's recycler view in mRecyclerView and makes the button_save view call
 * onSavePlan when tapped. view2131296690 keeps that view so that unbind can remove its listener.
 * unbind also nulls mRecyclerView, and it throws IllegalStateException on a second call.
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

public class DrugPlanEditActivity_ViewBinding implements Unbinder {
  private DrugPlanEditActivity target;

  private View view2131296690;

  @UiThread
  public DrugPlanEditActivity_ViewBinding(DrugPlanEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrugPlanEditActivity_ViewBinding(final DrugPlanEditActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    // The lookup is untyped because only the view's click matters. onSavePlan receives no
    // argument, so the activity cannot see which view fired.
    view = Utils.findRequiredView(source, R.id.button_save, "method 'onSavePlan'");
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSavePlan();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugPlanEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view2131296690.setOnClickListener(null);
    view2131296690 = null;
  }
}
