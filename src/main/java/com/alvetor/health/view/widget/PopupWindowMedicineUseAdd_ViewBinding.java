/*
 * Connects PopupWindowMedicineUseAdd to the views under a given root view. The constructor looks
 * up each view by id, stores it in the popup's fields, and installs listeners that forward clicks
 * and touches to the popup's handler methods. The binder keeps its own reference to every view
 * that received a listener so unbind can detach it later. The constructor must run on the UI
 * thread before the popup reads its fields, and unbind may run only once.
 */
package com.alvetor.health.view.widget;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

/**
 * Implements the Unbinder contract, so the owner can hold this object and release every binding
 * with one call.
 */
public class PopupWindowMedicineUseAdd_ViewBinding implements Unbinder {
  /**
   * The popup being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private PopupWindowMedicineUseAdd target;

  /**
   * The view fields below are kept only so unbind can clear their listeners. Several of them
   * (backLayout, searchIV, radioIV, photoIV, saveBtn) have no matching field in the popup.
   */
  private View remindIVView;

  private View speckBtnView;

  private View changeIVView;

  private View backLayoutView;

  private View searchIVView;

  private View radioIVView;

  private View photoIVView;

  private View saveBtnView;

  /**
   * ClickableViewAccessibility is suppressed because the touch listener on speckBtn hands each
   * event to the popup without calling performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public PopupWindowMedicineUseAdd_ViewBinding(final PopupWindowMedicineUseAdd target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is of another class, and the
    // quoted text names the field in that error. A throw partway through leaves earlier fields
    // assigned and later ones unset.
    target.medicineNameET = Utils.findRequiredViewAsType(source, R.id.medicineNameET, "field 'medicineNameET'", EditText.class);
    target.allCountET = Utils.findRequiredViewAsType(source, R.id.allCountET, "field 'allCountET'", EditText.class);
    target.unitSpinner = Utils.findRequiredViewAsType(source, R.id.unitSpinner, "field 'unitSpinner'", Spinner.class);
    target.typeSpinner = Utils.findRequiredViewAsType(source, R.id.typeSpinner, "field 'typeSpinner'", Spinner.class);
    target.yongYaoTimes = Utils.findRequiredViewAsType(source, R.id.yong_yao_times, "field 'yongYaoTimes'", Spinner.class);
    // One lookup serves both the remindIV field and its click handler, so the same view object is
    // cast, stored and given the listener.
    view = Utils.findRequiredView(source, R.id.remindIV, "field 'remindIV' and method 'remindClick'");
    target.remindIV = Utils.castView(view, R.id.remindIV, "field 'remindIV'", ImageView.class);
    remindIVView = view;
    // DebouncingOnClickListener drops further clicks that arrive before its reset is posted to the
    // main thread, so a quick double tap calls remindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remindClick();
      }
    });
    target.effectiveET = Utils.findRequiredViewAsType(source, R.id.effectiveET, "field 'effectiveET'", EditText.class);
    target.courseOfTreatmentET = Utils.findRequiredViewAsType(source, R.id.courseOfTreatmentET, "field 'courseOfTreatmentET'", EditText.class);
    target.vendorET = Utils.findRequiredViewAsType(source, R.id.vendorET, "field 'vendorET'", EditText.class);
    target.attentionET = Utils.findRequiredViewAsType(source, R.id.attentionET, "field 'attentionET'", EditText.class);
    target.remindET = Utils.findRequiredViewAsType(source, R.id.remindET, "field 'remindET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.speckBtn, "field 'speckBtn' and method 'speckClick'");
    target.speckBtn = Utils.castView(view, R.id.speckBtn, "field 'speckBtn'", Button.class);
    speckBtnView = view;
    // This is a touch listener, not a click listener. Every MotionEvent of a gesture (down, move,
    // up) reaches speckClick without debouncing. The boolean it returns decides whether the
    // button's own touch handling still runs.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.speckClick(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.changeIV, "field 'changeIV' and method 'changeTypeClick'");
    target.changeIV = Utils.castView(view, R.id.changeIV, "field 'changeIV'", ImageView.class);
    changeIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeTypeClick();
      }
    });
    target.playVideoLL = Utils.findRequiredViewAsType(source, R.id.playVideoLL, "field 'playVideoLL'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTv'", TextView.class);
    // This view is bound only for its click: the popup has no field for backLayout, and leftView
    // is called with no argument.
    view = Utils.findRequiredView(source, R.id.backLayout, "method 'leftView'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftView();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchIV, "method 'searchIvClick'");
    searchIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchIvClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.radioIV, "method 'radioClick'");
    radioIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.radioClick();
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

  /**
   * Nulls target first, so a repeat call fails fast with IllegalStateException. It then clears the
   * popup's view fields and detaches every listener, so neither the views nor the listeners keep
   * the popup reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    PopupWindowMedicineUseAdd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.medicineNameET = null;
    target.allCountET = null;
    target.unitSpinner = null;
    target.typeSpinner = null;
    target.yongYaoTimes = null;
    target.remindIV = null;
    target.effectiveET = null;
    target.courseOfTreatmentET = null;
    target.vendorET = null;
    target.attentionET = null;
    target.remindET = null;
    target.speckBtn = null;
    target.changeIV = null;
    target.playVideoLL = null;
    target.titleTv = null;

    // Each anonymous listener captures target, so removing it from its view cuts the link from a
    // surviving view back to the popup.
    remindIVView.setOnClickListener(null);
    remindIVView = null;
    speckBtnView.setOnTouchListener(null);
    speckBtnView = null;
    changeIVView.setOnClickListener(null);
    changeIVView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    searchIVView.setOnClickListener(null);
    searchIVView = null;
    radioIVView.setOnClickListener(null);
    radioIVView = null;
    photoIVView.setOnClickListener(null);
    photoIVView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
