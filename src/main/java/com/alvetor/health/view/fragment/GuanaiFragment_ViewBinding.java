/*
 * Binds the tab_bar TabLayout into GuanaiFragment.mTabLayout on construction and clears it in
 * unbind; it sets no click listeners, and unbinding twice throws IllegalStateException.
 */
package com.alvetor.health.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class GuanaiFragment_ViewBinding implements Unbinder {
  private GuanaiFragment target;

  @UiThread
  public GuanaiFragment_ViewBinding(GuanaiFragment target, View source) {
    this.target = target;

    // Fails if tab_bar is missing or is not a TabLayout.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuanaiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
  }
}
