/*
 * Connects PopupWindowMedicineUseUpdate to the views under a given root view. The constructor
 * looks up each view by id, assigns the popup's fields, and attaches listeners that forward events
 * to the popup's handlers. Two groups of four views share one handler each, receiving the clicked
 * view so the handler can tell them apart. The binder keeps every view that got a listener in its
 * own fields, and unbind uses them to detach the listeners after clearing the popup's fields.
 * Binding happens once on the UI thread, and unbind may be called only once.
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
 * Implements Unbinder, so the owner releases all of the popup's view references and listeners
 * through a single unbind call.
 */
public class PopupWindowMedicineUseUpdate_ViewBinding implements Unbinder {
  /**
   * The bound popup. It is nulled by unbind, which makes any later unbind throw.
   */
  private PopupWindowMedicineUseUpdate target;

  /**
   * Views retained only so unbind can remove their listeners. Some of them, such as closeTV,
   * searchIV, the four LL rows, radioIV, photoIV and saveBtn, are not stored anywhere in the
   * popup.
   */
  private View oneTimeTVView;

  private View twoTimeTVView;

  private View threeTimeTVView;

  private View fourTimeTVView;

  private View remindIVView;

  private View speckBtnView;

  private View changeIVView;

  private View moreContentShowLLView;

  private View closeTVView;

  private View searchIVView;

  private View oneLLView;

  private View twoLLView;

  private View threeLLView;

  private View fourLLView;

  private View radioIVView;

  private View photoIVView;

  private View saveBtnView;

  /**
   * The lint check is suppressed because speckBtn's touch listener passes events straight to
   * speckClick without calling performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public PopupWindowMedicineUseUpdate_ViewBinding(final PopupWindowMedicineUseUpdate target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if source lacks the id or the view has another type,
    // naming the field in the message. Fields assigned before a failure stay set, and the rest
    // remain unset.
    target.medicineNameET = Utils.findRequiredViewAsType(source, R.id.medicineNameET, "field 'medicineNameET'", EditText.class);
    target.allCountET = Utils.findRequiredViewAsType(source, R.id.allCountET, "field 'allCountET'", EditText.class);
    target.typeSpinner = Utils.findRequiredViewAsType(source, R.id.typeSpinner, "field 'typeSpinner'", Spinner.class);
    target.unitSpinner = Utils.findRequiredViewAsType(source, R.id.unitSpinner, "field 'unitSpinner'", Spinner.class);
    // The four image views are bound as plain fields with no listener. Clicks for that area come
    // through the oneLL to fourLL rows further down.
    target.oneIV = Utils.findRequiredViewAsType(source, R.id.oneIV, "field 'oneIV'", ImageView.class);
    target.twoIV = Utils.findRequiredViewAsType(source, R.id.twoIV, "field 'twoIV'", ImageView.class);
    target.threeIV = Utils.findRequiredViewAsType(source, R.id.threeIV, "field 'threeIV'", ImageView.class);
    target.fourIV = Utils.findRequiredViewAsType(source, R.id.fourIV, "field 'fourIV'", ImageView.class);
    // The four time text views are each both stored in a field and wired to timeClick, so one
    // lookup supplies the field value and the listener's view.
    view = Utils.findRequiredView(source, R.id.oneTimeTV, "field 'oneTimeTV' and method 'timeClick'");
    target.oneTimeTV = Utils.castView(view, R.id.oneTimeTV, "field 'oneTimeTV'", TextView.class);
    oneTimeTVView = view;
    // Debounced: a second tap arriving before the listener's main-thread reset is ignored, so
    // timeClick runs once for a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, and that is the only way the shared timeClick can
        // tell which of the four time views was tapped.
        target.timeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twoTimeTV, "field 'twoTimeTV' and method 'timeClick'");
    target.twoTimeTV = Utils.castView(view, R.id.twoTimeTV, "field 'twoTimeTV'", TextView.class);
    twoTimeTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.threeTimeTV, "field 'threeTimeTV' and method 'timeClick'");
    target.threeTimeTV = Utils.castView(view, R.id.threeTimeTV, "field 'threeTimeTV'", TextView.class);
    threeTimeTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fourTimeTV, "field 'fourTimeTV' and method 'timeClick'");
    target.fourTimeTV = Utils.castView(view, R.id.fourTimeTV, "field 'fourTimeTV'", TextView.class);
    fourTimeTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timeClick(p0);
      }
    });
    // remindIV is looked up once and serves both as a field and as the source of remindClick.
    view = Utils.findRequiredView(source, R.id.remindIV, "field 'remindIV' and method 'remindClick'");
    target.remindIV = Utils.castView(view, R.id.remindIV, "field 'remindIV'", ImageView.class);
    remindIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remindClick();
      }
    });
    // The four time rows and the four EditTexts below are bound without listeners. The popup reads
    // or toggles them itself.
    target.oneTimeLL = Utils.findRequiredViewAsType(source, R.id.oneTimeLL, "field 'oneTimeLL'", LinearLayout.class);
    target.twoTimeLL = Utils.findRequiredViewAsType(source, R.id.twoTimeLL, "field 'twoTimeLL'", LinearLayout.class);
    target.threeTimeLL = Utils.findRequiredViewAsType(source, R.id.threeTimeLL, "field 'threeTimeLL'", LinearLayout.class);
    target.fourTimeLL = Utils.findRequiredViewAsType(source, R.id.fourTimeLL, "field 'fourTimeLL'", LinearLayout.class);
    target.effectiveET = Utils.findRequiredViewAsType(source, R.id.effectiveET, "field 'effectiveET'", EditText.class);
    target.courseOfTreatmentET = Utils.findRequiredViewAsType(source, R.id.courseOfTreatmentET, "field 'courseOfTreatmentET'", EditText.class);
    target.vendorET = Utils.findRequiredViewAsType(source, R.id.vendorET, "field 'vendorET'", EditText.class);
    target.attentionET = Utils.findRequiredViewAsType(source, R.id.attentionET, "field 'attentionET'", EditText.class);
    target.oneET = Utils.findRequiredViewAsType(source, R.id.oneET, "field 'oneET'", EditText.class);
    target.twoET = Utils.findRequiredViewAsType(source, R.id.twoET, "field 'twoET'", EditText.class);
    target.threeET = Utils.findRequiredViewAsType(source, R.id.threeET, "field 'threeET'", EditText.class);
    target.fourET = Utils.findRequiredViewAsType(source, R.id.fourET, "field 'fourET'", EditText.class);
    target.remindET = Utils.findRequiredViewAsType(source, R.id.remindET, "field 'remindET'", EditText.class);
    // speckBtn gets a touch listener rather than a click listener, so press and release reach
    // speckClick as separate events.
    view = Utils.findRequiredView(source, R.id.speckBtn, "field 'speckBtn' and method 'speckClick'");
    target.speckBtn = Utils.castView(view, R.id.speckBtn, "field 'speckBtn'", Button.class);
    speckBtnView = view;
    // Not debounced: every MotionEvent is forwarded. The returned boolean decides whether the
    // button's own onTouchEvent also runs.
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
    // moreContentShowLL is both a field and a click source. moreContentLL, bound just after it
    // without a listener, is the separate view the popup can show or hide.
    view = Utils.findRequiredView(source, R.id.moreContentShowLL, "field 'moreContentShowLL' and method 'moreContentTvClick'");
    target.moreContentShowLL = Utils.castView(view, R.id.moreContentShowLL, "field 'moreContentShowLL'", LinearLayout.class);
    moreContentShowLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreContentTvClick();
      }
    });
    target.moreContentLL = Utils.findRequiredViewAsType(source, R.id.moreContentLL, "field 'moreContentLL'", LinearLayout.class);
    target.unitTV = Utils.findRequiredViewAsType(source, R.id.unitTV, "field 'unitTV'", TextView.class);
    target.typeTV = Utils.findRequiredViewAsType(source, R.id.typeTV, "field 'typeTV'", TextView.class);
    // closeTV has no field in the popup. It exists only to call leftView, which here receives the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.closeTV, "method 'leftView'");
    closeTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftView(p0);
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
    // The four LL rows share imageViewClick and pass the clicked row. They are stored only in this
    // binder, for unbinding.
    view = Utils.findRequiredView(source, R.id.oneLL, "method 'imageViewClick'");
    oneLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The row view itself is passed, so the handler can distinguish the four rows by id.
        target.imageViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twoLL, "method 'imageViewClick'");
    twoLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.threeLL, "method 'imageViewClick'");
    threeLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fourLL, "method 'imageViewClick'");
    fourLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageViewClick(p0);
      }
    });
    // radioIV, photoIV and saveBtn are listener-only bindings, with no popup field.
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
    // The save click is debounced like the others, so a rapid double tap calls saveBtnClick once.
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
   * Order matters: target is captured and nulled before anything else, so a second call throws
   * instead of dereferencing cleared views. The popup's fields are cleared next, then the
   * listeners are detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    PopupWindowMedicineUseUpdate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the popup outlive its views without holding them.
    target.medicineNameET = null;
    target.allCountET = null;
    target.typeSpinner = null;
    target.unitSpinner = null;
    target.oneIV = null;
    target.twoIV = null;
    target.threeIV = null;
    target.fourIV = null;
    target.oneTimeTV = null;
    target.twoTimeTV = null;
    target.threeTimeTV = null;
    target.fourTimeTV = null;
    target.remindIV = null;
    target.oneTimeLL = null;
    target.twoTimeLL = null;
    target.threeTimeLL = null;
    target.fourTimeLL = null;
    target.effectiveET = null;
    target.courseOfTreatmentET = null;
    target.vendorET = null;
    target.attentionET = null;
    target.oneET = null;
    target.twoET = null;
    target.threeET = null;
    target.fourET = null;
    target.remindET = null;
    target.speckBtn = null;
    target.changeIV = null;
    target.playVideoLL = null;
    target.moreContentShowLL = null;
    target.moreContentLL = null;
    target.unitTV = null;
    target.typeTV = null;

    // Each listener is an anonymous class capturing target. Removing it before dropping the view
    // reference stops a view that stays alive from keeping the popup reachable.
    oneTimeTVView.setOnClickListener(null);
    oneTimeTVView = null;
    twoTimeTVView.setOnClickListener(null);
    twoTimeTVView = null;
    threeTimeTVView.setOnClickListener(null);
    threeTimeTVView = null;
    fourTimeTVView.setOnClickListener(null);
    fourTimeTVView = null;
    remindIVView.setOnClickListener(null);
    remindIVView = null;
    // speckBtn held a touch listener, not a click listener, so it is cleared with
    // setOnTouchListener.
    speckBtnView.setOnTouchListener(null);
    speckBtnView = null;
    changeIVView.setOnClickListener(null);
    changeIVView = null;
    moreContentShowLLView.setOnClickListener(null);
    moreContentShowLLView = null;
    closeTVView.setOnClickListener(null);
    closeTVView = null;
    searchIVView.setOnClickListener(null);
    searchIVView = null;
    oneLLView.setOnClickListener(null);
    oneLLView = null;
    twoLLView.setOnClickListener(null);
    twoLLView = null;
    threeLLView.setOnClickListener(null);
    threeLLView = null;
    fourLLView.setOnClickListener(null);
    fourLLView = null;
    radioIVView.setOnClickListener(null);
    radioIVView = null;
    photoIVView.setOnClickListener(null);
    photoIVView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
