/*
 * Connects PopupWindowPersonAccountLink to its views: the constructor assigns the name field and
 * complete button, then sends clicks on the close icon and bottom view to leftView. unbind clears
 * those fields and listeners, and it may run only once.
 */
package com.alvetor.health.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class PopupWindowPersonAccountLink_ViewBinding implements Unbinder {
  private PopupWindowPersonAccountLink target;

  private View closeIVView;

  private View bottomViewView;

  /**
   * Each required lookup throws if source lacks the id or the view is of the wrong type.
   */
  @UiThread
  public PopupWindowPersonAccountLink_ViewBinding(final PopupWindowPersonAccountLink target,
      View source) {
    this.target = target;

    View view;
    target.nameET = Utils.findRequiredViewAsType(source, R.id.nameET, "field 'nameET'", EditText.class);
    target.completeBtn = Utils.findRequiredViewAsType(source, R.id.completeBtn, "field 'completeBtn'", Button.class);
    // closeIV and bottomView share leftView and are stored only here, for unbinding. Their clicks
    // are debounced against rapid double taps.
    view = Utils.findRequiredView(source, R.id.closeIV, "method 'leftView'");
    closeIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottomView, "method 'leftView'");
    bottomViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftView(p0);
      }
    });
  }

  /**
   * target is nulled first, so a second call throws IllegalStateException. Listeners are removed
   * because each one captures the popup.
   */
  @Override
  @CallSuper
  public void unbind() {
    PopupWindowPersonAccountLink target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameET = null;
    target.completeBtn = null;

    closeIVView.setOnClickListener(null);
    closeIVView = null;
    bottomViewView.setOnClickListener(null);
    bottomViewView = null;
  }
}
