/*
 * Connects the popup's fields and click handlers to the views of its inflated layout. The
 * constructor looks up each view in source, stores it in the matching field of target with a
 * checked cast, and attaches a debouncing listener that calls back into the popup. closeTV and
 * leftView both reach leftView, addTV reaches addTV, scanLL reaches scanClick, and addDeviceBtn
 * reaches addDeviceBtn. unbind undoes all of this, once.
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

public class PopupWindowDeviceUpdate_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private PopupWindowDeviceUpdate target;

  /**
   * Each view that gets a click listener is kept in one of these fields so unbind can remove the
   * listener again.
   */
  private View view2131296530;

  private View view2131296326;

  private View view2131297155;

  private View view2131296319;

  private View view2131296841;

  @UiThread
  public PopupWindowDeviceUpdate_ViewBinding(final PopupWindowDeviceUpdate target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once when the layout lacks the id, and its message names the field
    // and method. closeTV passes the clicked view on to leftView.
    view = Utils.findRequiredView(source, R.id.closeTV, "field 'closeTV' and method 'leftView'");
    target.closeTV = Utils.castView(view, R.id.closeTV, "field 'closeTV'", TextView.class);
    view2131296530 = view;
    // The debouncing listener ignores clicks that arrive too soon after one already being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addTV, "field 'addTV' and method 'addTV'");
    target.addTV = Utils.castView(view, R.id.addTV, "field 'addTV'", TextView.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addTV();
      }
    });
    // scanningLL and recyclerView only need a field, so they are looked up by type with no
    // listener.
    target.scanningLL = Utils.findRequiredViewAsType(source, R.id.scanningLL, "field 'scanningLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.scanLL, "field 'scanLL' and method 'scanClick'");
    target.scanLL = Utils.castView(view, R.id.scanLL, "field 'scanLL'", LinearLayout.class);
    view2131297155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.addDeviceBtn, "field 'addDeviceBtn' and method 'addDeviceBtn'");
    target.addDeviceBtn = Utils.castView(view, R.id.addDeviceBtn, "field 'addDeviceBtn'", Button.class);
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDeviceBtn();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // leftView has no field; only its listener is kept for unbind.
    view = Utils.findRequiredView(source, R.id.leftView, "method 'leftView'");
    view2131296841 = view;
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
    PopupWindowDeviceUpdate target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeTV = null;
    target.addTV = null;
    target.scanningLL = null;
    target.scanLL = null;
    target.addDeviceBtn = null;
    target.recyclerView = null;

    // Removing the listeners stops the views from holding references back to the popup through
    // them.
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131297155.setOnClickListener(null);
    view2131297155 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    view2131296841.setOnClickListener(null);
    view2131296841 = null;
  }
}
