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
  private View viewWaitingView;
  private View viewReviewHistory;

  @UiThread
  public MeasureActivity_ViewBinding(MeasureActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeasureActivity_ViewBinding(final MeasureActivity target, View source) {
    this.target = target;

    View view;
    // The waiting view is both a bound field and a click target, so it is looked up once, cast,
    // and kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.waiting_view, "field 'mWaitingView' and method 'onClickMeasure'");
    target.mWaitingView = Utils.castView(view, R.id.waiting_view, "field 'mWaitingView'", DeviceWaitingView.class);
    viewWaitingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMeasure();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mDeviceState = Utils.findRequiredViewAsType(source, R.id.device_string_state, "field 'mDeviceState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.review_history, "method 'onReviewHistory'");
    viewReviewHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewHistory();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasureActivity target = this.target;
    // unbind may run only once. The target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWaitingView = null;
    target.mRecyclerView = null;
    target.mDeviceState = null;

    // Listeners are removed so the views stop holding the anonymous listeners, which reference the
    // activity.
    viewWaitingView.setOnClickListener(null);
    viewWaitingView = null;
    viewReviewHistory.setOnClickListener(null);
    viewReviewHistory = null;
  }
}
