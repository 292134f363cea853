/*
 * Binds ImportHealthReportActivity's mRecyclerView to the view with the recycler id, searched
 * under a given root or the decor view, and nulls it again in unbind. Construction throws if that
 * view is absent or of another type, and a repeated unbind throws IllegalStateException.
 */
package com.alvetor.health.view.activity.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class ImportHealthReportActivity_ViewBinding implements Unbinder {
  private ImportHealthReportActivity target;

  @UiThread
  public ImportHealthReportActivity_ViewBinding(ImportHealthReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImportHealthReportActivity_ViewBinding(ImportHealthReportActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportHealthReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
