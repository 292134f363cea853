/*
 * Connects a PopupWindowMedicineAdd to the views inside its layout, using ButterKnife's helpers.
 * The constructor looks up each view by id in source, stores nine of them in the popup's fields,
 * and hooks four views to the popup's click handlers through debouncing listeners. unbind undoes
 * that work: it clears the fields and detaches the listeners. It may run only once per binding,
 * because it nulls target first and throws on a second call.
 */
package com.alvetor.health.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class PopupWindowMedicineAdd_ViewBinding implements Unbinder {
  /**
   * Popup being bound; it is null after unbind, which is how a repeated unbind is detected.
   */
  private PopupWindowMedicineAdd target;

  /**
   * Views that carry click listeners are kept here so unbind can remove them; the anonymous
   * listeners capture target, so leaving them attached would keep the popup reachable from its
   * views.
   */
  private View remindIVView;
  private View backLayoutView;
  private View photoIVView;
  private View saveBtnView;

  @UiThread
  public PopupWindowMedicineAdd_ViewBinding(final PopupWindowMedicineAdd target, View source) {
    this.target = target;

    // Reused for each looked-up view that also gets a listener.
    View view;
    target.medicineNameET = Utils.findRequiredViewAsType(source, R.id.medicineNameET, "field 'medicineNameET'", EditText.class);
    target.allCountET = Utils.findRequiredViewAsType(source, R.id.allCountET, "field 'allCountET'", EditText.class);
    target.effectiveET = Utils.findRequiredViewAsType(source, R.id.effectiveET, "field 'effectiveET'", EditText.class);
    target.courseOfTreatmentET = Utils.findRequiredViewAsType(source, R.id.courseOfTreatmentET, "field 'courseOfTreatmentET'", EditText.class);
    target.vendorET = Utils.findRequiredViewAsType(source, R.id.vendorET, "field 'vendorET'", EditText.class);
    target.attentionET = Utils.findRequiredViewAsType(source, R.id.attentionET, "field 'attentionET'", EditText.class);
    // remindIV is both a field and a click source, so it is looked up once, cast to ImageView for
    // the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.remindIV, "field 'remindIV' and method 'remindClick'");
    target.remindIV = Utils.castView(view, R.id.remindIV, "field 'remindIV'", ImageView.class);
    remindIVView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap does not run
    // remindClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remindClick();
      }
    });
    target.unitSpinner = Utils.findRequiredViewAsType(source, R.id.unitSpinner, "field 'unitSpinner'", Spinner.class);
    target.typeSpinner = Utils.findRequiredViewAsType(source, R.id.typeSpinner, "field 'typeSpinner'", Spinner.class);
    // backLayout, photoIV and saveBtn are only click sources here, so their views are not stored
    // on the popup.
    view = Utils.findRequiredView(source, R.id.backLayout, "method 'backInfo'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.photoIV, "method 'photoClick'");
    photoIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveBtn, "method 'saveBtnClick'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupWindowMedicineAdd target = this.target;
    // A second unbind finds target already null and fails instead of touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.medicineNameET = null;
    target.allCountET = null;
    target.effectiveET = null;
    target.courseOfTreatmentET = null;
    target.vendorET = null;
    target.attentionET = null;
    target.remindIV = null;
    target.unitSpinner = null;
    target.typeSpinner = null;

    // Each listener is removed before its reference is dropped, because the views may still be
    // alive in the popup's layout.
    remindIVView.setOnClickListener(null);
    remindIVView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    photoIVView.setOnClickListener(null);
    photoIVView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
