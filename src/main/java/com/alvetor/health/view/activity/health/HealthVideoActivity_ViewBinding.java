/*
 * Binds HealthVideoActivity's two TabLayouts, its search EditText and its RecyclerView from the
 * layout into its fields, and nulls them on unbind. Layout ids and field names differ here:
 * R.id.category fills mVideoCategory and R.id.recycler fills mRecyclerView, so a rename has to
 * change both sides.
 */
package com.alvetor.health.view.activity.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class HealthVideoActivity_ViewBinding implements Unbinder {
  private HealthVideoActivity target;

  /**
   * Uses the window's decor view as the search root, so it finds the views only after the
   * activity's content view has been set.
   */
  @UiThread
  public HealthVideoActivity_ViewBinding(HealthVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthVideoActivity_ViewBinding(HealthVideoActivity target, View source) {
    this.target = target;

    target.mVideoCategory = Utils.findRequiredViewAsType(source, R.id.category, "field 'mVideoCategory'", TabLayout.class);
    target.mVideoSort = Utils.findRequiredViewAsType(source, R.id.sort, "field 'mVideoSort'", TabLayout.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthVideoActivity target = this.target;
    // Guards against a repeated unbind, since target is nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoCategory = null;
    target.mVideoSort = null;
    target.mSearchView = null;
    target.mRecyclerView = null;
  }
}
