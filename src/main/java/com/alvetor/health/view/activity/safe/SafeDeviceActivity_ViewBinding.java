/*
 * Butter Knife binding for SafeDeviceActivity: it looks up the type and equipment RecyclerViews by
 * id under a root view and writes them into the activity's package-private fields. The
 * one-argument constructor uses the window's decor view as that root.
 */
package com.alvetor.health.view.activity.safe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class SafeDeviceActivity_ViewBinding implements Unbinder {
  private SafeDeviceActivity target;

  @UiThread
  public SafeDeviceActivity_ViewBinding(SafeDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeDeviceActivity_ViewBinding(SafeDeviceActivity target, View source) {
    this.target = target;

    target.mTypeRecycler = Utils.findRequiredViewAsType(source, R.id.type, "field 'mTypeRecycler'", RecyclerView.class);
    target.mEquipmentRecycler = Utils.findRequiredViewAsType(source, R.id.equipment, "field 'mEquipmentRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeDeviceActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call; the activity's view
    // fields are nulled afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeRecycler = null;
    target.mEquipmentRecycler = null;
  }
}
