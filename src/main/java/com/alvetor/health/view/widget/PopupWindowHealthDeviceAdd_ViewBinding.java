/*
 * Binds a PopupWindowHealthDeviceAdd to its views with ButterKnife. The constructor looks up the
 * close text, the recycler list and two click areas in the given root view and stores the fields
 * on the target. It routes the close text and the left area to leftView and the add button to
 * addDeviceClick. unbind reverses all of this and may run only once.
 */
package com.alvetor.health.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class PopupWindowHealthDeviceAdd_ViewBinding implements Unbinder {
  private PopupWindowHealthDeviceAdd target;

  private View closeTVView;
  private View leftViewView;
  private View addDeviceBtnView;

  @UiThread
  public PopupWindowHealthDeviceAdd_ViewBinding(final PopupWindowHealthDeviceAdd target,
      View source) {
    this.target = target;

    View view;
    // The close text is both a field and a click source, so one lookup feeds both the cast and the
    // listener; a missing id throws here with the quoted description.
    view = Utils.findRequiredView(source, R.id.closeTV, "field 'closeTV' and method 'leftView'");
    target.closeTV = Utils.castView(view, R.id.closeTV, "field 'closeTV'", TextView.class);
    closeTVView = view;
    // DebouncingOnClickListener drops a second click that lands before the first one has been
    // handled, so a quick double tap calls leftView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftView();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.leftView, "method 'leftView'");
    leftViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftView();
      }
    });
    view = Utils.findRequiredView(source, R.id.addDeviceBtn, "method 'addDeviceClick'");
    addDeviceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDeviceClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupWindowHealthDeviceAdd target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeTV = null;
    target.recyclerView = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the target.
    closeTVView.setOnClickListener(null);
    closeTVView = null;
    leftViewView.setOnClickListener(null);
    leftViewView = null;
    addDeviceBtnView.setOnClickListener(null);
    addDeviceBtnView = null;
  }
}
