/*
 * Connects SafePlanUpdateActivity's view fields and click handlers to views in its layout, and
 * later undoes that link. The constructor looks up each view by id and assigns it to the
 * activity's field. For clickable views it installs a debouncing listener that calls the matching
 * activity method, and it keeps those views here so unbind can detach them. unbind clears the
 * activity fields and the listeners, and it may run only once per binding.
 */
package com.alvetor.health.view.activity.safe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class SafePlanUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private SafePlanUpdateActivity target;

  /**
   * Views carrying click listeners, kept so unbind can remove the listeners after the activity
   * fields are cleared.
   */
  private View dateStartTVView;
  private View dateEndTVView;
  private View repeatTVView;
  private View addDateIVView;
  private View addDeviceIVView;
  private View rightTVView;

  @UiThread
  public SafePlanUpdateActivity_ViewBinding(SafePlanUpdateActivity target) {
    // The one-argument form searches the activity window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafePlanUpdateActivity_ViewBinding(final SafePlanUpdateActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // string names the field or method in that error.
    target.planNameET = Utils.findRequiredViewAsType(source, R.id.planNameET, "field 'planNameET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dateStartTV, "field 'dateStartTV' and method 'dateStartTV'");
    target.dateStartTV = Utils.castView(view, R.id.dateStartTV, "field 'dateStartTV'", TextView.class);
    dateStartTVView = view;
    // The debouncing listener ignores further clicks until the first one has been dispatched, so a
    // quick double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateStartTV();
      }
    });
    view = Utils.findRequiredView(source, R.id.dateEndTV, "field 'dateEndTV' and method 'dateEndTV'");
    target.dateEndTV = Utils.castView(view, R.id.dateEndTV, "field 'dateEndTV'", TextView.class);
    dateEndTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateEndTV();
      }
    });
    view = Utils.findRequiredView(source, R.id.repeatTV, "field 'repeatTV' and method 'repeatTV'");
    target.repeatTV = Utils.castView(view, R.id.repeatTV, "field 'repeatTV'", TextView.class);
    repeatTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.repeatTV(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addDateIV, "field 'addDateIV' and method 'addDateIV'");
    target.addDateIV = Utils.castView(view, R.id.addDateIV, "field 'addDateIV'", ImageView.class);
    addDateIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDateIV();
      }
    });
    target.dateRecyclerView = Utils.findRequiredViewAsType(source, R.id.dateRecyclerView, "field 'dateRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addDeviceIV, "field 'addDeviceIV' and method 'addDeviceIV'");
    target.addDeviceIV = Utils.castView(view, R.id.addDeviceIV, "field 'addDeviceIV'", ImageView.class);
    addDeviceIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDeviceIV(p0);
      }
    });
    target.deviceRV = Utils.findRequiredViewAsType(source, R.id.deviceRV, "field 'deviceRV'", RecyclerView.class);
    // rightTV is bound only for its click and is not assigned to a field here.
    view = Utils.findRequiredView(source, R.id.rightTV, "method 'rightTV'");
    rightTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightTV();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SafePlanUpdateActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.planNameET = null;
    target.dateStartTV = null;
    target.dateEndTV = null;
    target.repeatTV = null;
    target.addDateIV = null;
    target.dateRecyclerView = null;
    target.addDeviceIV = null;
    target.deviceRV = null;

    // Listeners are removed and references dropped, so these views no longer call into the
    // activity.
    dateStartTVView.setOnClickListener(null);
    dateStartTVView = null;
    dateEndTVView.setOnClickListener(null);
    dateEndTVView = null;
    repeatTVView.setOnClickListener(null);
    repeatTVView = null;
    addDateIVView.setOnClickListener(null);
    addDateIVView = null;
    addDeviceIVView.setOnClickListener(null);
    addDeviceIVView = null;
    rightTVView.setOnClickListener(null);
    rightTVView = null;
  }
}
