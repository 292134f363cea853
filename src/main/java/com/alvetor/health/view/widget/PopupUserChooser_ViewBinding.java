/*
 * Assigns PopupUserChooser's container, recycler and search fields from the views under source,
 * failing if any id is missing or has the wrong type. unbind nulls all three and throws
 * IllegalStateException if called again.
 */
package com.alvetor.health.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class PopupUserChooser_ViewBinding implements Unbinder {
  private PopupUserChooser target;

  @UiThread
  public PopupUserChooser_ViewBinding(PopupUserChooser target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    // The search id must name an EditText; any other view type under that id fails the type check.
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearchText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupUserChooser target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mRecyclerView = null;
    target.mSearchText = null;
  }
}
