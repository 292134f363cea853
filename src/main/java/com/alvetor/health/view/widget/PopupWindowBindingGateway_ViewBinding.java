/*
 * Wires a PopupWindowBindingGateway to the views under an inflated source view. It stores the key
 * EditText and the complete button in the target's fields, and it attaches debounced click
 * listeners that forward clicks to the target's completeBtn, leftView and scanIvClick methods. It
 * keeps each clicked view so that unbind can remove the listeners later. unbind works once and
 * throws IllegalStateException on a second call.
 */
package com.alvetor.health.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class PopupWindowBindingGateway_ViewBinding implements Unbinder {
  private PopupWindowBindingGateway target;

  private View completeBtnView;
  private View closeIVView;
  private View bottomViewView;
  private View scanIVView;

  @UiThread
  public PopupWindowBindingGateway_ViewBinding(final PopupWindowBindingGateway target, View source) {
    this.target = target;

    target.keyET = Utils.findRequiredViewAsType(source, R.id.keyET, "field 'keyET'", EditText.class);
    View view;
    // findRequiredView throws an exception naming the quoted field and method when the id is not
    // under source, so every id here must be in the popup's view tree, and castView also throws if
    // completeBtn is not a Button.
    view = Utils.findRequiredView(source, R.id.completeBtn, "field 'completeBtn' and method 'completeBtn'");
    target.completeBtn = Utils.castView(view, R.id.completeBtn, "field 'completeBtn'", Button.class);
    completeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.completeBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeIV, "method 'leftView'");
    closeIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftView();
      }
    });
    // The close icon and bottomView both call leftView, so either one runs the same handler.
    view = Utils.findRequiredView(source, R.id.bottomView, "method 'leftView'");
    bottomViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftView();
      }
    });
    view = Utils.findRequiredView(source, R.id.scanIV, "method 'scanIvClick'");
    scanIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanIvClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupWindowBindingGateway target = this.target;
    // Clearing target before touching anything else makes a second unbind throw instead of
    // reaching the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyET = null;
    target.completeBtn = null;

    completeBtnView.setOnClickListener(null);
    completeBtnView = null;
    closeIVView.setOnClickListener(null);
    closeIVView = null;
    bottomViewView.setOnClickListener(null);
    bottomViewView = null;
    scanIVView.setOnClickListener(null);
    scanIVView = null;
  }
}
