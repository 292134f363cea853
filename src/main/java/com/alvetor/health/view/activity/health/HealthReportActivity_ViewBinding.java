/*
 * Connects HealthReportActivity's annotated fields and its upload click method to views in the
 * activity's layout. The one-argument constructor binds against the window's decor view. The
 * two-argument constructor fills mRecyclerView and mSearchBar through required lookups, which fail
 * if an id is absent, and attaches the upload listener. unbind clears the fields and detaches the
 * listener. It may run only once and throws on a second call.
 */
package com.alvetor.health.view.activity.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class HealthReportActivity_ViewBinding implements Unbinder {
  private HealthReportActivity target;

  /**
   * Keeps the upload view so unbind can remove the listener set on it.
   */
  private View view2131297374;

  @UiThread
  public HealthReportActivity_ViewBinding(HealthReportActivity target) {
    // The decor view is the root, so ids anywhere in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthReportActivity_ViewBinding(final HealthReportActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchBar'", EditText.class);
    view = Utils.findRequiredView(source, R.id.upload_report, "method 'onUploadReport'");
    view2131297374 = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps starts the import
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadReport();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthReportActivity target = this.target;
    // A second unbind hits this guard, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSearchBar = null;

    view2131297374.setOnClickListener(null);
    view2131297374 = null;
  }
}
