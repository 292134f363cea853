/*
 * Binds SafeFragment's five view fields to the views under source and routes taps on group_info to
 * onClickCurrentUser; unbind undoes both. The layout holding these ids must be inflated before the
 * constructor runs, and unbind may run only once.
 */
package com.alvetor.health.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class SafeFragment_ViewBinding implements Unbinder {
  private SafeFragment target;

  /**
   * Kept only so unbind can take the click listener off the same group_info view.
   */
  private View view2131296939;

  @UiThread
  public SafeFragment_ViewBinding(final SafeFragment target, View source) {
    this.target = target;

    View view;
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.mGroupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'mGroupName'", TextView.class);
    target.user_bar = Utils.findRequiredViewAsType(source, R.id.user_bar, "field 'user_bar'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.group_info, "field 'group_info' and method 'onClickCurrentUser'");
    target.group_info = Utils.castView(view, R.id.group_info, "field 'group_info'", LinearLayout.class);
    view2131296939 = view;
    // Butter Knife's debouncing listener ignores a tap that comes before the main looper has
    // re-enabled it after the previous one, so a quick double tap calls onClickCurrentUser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCurrentUser(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.mGroupName = null;
    target.user_bar = null;
    target.mRecyclerView = null;
    target.group_info = null;

    // Removing the listener drops the view's hold on the anonymous class, which refers to the
    // fragment.
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
  }
}
