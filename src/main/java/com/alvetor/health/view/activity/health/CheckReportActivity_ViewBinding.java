/*
 * Binds and clears the report WebView field of CheckReportActivity through the Butter Knife
 * Unbinder contract. The one-argument constructor searches the activity's decor view; unbind nulls
 * the field and the stored target.
 */
package com.alvetor.health.view.activity.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class CheckReportActivity_ViewBinding implements Unbinder {
  private CheckReportActivity target;

  @UiThread
  public CheckReportActivity_ViewBinding(CheckReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckReportActivity_ViewBinding(CheckReportActivity target, View source) {
    this.target = target;

    target.mReport_detial = Utils.findRequiredViewAsType(source, R.id.report_detial, "field 'mReport_detial'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind call throw, so the bindings cannot be released
    // twice.
    CheckReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReport_detial = null;
  }
}
