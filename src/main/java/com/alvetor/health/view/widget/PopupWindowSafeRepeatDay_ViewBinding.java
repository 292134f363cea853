/*
 * Wires PopupWindowSafeRepeatDay's day list field and its three click listeners to views in
 * source, and clears them in unbind. bottomView and cancelLL both call leftView, and saveLL calls
 * saveLL; each call receives the clicked view. The three views are kept so unbind can remove their
 * listeners.
 */
package com.alvetor.health.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class PopupWindowSafeRepeatDay_ViewBinding implements Unbinder {
  private PopupWindowSafeRepeatDay target;

  private View view2131296425;

  private View view2131296462;

  private View view2131297149;

  @UiThread
  public PopupWindowSafeRepeatDay_ViewBinding(final PopupWindowSafeRepeatDay target, View source) {
    this.target = target;

    View view;
    target.dayRV = Utils.findRequiredViewAsType(source, R.id.dayRV, "field 'dayRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bottomView, "method 'leftView'");
    view2131296425 = view;
    // Clicks are debounced, so a quick second tap on a view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelLL, "method 'leftView'");
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveLL, "method 'saveLL'");
    view2131297149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveLL(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupWindowSafeRepeatDay target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayRV = null;

    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131297149.setOnClickListener(null);
    view2131297149 = null;
  }
}
