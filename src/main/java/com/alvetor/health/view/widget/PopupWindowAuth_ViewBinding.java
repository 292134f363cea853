/*
 * Binds PopupWindowAuth's five view fields from source and attaches debounced click listeners:
 * codeTV to codeClick, closeTV and leftView to leftView, and finishBtn to finishClick. codeTV is
 * both stored and clickable, so the popup's timer changes the same view that starts code requests.
 * unbind may run only once; it nulls the five fields, removes the four listeners and releases the
 * saved views.
 */
package com.alvetor.health.view.widget;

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

public class PopupWindowAuth_ViewBinding implements Unbinder {
  private PopupWindowAuth target;

  /**
   * This field and the three below hold each clickable view only so unbind can remove its
   * listener.
   */
  private View view2131296533;

  private View view2131296841;

  private View view2131296530;

  private View view2131296706;

  @UiThread
  public PopupWindowAuth_ViewBinding(final PopupWindowAuth target, View source) {
    this.target = target;

    View view;
    target.sfzET = Utils.findRequiredViewAsType(source, R.id.sfzET, "field 'sfzET'", EditText.class);
    target.codeET = Utils.findRequiredViewAsType(source, R.id.codeET, "field 'codeET'", EditText.class);
    // One lookup fills the codeTV field and also receives the click listener.
    view = Utils.findRequiredView(source, R.id.codeTV, "field 'codeTV' and method 'codeClick'");
    target.codeTV = Utils.castView(view, R.id.codeTV, "field 'codeTV'", TextView.class);
    view2131296533 = view;
    // The debounced listener drops taps that arrive before the previous one is handled, so a fast
    // double tap requests one code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.codeClick();
      }
    });
    // msgTV and errorIV are only assigned; they get no listeners.
    target.msgTV = Utils.findRequiredViewAsType(source, R.id.msgTV, "field 'msgTV'", TextView.class);
    target.errorIV = Utils.findRequiredViewAsType(source, R.id.errorIV, "field 'errorIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.closeTV, "method 'leftView'");
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftView();
      }
    });
    // Both closeTV and the leftView area dismiss through the same method.
    view = Utils.findRequiredView(source, R.id.leftView, "method 'leftView'");
    view2131296841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftView();
      }
    });
    // finishBtn is not stored as a field; it only carries the submit listener.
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
    PopupWindowAuth target = this.target;
    // target is cleared on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sfzET = null;
    target.codeET = null;
    target.codeTV = null;
    target.msgTV = null;
    target.errorIV = null;

    // The anonymous listeners capture the popup, so removing them keeps the views from holding it
    // after unbinding.
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
    view2131296841.setOnClickListener(null);
    view2131296841 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
  }
}
