/*
 * Finds RecordButton's four state views, the normal group, the cancel and volume images and the
 * title, under source and stores them on the button. unbind nulls all four, and a repeated call
 * throws IllegalStateException.
 */
package com.alvetor.health.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class RecordButton_ViewBinding implements Unbinder {
  private RecordButton target;

  /**
   * For a button that is its own view root: the same object serves as target and lookup root, so
   * all four ids must be found within the button's own hierarchy.
   */
  @UiThread
  public RecordButton_ViewBinding(RecordButton target) {
    this(target, target);
  }

  @UiThread
  public RecordButton_ViewBinding(RecordButton target, View source) {
    this.target = target;

    target.mNormalView = Utils.findRequiredViewAsType(source, R.id.normal_state, "field 'mNormalView'", ViewGroup.class);
    target.mCancelView = Utils.findRequiredViewAsType(source, R.id.cancel_state, "field 'mCancelView'", ImageView.class);
    target.mVolStateView = Utils.findRequiredViewAsType(source, R.id.vol_state, "field 'mVolStateView'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNormalView = null;
    target.mCancelView = null;
    target.mVolStateView = null;
    target.mTitle = null;
  }
}
