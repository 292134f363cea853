/*
 * Connects the views of PopupWindowReportImport to its fields and its clicks to its methods, and
 * undoes that in unbind. The constructor looks up each required view in source and casts it where
 * a field needs a concrete type. It stores the three clickable views so their listeners can be
 * removed later. leftView and closeTV both route to leftView, which dismisses the popup. saveBtn
 * is both a field and a click target.
 */
package com.alvetor.health.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class PopupWindowReportImport_ViewBinding implements Unbinder {
  private PopupWindowReportImport target;

  private View view2131297147;

  private View view2131296841;

  private View view2131296530;

  @UiThread
  public PopupWindowReportImport_ViewBinding(final PopupWindowReportImport target, View source) {
    this.target = target;

    View view;
    target.nameET = Utils.findRequiredViewAsType(source, R.id.nameET, "field 'nameET'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'saveBtn'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", Button.class);
    view2131297147 = view;
    // The debounced listener drops a click that follows another too quickly, so a double tap does
    // not start two imports.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.leftView, "method 'leftView'");
    view2131296841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftView();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeTV, "method 'leftView'");
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupWindowReportImport target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameET = null;
    target.recyclerView = null;
    target.saveBtn = null;

    // Removing the listeners releases the anonymous classes that hold target.
    view2131297147.setOnClickListener(null);
    view2131297147 = null;
    view2131296841.setOnClickListener(null);
    view2131296841 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
  }
}
