/*
 * Binds SafeDeviceScanner's list, loading image and scan-state view to mRecycler, mLoading and
 * mState, and unbind nulls all three. The first two lookups check their type, so each throws if
 * its view is missing or of another type. unbind throws if it is called again.
 */
package com.alvetor.health.view.activity.safe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class SafeDeviceScanner_ViewBinding implements Unbinder {
  private SafeDeviceScanner target;

  @UiThread
  public SafeDeviceScanner_ViewBinding(SafeDeviceScanner target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeDeviceScanner_ViewBinding(SafeDeviceScanner target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", ImageView.class);
    // mState is looked up without a type check, so any kind of view with the scan_state id is
    // accepted; a missing one still throws.
    target.mState = Utils.findRequiredView(source, R.id.scan_state, "field 'mState'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeDeviceScanner target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mLoading = null;
    target.mState = null;
  }
}
