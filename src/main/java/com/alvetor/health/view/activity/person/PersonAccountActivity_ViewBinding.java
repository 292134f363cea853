/*
 * Binds PersonAccountActivity's six view fields from a root view by id and sends clicks on
 * chargeBtn to charge, passing the clicked view; unbind clears the fields and the listener. A
 * missing required view makes the lookup fail with the quoted field or method name in its message.
 */
package com.alvetor.health.view.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class PersonAccountActivity_ViewBinding implements Unbinder {
  private PersonAccountActivity target;

  /**
   * Holds chargeBtn so unbind can remove its listener; the activity has no field for it.
   */
  private View view2131296493;

  @UiThread
  public PersonAccountActivity_ViewBinding(PersonAccountActivity target) {
    // An activity alone is searched through its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonAccountActivity_ViewBinding(final PersonAccountActivity target, View source) {
    this.target = target;

    View view;
    target.govLL = Utils.findRequiredViewAsType(source, R.id.govLL, "field 'govLL'", LinearLayout.class);
    target.personLL = Utils.findRequiredViewAsType(source, R.id.personLL, "field 'personLL'", LinearLayout.class);
    target.govScoreTV = Utils.findRequiredViewAsType(source, R.id.govScoreTV, "field 'govScoreTV'", TextView.class);
    target.govRecyclerView = Utils.findRequiredViewAsType(source, R.id.govRecyclerView, "field 'govRecyclerView'", RecyclerView.class);
    target.personScoreTV = Utils.findRequiredViewAsType(source, R.id.personScoreTV, "field 'personScoreTV'", TextView.class);
    target.personRecyclerView = Utils.findRequiredViewAsType(source, R.id.personRecyclerView, "field 'personRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.chargeBtn, "method 'charge'");
    view2131296493 = view;
    // The debouncing listener keeps a burst of taps from calling charge repeatedly and starting
    // AccountChargeActivity more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because charge takes a View parameter.
        target.charge(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonAccountActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.govLL = null;
    target.personLL = null;
    target.govScoreTV = null;
    target.govRecyclerView = null;
    target.personScoreTV = null;
    target.personRecyclerView = null;

    // Removing the listener drops the view's reference to the activity held by the anonymous
    // listener.
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
  }
}
