/*
 * Wires a MeasureActivity's views: the constructor looks up two clickable views and three fields
 * by resource ID, and gives the clickable views debounced click handlers that call back into the
 * target. unbind undoes all of it. It must run after construction and can run only once.
 */
package com.alvetor.health.view.activity.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;
import com.alvetor.health.view.widget.DeviceWaitingView;

public class MeasureActivity_ViewBinding implements Unbinder {
  private MeasureActivity target;
  private View viewTvRight;
  private View viewBtnMeasure;

  /**
   * Uses the window's decor view as the search root, so every ID must exist somewhere in the
   * activity's content.
   */
  @UiThread
  public MeasureActivity_ViewBinding(MeasureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeasureActivity_ViewBinding(final MeasureActivity target, View source) {
    this.target = target;

    View view;
    // The description string only labels the failure raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onReviewHistory'");
    // Kept so unbind can detach this listener later.
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_measure, "method 'onClickMeasure'");
    viewBtnMeasure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMeasure();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mWaitingView = Utils.findRequiredViewAsType(source, R.id.waiting_view, "field 'mWaitingView'", DeviceWaitingView.class);
    target.mDeviceState = Utils.findRequiredViewAsType(source, R.id.device_string_state, "field 'mDeviceState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasureActivity target = this.target;
    // A second call finds target already null and throws, so the bindings are released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWaitingView = null;
    target.mRecyclerView = null;
    target.mDeviceState = null;

    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewBtnMeasure.setOnClickListener(null);
    viewBtnMeasure = null;
  }
}
