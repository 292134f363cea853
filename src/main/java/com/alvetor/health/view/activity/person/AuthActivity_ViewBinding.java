/*
 * Binds AuthActivity's view fields to the views with matching ids inside a root view and routes
 * clicks on codeTV and finishBtn to codeClick and finishClick; unbind reverses all of it. The
 * required lookups fail when a view is absent, naming the field or method given in the description
 * string.
 */
package com.alvetor.health.view.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class AuthActivity_ViewBinding implements Unbinder {
  private AuthActivity target;

  /**
   * Keeps the codeTV view that received a click listener so unbind can detach it.
   */
  private View view2131296533;

  /**
   * Keeps finishBtn for the same reason; the activity has no field for it.
   */
  private View view2131296706;

  @UiThread
  public AuthActivity_ViewBinding(AuthActivity target) {
    // With only an activity given, its window's decor view is the root searched for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    this.target = target;

    View view;
    target.sfzET = Utils.findRequiredViewAsType(source, R.id.sfzET, "field 'sfzET'", EditText.class);
    target.codeET = Utils.findRequiredViewAsType(source, R.id.codeET, "field 'codeET'", EditText.class);
    // codeTV is looked up once and used both as a field and as a click source, so its description
    // names both.
    view = Utils.findRequiredView(source, R.id.codeTV, "field 'codeTV' and method 'codeClick'");
    target.codeTV = Utils.castView(view, R.id.codeTV, "field 'codeTV'", TextView.class);
    view2131296533 = view;
    // The debouncing listener keeps a burst of rapid taps from calling codeClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.codeClick();
      }
    });
    target.msgTV = Utils.findRequiredViewAsType(source, R.id.msgTV, "field 'msgTV'", TextView.class);
    target.errorIV = Utils.findRequiredViewAsType(source, R.id.errorIV, "field 'errorIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.finishBtn, "method 'finishClick'");
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sfzET = null;
    target.codeET = null;
    target.codeTV = null;
    target.msgTV = null;
    target.errorIV = null;

    // Removing the listeners drops the views' references back to the activity held by the
    // anonymous listener classes.
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
  }
}
