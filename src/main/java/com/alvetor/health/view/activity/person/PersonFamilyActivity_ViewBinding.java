/*
 * Binds PersonFamilyActivity's recyclerView field to the view with the recyclerView id, and nulls
 * it in unbind. Construction throws if that view is absent or is not a RecyclerView, and a second
 * unbind throws IllegalStateException.
 */
package com.alvetor.health.view.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class PersonFamilyActivity_ViewBinding implements Unbinder {
  private PersonFamilyActivity target;

  @UiThread
  public PersonFamilyActivity_ViewBinding(PersonFamilyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonFamilyActivity_ViewBinding(PersonFamilyActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonFamilyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
