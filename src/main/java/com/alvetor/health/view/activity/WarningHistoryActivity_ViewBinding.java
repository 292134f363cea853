/*
 * Binds WaringHistoryActivity's list and empty-state text views to its recyclerView and noDataTV
 * fields, and clears them again. Each view is looked up by id once, when the binding is
 * constructed, under either a given root or the window's decor view. unbind may run only once, and
 * it leaves both activity fields null.
 */
package com.alvetor.health.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class WarningHistoryActivity_ViewBinding implements Unbinder {
  private WarningHistoryActivity target;

  @UiThread
  public WarningHistoryActivity_ViewBinding(WarningHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarningHistoryActivity_ViewBinding(WarningHistoryActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noDataTV = Utils.findRequiredViewAsType(source, R.id.noDataTV, "field 'noDataTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarningHistoryActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noDataTV = null;
  }
}
