/*
 * Binds the views of a HealthPlanAddActivity layout to the activity's fields and sends their
 * clicks and touches to its handler methods; unbind undoes all of it. The constructor finds each
 * required view under the given root, casts it to its widget type and stores it on the target. For
 * each view that gets a listener, it also keeps a private reference so unbind can detach that
 * listener later. Click listeners are DebouncingOnClickListener instances, while the speak button
 * gets a plain touch listener. unbind may run only once after construction, because a second call
 * throws.
 */
package com.alvetor.health.view.activity.health;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class HealthPlanAddActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as already cleared.
   */
  private HealthPlanAddActivity target;

  /**
   * Each of these view fields holds a view that was given a listener, so unbind can remove it;
   * addDeviceIV, deviceIV and saveClick are referenced only here and never stored on the target.
   */
  private View view2131296570;

  private View view2131296566;

  private View view2131297111;

  private View view2131297222;

  private View view2131296490;

  private View view2131297071;

  private View view2131296320;

  private View view2131296609;

  private View view2131297148;

  @UiThread
  public HealthPlanAddActivity_ViewBinding(HealthPlanAddActivity target) {
    // Uses the window's decor view as the search root so the whole activity content is searched.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public HealthPlanAddActivity_ViewBinding(final HealthPlanAddActivity target, View source) {
    this.target = target;

    View view;
    // Butterknife's Utils throws IllegalStateException naming the quoted field if the id is absent
    // or the view has another type, so a layout without planNameET fails at bind time.
    target.planNameET = Utils.findRequiredViewAsType(source, R.id.planNameET, "field 'planNameET'", EditText.class);
    // The lookup and the cast are separate steps because the same view is stored both as a target
    // field and as a listener holder.
    view = Utils.findRequiredView(source, R.id.dateStartTV, "field 'dateStartTV' and method 'dateStartClick'");
    target.dateStartTV = Utils.castView(view, R.id.dateStartTV, "field 'dateStartTV'", TextView.class);
    view2131296570 = view;
    // The debouncing listener drops clicks that arrive before the previous click has been handled,
    // so a double tap opens the date picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateStartClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dateEndTV, "field 'dateEndTV' and method 'dateEndClick'");
    target.dateEndTV = Utils.castView(view, R.id.dateEndTV, "field 'dateEndTV'", TextView.class);
    view2131296566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateEndClick(p0);
      }
    });
    target.inputET = Utils.findRequiredViewAsType(source, R.id.inputET, "field 'inputET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.repeatTV, "field 'repeatTV' and method 'repeatTV'");
    target.repeatTV = Utils.castView(view, R.id.repeatTV, "field 'repeatTV'", TextView.class);
    view2131297111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.repeatTV(p0);
      }
    });
    target.timeRV = Utils.findRequiredViewAsType(source, R.id.timeRV, "field 'timeRV'", RecyclerView.class);
    target.deviceRV = Utils.findRequiredViewAsType(source, R.id.deviceRV, "field 'deviceRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.speckBtn, "field 'speckBtn' and method 'speckClick'");
    target.speckBtn = Utils.castView(view, R.id.speckBtn, "field 'speckBtn'", Button.class);
    view2131297222 = view;
    // Not debounced: every MotionEvent (down, move, up) reaches speckClick, and the boolean it
    // returns decides whether the touch is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.speckClick(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.changeIV, "field 'changeIV' and method 'changeTypeClick'");
    target.changeIV = Utils.castView(view, R.id.changeIV, "field 'changeIV'", ImageView.class);
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // changeTypeClick and radioClick take no view argument, so the clicked view is not passed
        // on.
        target.changeTypeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.radioIV, "field 'radioIV' and method 'radioClick'");
    target.radioIV = Utils.castView(view, R.id.radioIV, "field 'radioIV'", ImageView.class);
    view2131297071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.radioClick();
      }
    });
    // Bound only for its click handler; no field on the activity receives this view.
    view = Utils.findRequiredView(source, R.id.addDeviceIV, "method 'addDeviceClick'");
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDeviceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.deviceIV, "method 'deviceClick'");
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deviceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveClick, "method 'saveClick'");
    view2131297148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthPlanAddActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the rest so the guard above sees the cleared state on a later
    // call.
    this.target = null;

    target.planNameET = null;
    target.dateStartTV = null;
    target.dateEndTV = null;
    target.inputET = null;
    target.repeatTV = null;
    target.timeRV = null;
    target.deviceRV = null;
    target.speckBtn = null;
    target.changeIV = null;
    target.radioIV = null;

    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
    view2131297111.setOnClickListener(null);
    view2131297111 = null;
    // The speak button is cleared with setOnTouchListener because it never had a click listener.
    view2131297222.setOnTouchListener(null);
    view2131297222 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131297148.setOnClickListener(null);
    view2131297148 = null;
  }
}
