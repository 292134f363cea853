/*
 * Stores SafePlanActivity's recycler view in mRecyclerView and makes the menu_right_add_tv view
 * call onAddPlan when tapped. view2131296708 keeps that view only so that unbind can remove its
 * listener. unbind also nulls mRecyclerView, and it throws IllegalStateException if called twice.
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

public class SafePlanActivity_ViewBinding implements Unbinder {
  private SafePlanActivity target;

  private View view2131296708;

  @UiThread
  public SafePlanActivity_ViewBinding(SafePlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafePlanActivity_ViewBinding(final SafePlanActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    // The view is fetched untyped because only its click is used, and onAddPlan takes no argument,
    // so the tapped view is not forwarded.
    view = Utils.findRequiredView(source, R.id.menu_right_add_tv, "method 'onAddPlan'");
    view2131296708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPlan();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SafePlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view2131296708.setOnClickListener(null);
    view2131296708 = null;
  }
}
