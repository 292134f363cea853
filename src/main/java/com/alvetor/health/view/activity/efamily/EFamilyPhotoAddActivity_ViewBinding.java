/*
 * Looks up the RecyclerView with id photoListAddRV under the given root view, assigns it to
 * EFamilyPhotoAddActivity, and sets it back to null on unbind.
 */
package com.alvetor.health.view.activity.efamily;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class EFamilyPhotoAddActivity_ViewBinding implements Unbinder {
  private EFamilyPhotoAddActivity target;

  @UiThread
  public EFamilyPhotoAddActivity_ViewBinding(EFamilyPhotoAddActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EFamilyPhotoAddActivity_ViewBinding(EFamilyPhotoAddActivity target, View source) {
    this.target = target;

    target.photoListAddRV = Utils.findRequiredViewAsType(source, R.id.photoListAddRV, "field 'photoListAddRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EFamilyPhotoAddActivity target = this.target;
    // A second unbind throws because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoListAddRV = null;
  }
}
