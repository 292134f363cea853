/*
 * Binds MeasureBodyTemperatureFragment's five views by id and sends clicks on the warning-edit
 * view to onWarningEditClick through a debouncing listener. The constructor runs on the UI thread
 * once the layout exists, and it throws if any id is missing. unbind clears the fields, detaches
 * the click listener and can be called only once.
 */
package com.alvetor.health.view.activity.health.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class MeasureBodyTemperatureFragment_ViewBinding implements Unbinder {
  private MeasureBodyTemperatureFragment target;

  /**
   * Kept so that unbind can remove the click listener, which would otherwise still refer to the
   * fragment.
   */
  private View warningEditView;

  @UiThread
  public MeasureBodyTemperatureFragment_ViewBinding(final MeasureBodyTemperatureFragment target, View source) {
    this.target = target;

    target.mBodyTemp = Utils.findRequiredViewAsType(source, R.id.body_temp_value, "field 'mBodyTemp'", TextView.class);
    target.mBodyTempLayout = Utils.findRequiredView(source, R.id.body_temp_layout, "field 'mBodyTempLayout'");
    target.mPrevBodyTemp = Utils.findRequiredViewAsType(source, R.id.prev_body_temp_value, "field 'mPrevBodyTemp'", TextView.class);
    target.mPrevBodyTempLayout = Utils.findRequiredView(source, R.id.prev_body_temp_layout, "field 'mPrevBodyTempLayout'");
    target.mBodyTempRange = Utils.findRequiredViewAsType(source, R.id.body_temp_range, "field 'mBodyTempRange'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.warning_edit, "method 'onWarningEditClick'");
    warningEditView = view;
    // The debouncing listener keeps rapid repeated taps from each reaching the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWarningEditClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasureBodyTemperatureFragment target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBodyTemp = null;
    target.mBodyTempLayout = null;
    target.mPrevBodyTemp = null;
    target.mPrevBodyTempLayout = null;
    target.mBodyTempRange = null;

    warningEditView.setOnClickListener(null);
    warningEditView = null;
  }
}
