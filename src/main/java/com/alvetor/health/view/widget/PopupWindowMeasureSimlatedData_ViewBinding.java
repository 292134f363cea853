/*
 * Connects a PopupWindowMeasureSimlatedData to its layout with ButterKnife. The constructor looks
 * up each labelled field in the given root view and stores it on the target. It then hooks the
 * close text and the left area to leftView and the save button to saveBtn. unbind, which can be
 * called once, nulls those fields and detaches the three listeners.
 */
package com.alvetor.health.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class PopupWindowMeasureSimlatedData_ViewBinding implements Unbinder {
  private PopupWindowMeasureSimlatedData target;

  private View closeTVView;
  private View leftViewView;
  private View saveBtnView;

  @UiThread
  public PopupWindowMeasureSimlatedData_ViewBinding(
      final PopupWindowMeasureSimlatedData target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // class, so the layout and the fields must stay in step.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.data1ET = Utils.findRequiredViewAsType(source, R.id.data1ET, "field 'data1ET'", EditText.class);
    target.data2ET = Utils.findRequiredViewAsType(source, R.id.data2ET, "field 'data2ET'", EditText.class);
    target.data3ET = Utils.findRequiredViewAsType(source, R.id.data3ET, "field 'data3ET'", EditText.class);
    // The two lines are plain View fields, so they are found without a type cast.
    target.line2View = Utils.findRequiredView(source, R.id.line2View, "field 'line2View'");
    target.line3View = Utils.findRequiredView(source, R.id.line3View, "field 'line3View'");
    target.data1TV = Utils.findRequiredViewAsType(source, R.id.data1TV, "field 'data1TV'", TextView.class);
    target.data2TV = Utils.findRequiredViewAsType(source, R.id.data2TV, "field 'data2TV'", TextView.class);
    target.data3TV = Utils.findRequiredViewAsType(source, R.id.data3TV, "field 'data3TV'", TextView.class);
    // The close text and the left area share the same handler, so both close the popup in the same
    // way.
    view = Utils.findRequiredView(source, R.id.closeTV, "method 'leftView'");
    closeTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftView();
      }
    });
    view = Utils.findRequiredView(source, R.id.leftView, "method 'leftView'");
    leftViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftView();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveBtn, "method 'saveBtn'");
    saveBtnView = view;
    // Debouncing stops a quick second tap from running saveBtn again before the first click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupWindowMeasureSimlatedData target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of touching views that were
    // already released.
    this.target = null;

    target.titleTV = null;
    target.data1ET = null;
    target.data2ET = null;
    target.data3ET = null;
    target.line2View = null;
    target.line3View = null;
    target.data1TV = null;
    target.data2TV = null;
    target.data3TV = null;

    closeTVView.setOnClickListener(null);
    closeTVView = null;
    leftViewView.setOnClickListener(null);
    leftViewView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
