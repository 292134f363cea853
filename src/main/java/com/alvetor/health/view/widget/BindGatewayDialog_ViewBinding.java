/*
 * Binds BindGatewayDialog to its inflated view: it looks up the serial and key fields and wires
 * the scan, OK and close buttons to the dialog's click methods. unbind() detaches all of this and
 * may run only once.
 */
package com.alvetor.health.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class BindGatewayDialog_ViewBinding implements Unbinder {
  private BindGatewayDialog target;

  private View scanCodeView;
  private View okView;
  private View closeView;

  @UiThread
  public BindGatewayDialog_ViewBinding(final BindGatewayDialog target, View source) {
    this.target = target;

    // The findRequired calls fail, naming the quoted field or method, when the id is missing from
    // the layout or the view has the wrong type.
    target.mSerial = Utils.findRequiredViewAsType(source, R.id.serial, "field 'mSerial'", EditText.class);
    target.mKey = Utils.findRequiredViewAsType(source, R.id.key, "field 'mKey'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.scan_code, "method 'onScanCode'");
    scanCodeView = view;
    // Debouncing listeners ignore further clicks until the main thread re-enables them after the
    // current one, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanCode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onButtonClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    // OK and close share onButtonClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.close, "method 'onButtonClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindGatewayDialog target = this.target;
    // Clearing target first makes a second unbind() throw instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSerial = null;
    target.mKey = null;

    scanCodeView.setOnClickListener(null);
    scanCodeView = null;
    okView.setOnClickListener(null);
    okView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
