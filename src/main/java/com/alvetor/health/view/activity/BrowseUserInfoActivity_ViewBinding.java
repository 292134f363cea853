/*
 * Binds BrowseUserInfoActivity's ten view fields to their layout ids and clears them again. The
 * one-argument constructor searches the activity's decor view, while the two-argument one searches
 * the given root. Each lookup is required: a missing id or a view of the wrong type throws, naming
 * the field in the message.
 */
package com.alvetor.health.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class BrowseUserInfoActivity_ViewBinding implements Unbinder {
  private BrowseUserInfoActivity target;

  @UiThread
  public BrowseUserInfoActivity_ViewBinding(BrowseUserInfoActivity target) {
    // The decor view is the window's root, so every view in the content layout is reachable from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowseUserInfoActivity_ViewBinding(BrowseUserInfoActivity target, View source) {
    this.target = target;

    target.photoRoundedIV = Utils.findRequiredViewAsType(source, R.id.photoRoundedIV, "field 'photoRoundedIV'", ImageView.class);
    target.nameET = Utils.findRequiredViewAsType(source, R.id.nameET, "field 'nameET'", TextView.class);
    target.birthdayET = Utils.findRequiredViewAsType(source, R.id.birthdayET, "field 'birthdayET'", TextView.class);
    target.sexIV = Utils.findRequiredViewAsType(source, R.id.sexIV, "field 'sexIV'", ImageView.class);
    target.highET = Utils.findRequiredViewAsType(source, R.id.highET, "field 'highET'", TextView.class);
    target.weightET = Utils.findRequiredViewAsType(source, R.id.weightET, "field 'weightET'", TextView.class);
    target.idCardET = Utils.findRequiredViewAsType(source, R.id.idCardET, "field 'idCardET'", TextView.class);
    target.accountET = Utils.findRequiredViewAsType(source, R.id.accountET, "field 'accountET'", TextView.class);
    target.nickNameET = Utils.findRequiredViewAsType(source, R.id.nickNameET, "field 'nickNameET'", TextView.class);
    target.addressET = Utils.findRequiredViewAsType(source, R.id.addressET, "field 'addressET'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseUserInfoActivity target = this.target;
    // Unbinding works once: the target reference is nulled first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.photoRoundedIV = null;
    target.nameET = null;
    target.birthdayET = null;
    target.sexIV = null;
    target.highET = null;
    target.weightET = null;
    target.idCardET = null;
    target.accountET = null;
    target.nickNameET = null;
    target.addressET = null;
  }
}
