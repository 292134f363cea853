/*
 * Assigns PopupMenu's container and recycler fields from the views under source. Butter Knife's
 * Utils throws when either id is absent or has the wrong type. unbind nulls both fields.
 */
package com.alvetor.health.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class PopupMenu_ViewBinding implements Unbinder {
  private PopupMenu target;

  @UiThread
  public PopupMenu_ViewBinding(PopupMenu target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupMenu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the null check above.
    this.target = null;

    target.mContainer = null;
    target.mRecyclerView = null;
  }
}
