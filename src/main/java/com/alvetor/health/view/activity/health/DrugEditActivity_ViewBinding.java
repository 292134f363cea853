/*
 * Stores DrugEditActivity's recycler view in mRecyclerView and makes the add_box view call
 * onSaveMedicine when tapped. The tapped view is kept in view2131296598 only so that unbind can
 * take its listener off. unbind also nulls mRecyclerView, and it throws if called a second time.
 */
package com.alvetor.health.view.activity.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class DrugEditActivity_ViewBinding implements Unbinder {
  private DrugEditActivity target;

  private View view2131296598;

  @UiThread
  public DrugEditActivity_ViewBinding(DrugEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrugEditActivity_ViewBinding(final DrugEditActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    // No type check is made here because only the view's clicks are used. onSaveMedicine takes no
    // argument, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.add_box, "method 'onSaveMedicine'");
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveMedicine();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view2131296598.setOnClickListener(null);
    view2131296598 = null;
  }
}
