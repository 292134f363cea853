/*
 * Binds HealthReportPreviewActivity's web view field and its five click methods (import, share,
 * export, print, delete) to views in the activity's layout. Each clickable view gets a debouncing
 * listener that calls the matching method, so repeat taps in a burst fire once. The one-argument
 * constructor binds against the window's decor view. unbind nulls the target, clears mWebView and
 * detaches all five listeners. It may run only once and throws on a second call.
 */
package com.alvetor.health.view.activity.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class HealthReportPreviewActivity_ViewBinding implements Unbinder {
  private HealthReportPreviewActivity target;

  /**
   * Each view field holds one clickable view so unbind can later remove the listener set on it;
   * the fields are named as they stand.
   */
  private View view2131296783;

  private View view2131297200;

  private View view2131296678;

  private View view2131297053;

  private View view2131296597;

  @UiThread
  public HealthReportPreviewActivity_ViewBinding(HealthReportPreviewActivity target) {
    // The decor view is the root, so ids anywhere in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthReportPreviewActivity_ViewBinding(final HealthReportPreviewActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup that fails if the web view id is missing or the view is of another type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.import_report, "method 'onImportReport'");
    view2131296783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImportReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_report, "method 'onShareReport'");
    view2131297200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.export_report, "method 'onExportReport'");
    view2131296678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExportReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.print_report, "method 'onPrintReport'");
    view2131297053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrintReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_report, "method 'onDeleteReport'");
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteReport();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthReportPreviewActivity target = this.target;
    // Because target is nulled on the next line, any later unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    // Removing each listener and dropping each view reference stops the views from keeping the
    // activity reachable through the listeners.
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131297200.setOnClickListener(null);
    view2131297200 = null;
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
    view2131297053.setOnClickListener(null);
    view2131297053 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
  }
}
