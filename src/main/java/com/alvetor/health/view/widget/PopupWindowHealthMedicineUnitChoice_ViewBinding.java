/*
 * Looks up the recycler as a RecyclerView for PopupWindowHealthMedicineUnitChoice, and makes taps
 * on closeIV call leftView through Butter Knife's debouncing listener. unbind reverses both and
 * throws once the target is already cleared.
 */
package com.alvetor.health.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class PopupWindowHealthMedicineUnitChoice_ViewBinding implements Unbinder {
  private PopupWindowHealthMedicineUnitChoice target;

  /**
   * Held so that unbind reaches the same close view whose listener it must remove.
   */
  private View view2131296425;

  @UiThread
  public PopupWindowHealthMedicineUnitChoice_ViewBinding(final PopupWindowHealthMedicineUnitChoice target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // No field takes closeIV, so it is fetched as a plain View and only given the listener.
    view = Utils.findRequiredView(source, R.id.closeIV, "method 'leftView'");
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupWindowHealthMedicineUnitChoice target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view2131296425.setOnClickListener(null);
    view2131296425 = null;
  }
}
