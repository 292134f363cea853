/*
 * Connects EFamilyFragment3's four view fields to views found by id in its layout, and sends
 * clicks on the exit button to onExitFamily. The constructor fails if a required view is missing
 * or has the wrong type, naming the field in the message. unbind clears the fields and the
 * listener.
 */
package com.alvetor.health.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class EFamilyFragment3_ViewBinding implements Unbinder {
  private EFamilyFragment3 target;

  /**
   * This keeps the exit-button view so that unbind can detach its click listener.
   */
  private View view2131296675;

  @UiThread
  public EFamilyFragment3_ViewBinding(final EFamilyFragment3 target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    // The exit button is looked up once, then both stored in the field and given the click
    // handler.
    view = Utils.findRequiredView(source, R.id.exit_family, "field 'mExitFamily' and method 'onExitFamily'");
    target.mExitFamily = Utils.castView(view, R.id.exit_family, "field 'mExitFamily'", Button.class);
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitFamily();
      }
    });
    target.mFamily_layout = Utils.findRequiredViewAsType(source, R.id.family_layout, "field 'mFamily_layout'", LinearLayout.class);
    target.no_family = Utils.findRequiredViewAsType(source, R.id.no_family, "field 'no_family'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EFamilyFragment3 target = this.target;
    // A second unbind call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mExitFamily = null;
    target.mFamily_layout = null;
    target.no_family = null;

    // Removing the listener drops the anonymous listener's hold on the fragment.
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
  }
}
