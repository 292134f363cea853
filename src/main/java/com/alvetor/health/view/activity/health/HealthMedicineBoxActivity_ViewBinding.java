/*
 * Looks up the recycler and search views by id, stores them in HealthMedicineBoxActivity's fields,
 * and routes clicks on the new-drug view to newMedicineClick. unbind reverses all of this, and it
 * can do so only once.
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

public class HealthMedicineBoxActivity_ViewBinding implements Unbinder {
  private HealthMedicineBoxActivity target;

  private View newDrugView;

  @UiThread
  public HealthMedicineBoxActivity_ViewBinding(HealthMedicineBoxActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthMedicineBoxActivity_ViewBinding(final HealthMedicineBoxActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, if the id is absent or the view has another
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.new_drug, "method 'newMedicineClick'");
    newDrugView = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newMedicineClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthMedicineBoxActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSearchView = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // anonymous class.
    newDrugView.setOnClickListener(null);
    newDrugView = null;
  }
}
