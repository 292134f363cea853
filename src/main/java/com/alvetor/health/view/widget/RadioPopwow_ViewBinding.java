/*
 * Binds RadioPopwow's week_popupwinow field to the RecyclerView with that id inside the source
 * view, and clears the field again on unbind.
 */
package com.alvetor.health.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class RadioPopwow_ViewBinding implements Unbinder {
  private RadioPopwow target;

  @UiThread
  public RadioPopwow_ViewBinding(RadioPopwow target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // RecyclerView.
    target.week_popupwinow = Utils.findRequiredViewAsType(source, R.id.week_popupwinow, "field 'week_popupwinow'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadioPopwow target = this.target;
    // A second unbind fails fast instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.week_popupwinow = null;
  }
}
