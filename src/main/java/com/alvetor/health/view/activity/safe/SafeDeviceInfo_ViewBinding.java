/*
 * Looks up SafeDeviceInfo's recycler list and toolbar and stores them in mRecyclerView and
 * toolbar; unbind nulls both. Each lookup throws if its id is missing or has the wrong type, so
 * neither field is ever left null after construction. unbind throws on a second call.
 */
package com.alvetor.health.view.activity.safe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class SafeDeviceInfo_ViewBinding implements Unbinder {
  private SafeDeviceInfo target;

  @UiThread
  public SafeDeviceInfo_ViewBinding(SafeDeviceInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeDeviceInfo_ViewBinding(SafeDeviceInfo target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeDeviceInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.toolbar = null;
  }
}
