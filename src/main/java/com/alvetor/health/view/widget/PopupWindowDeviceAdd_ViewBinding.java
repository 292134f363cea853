/*
 * Binds PopupWindowDeviceAdd's views from its inflated layout. closeTV, addTV, scanLL and
 * addDeviceBtn become target fields with debounced click listeners, scanningLL and recyclerView
 * are only assigned, and leftView gets a listener but no field. closeTV and leftView both call
 * leftView(View), addTV calls addTV, scanLL calls scanClick and addDeviceBtn calls addDeviceBtn.
 * unbind works once: it nulls the six target fields and then removes and forgets the five
 * listeners.
 */
package com.alvetor.health.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class PopupWindowDeviceAdd_ViewBinding implements Unbinder {
  private PopupWindowDeviceAdd target;

  private View closeTVView;
  private View addTVView;
  private View scanLLView;
  private View addDeviceBtnView;
  private View leftViewView;

  @UiThread
  public PopupWindowDeviceAdd_ViewBinding(final PopupWindowDeviceAdd target, View source) {
    this.target = target;

    View view;
    // Each id here must be present under source, because findRequiredView throws an exception
    // naming the quoted field and method otherwise, and castView throws if the view has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.closeTV, "field 'closeTV' and method 'leftView'");
    target.closeTV = Utils.castView(view, R.id.closeTV, "field 'closeTV'", TextView.class);
    closeTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addTV, "field 'addTV' and method 'addTV'");
    target.addTV = Utils.castView(view, R.id.addTV, "field 'addTV'", TextView.class);
    addTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addTV();
      }
    });
    // scanningLL gets no click listener, and the popup only toggles its visibility.
    target.scanningLL = Utils.findRequiredViewAsType(source, R.id.scanningLL, "field 'scanningLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.scanLL, "field 'scanLL' and method 'scanClick'");
    target.scanLL = Utils.castView(view, R.id.scanLL, "field 'scanLL'", LinearLayout.class);
    scanLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.addDeviceBtn, "field 'addDeviceBtn' and method 'addDeviceBtn'");
    target.addDeviceBtn = Utils.castView(view, R.id.addDeviceBtn, "field 'addDeviceBtn'", Button.class);
    addDeviceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDeviceBtn();
      }
    });
    // The field is named recyclerView but the layout id is recycler, and the lookup goes by the
    // id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.leftView, "method 'leftView'");
    leftViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupWindowDeviceAdd target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeTV = null;
    target.addTV = null;
    target.scanningLL = null;
    target.scanLL = null;
    target.addDeviceBtn = null;
    target.recyclerView = null;

    closeTVView.setOnClickListener(null);
    closeTVView = null;
    addTVView.setOnClickListener(null);
    addTVView = null;
    scanLLView.setOnClickListener(null);
    scanLLView = null;
    addDeviceBtnView.setOnClickListener(null);
    addDeviceBtnView = null;
    leftViewView.setOnClickListener(null);
    leftViewView = null;
  }
}
