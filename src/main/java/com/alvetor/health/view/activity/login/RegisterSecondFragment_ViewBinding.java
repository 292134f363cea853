/*
 * Connects the three navigation buttons of the second registration step to the fragment's handlers
 * through debounced click listeners. Each view is kept so that unbind can detach it. The fragment
 * has no bound fields, so unbind only clears the listeners and the target reference, and a second
 * call throws.
 */
package com.alvetor.health.view.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class RegisterSecondFragment_ViewBinding implements Unbinder {
  private RegisterSecondFragment target;

  private View view2131297214;

  private View view2131296821;

  private View view2131296550;

  @UiThread
  public RegisterSecondFragment_ViewBinding(final RegisterSecondFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, with the quoted method text in the message.
    view = Utils.findRequiredView(source, R.id.skip_step, "method 'onSkipStep'");
    view2131297214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipStep();
      }
    });
    view = Utils.findRequiredView(source, R.id.join_family, "method 'onJoinFamily'");
    view2131296821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJoinFamily();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_family, "method 'onCreateFamily'");
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateFamily();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting this field to null does not change the listeners, because they captured the
    // constructor's parameter. Only the removals below release the fragment.
    target = null;

    view2131297214.setOnClickListener(null);
    view2131297214 = null;
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
  }
}
