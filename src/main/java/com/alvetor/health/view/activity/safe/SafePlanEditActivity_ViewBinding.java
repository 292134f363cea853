/*
 * Stores SafePlanEditActivity's recycler view in mRecyclerView on construction and clears it in
 * unbind. A missing or wrongly typed view makes construction throw, and a second unbind throws
 * IllegalStateException.
 */
package com.alvetor.health.view.activity.safe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class SafePlanEditActivity_ViewBinding implements Unbinder {
  private SafePlanEditActivity target;

  @UiThread
  public SafePlanEditActivity_ViewBinding(SafePlanEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafePlanEditActivity_ViewBinding(SafePlanEditActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafePlanEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
