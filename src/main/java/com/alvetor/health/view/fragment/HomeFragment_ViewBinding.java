/*
 * Connects a HomeFragment to its inflated layout. The constructor assigns twenty-one typed views
 * to the fragment's fields and sends clicks on three views to its onFunctionClick. The three
 * clickable views are kept so that unbind can detach their listeners. Unbind nulls every field it
 * set and throws if it is called a second time.
 */
package com.alvetor.health.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.alvetor.health.R;

/**
 * Binding object for one HomeFragment and one view tree, valid from construction until unbind.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null here to detect a repeat call.
   */
  private HomeFragment target;

  private View measuringView;
  private View medicationManagementView;
  private View shoppCartView;

  /**
   * Must run on the UI thread. Each lookup throws an IllegalStateException, using the quoted
   * description, if its id is missing or the view has another type, so the layout must contain all
   * these ids.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mSliderLayout = Utils.findRequiredViewAsType(source, R.id.slider, "field 'mSliderLayout'", SliderLayout.class);
    target.monthTV = Utils.findRequiredViewAsType(source, R.id.monthTV, "field 'monthTV'", TextView.class);
    target.dayTV = Utils.findRequiredViewAsType(source, R.id.dayTV, "field 'dayTV'", TextView.class);
    target.lunarDateTV = Utils.findRequiredViewAsType(source, R.id.lunarDateTV, "field 'lunarDateTV'", TextView.class);
    target.weekDayTV = Utils.findRequiredViewAsType(source, R.id.weekDayTV, "field 'weekDayTV'", TextView.class);
    target.goodThingTV = Utils.findRequiredViewAsType(source, R.id.goodThingTV, "field 'goodThingTV'", TextView.class);
    target.badThingTV = Utils.findRequiredViewAsType(source, R.id.badThingTV, "field 'badThingTV'", TextView.class);
    target.tempTV = Utils.findRequiredViewAsType(source, R.id.tempTV, "field 'tempTV'", TextView.class);
    // timeTV is also written by the fragment's clock handler, which can tick after unbind clears
    // this field.
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.timeTV, "field 'timeTV'", TextView.class);
    target.infoTV = Utils.findRequiredViewAsType(source, R.id.infoTV, "field 'infoTV'", TextView.class);
    target.weatherIV = Utils.findRequiredViewAsType(source, R.id.weatherIV, "field 'weatherIV'", ImageView.class);
    target.todayDesTV = Utils.findRequiredViewAsType(source, R.id.todayDesTV, "field 'todayDesTV'", TextView.class);
    target.tomorrowDesTV = Utils.findRequiredViewAsType(source, R.id.tomorrowDesTV, "field 'tomorrowDesTV'", TextView.class);
    target.afterTomorrowDesTV = Utils.findRequiredViewAsType(source, R.id.afterTomorrowDesTV, "field 'afterTomorrowDesTV'", TextView.class);
    target.todayTempTV = Utils.findRequiredViewAsType(source, R.id.todayTempTV, "field 'todayTempTV'", TextView.class);
    target.tomorrowTempTV = Utils.findRequiredViewAsType(source, R.id.tomorrowTempTV, "field 'tomorrowTempTV'", TextView.class);
    target.afterTomorrowTempTV = Utils.findRequiredViewAsType(source, R.id.afterTomorrowTempTV, "field 'afterTomorrowTempTV'", TextView.class);
    target.todayIV = Utils.findRequiredViewAsType(source, R.id.todayIV, "field 'todayIV'", ImageView.class);
    target.tomorrowIV = Utils.findRequiredViewAsType(source, R.id.tomorrowIV, "field 'tomorrowIV'", ImageView.class);
    target.afterTomorrowIV = Utils.findRequiredViewAsType(source, R.id.afterTomorrowIV, "field 'afterTomorrowIV'", ImageView.class);
    // The reminder list, which gets its layout manager and adapter later in initData.
    target.rv_safe = Utils.findRequiredViewAsType(source, R.id.recyclerView_safe, "field 'rv_safe'", RecyclerView.class);
    // measuring, medication_management and shopp_cart all share one handler, which tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.measuring, "method 'onFunctionClick'");
    measuringView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunctionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.medication_management, "method 'onFunctionClick'");
    medicationManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunctionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopp_cart, "method 'onFunctionClick'");
    shoppCartView = view;
    // The debouncing wrapper drops rapid repeat taps before forwarding one to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunctionClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // The local copy and null check make a second unbind throw instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSliderLayout = null;
    target.monthTV = null;
    target.dayTV = null;
    target.lunarDateTV = null;
    target.weekDayTV = null;
    target.goodThingTV = null;
    target.badThingTV = null;
    target.tempTV = null;
    // Nulling timeTV is why the fragment's handler must check it before setting text.
    target.timeTV = null;
    target.infoTV = null;
    target.weatherIV = null;
    target.todayDesTV = null;
    target.tomorrowDesTV = null;
    target.afterTomorrowDesTV = null;
    target.todayTempTV = null;
    target.tomorrowTempTV = null;
    target.afterTomorrowTempTV = null;
    target.todayIV = null;
    target.tomorrowIV = null;
    target.afterTomorrowIV = null;
    target.rv_safe = null;

    // Listeners are detached before the fields are nulled, because each anonymous listener
    // captures target.
    measuringView.setOnClickListener(null);
    measuringView = null;
    medicationManagementView.setOnClickListener(null);
    medicationManagementView = null;
    shoppCartView.setOnClickListener(null);
    shoppCartView = null;
  }
}
