/*
 * Binds the popup's RecyclerView field from the inflated layout and clears it on unbind; a second
 * unbind throws because the target reference is already gone.
 */
package com.alvetor.health.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class WeekPopwow_ViewBinding implements Unbinder {
  private WeekPopwow target;

  @UiThread
  public WeekPopwow_ViewBinding(WeekPopwow target, View source) {
    this.target = target;

    target.week_popupwinow = Utils.findRequiredViewAsType(source, R.id.week_popupwinow, "field 'week_popupwinow'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekPopwow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.week_popupwinow = null;
  }
}
