/*
 * Binds the album grid RecyclerView and the photo layout of EFamilyPhotoActivity to its fields by
 * view id, searching the decor view by default. unbind nulls both fields again and may run only
 * once per binding.
 */
package com.alvetor.health.view.activity.efamily;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class EFamilyPhotoActivity_ViewBinding implements Unbinder {
  private EFamilyPhotoActivity target;

  @UiThread
  public EFamilyPhotoActivity_ViewBinding(EFamilyPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EFamilyPhotoActivity_ViewBinding(EFamilyPhotoActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time, with the quoted field description, if the id is missing from
    // the layout.
    target.albumRV = Utils.findRequiredViewAsType(source, R.id.rv_albumRV, "field 'albumRV'", RecyclerView.class);
    target.photoIV_layout = Utils.findRequiredViewAsType(source, R.id.photoIV_layout, "field 'photoIV_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EFamilyPhotoActivity target = this.target;
    // A repeated unbind finds target already cleared and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.albumRV = null;
    target.photoIV_layout = null;
  }
}
