/*
 * Binds photoListRV and noDataTV to EFamilyPhotoListActivity and routes clicks on editIV to its
 * editClick method. unbind clears both fields, removes the click listener and drops its stored
 * references, so it can only run once.
 */
package com.alvetor.health.view.activity.efamily;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class EFamilyPhotoListActivity_ViewBinding implements Unbinder {
  private EFamilyPhotoListActivity target;

  /**
   * Keeps the editIV view so unbind can remove its click listener.
   */
  private View view2131296638;

  @UiThread
  public EFamilyPhotoListActivity_ViewBinding(EFamilyPhotoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EFamilyPhotoListActivity_ViewBinding(final EFamilyPhotoListActivity target,
      View source) {
    this.target = target;

    View view;
    target.photoListRV = Utils.findRequiredViewAsType(source, R.id.photoListRV, "field 'photoListRV'", RecyclerView.class);
    target.noDataTV = Utils.findRequiredViewAsType(source, R.id.noDataTV, "field 'noDataTV'", TextView.class);
    // findRequiredView requires editIV to exist in the layout; the message names editClick as the
    // method that needs it.
    view = Utils.findRequiredView(source, R.id.editIV, "method 'editClick'");
    view2131296638 = view;
    // A DebouncingOnClickListener keeps rapid repeated taps from reaching editClick more than
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EFamilyPhotoListActivity target = this.target;
    // Calling unbind a second time throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoListRV = null;
    target.noDataTV = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // click handler.
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
  }
}
