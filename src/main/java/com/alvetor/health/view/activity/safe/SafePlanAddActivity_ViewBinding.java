/*
 * Binds SafePlanAddActivity's recycler view to mRecyclerView and makes the text_save view call
 * onSavePlan when tapped. view2131296715 holds that view so that unbind can take its listener off.
 * unbind also nulls mRecyclerView, and a repeated call throws IllegalStateException.
 */
package com.alvetor.health.view.activity.safe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class SafePlanAddActivity_ViewBinding implements Unbinder {
  private SafePlanAddActivity target;

  private View view2131296715;

  @UiThread
  public SafePlanAddActivity_ViewBinding(SafePlanAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafePlanAddActivity_ViewBinding(final SafePlanAddActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    // Only the view's click matters, so it is looked up without a type check. onSavePlan gets no
    // argument, so the clicked view is dropped.
    view = Utils.findRequiredView(source, R.id.text_save, "method 'onSavePlan'");
    view2131296715 = view;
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
    SafePlanAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view2131296715.setOnClickListener(null);
    view2131296715 = null;
  }
}
