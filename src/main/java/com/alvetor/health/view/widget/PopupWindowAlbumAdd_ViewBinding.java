/*
 * Connects a PopupWindowAlbumAdd to its layout: the constructor finds the name field and
 * completion button in source, stores them in the popup, and sends debounced clicks on that button
 * and on the close icon to completeBtn and leftView. unbind undoes this once, clearing the popup's
 * fields and both listeners.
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

public class PopupWindowAlbumAdd_ViewBinding implements Unbinder {
  private PopupWindowAlbumAdd target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View view2131296529;

  private View view2131296537;

  @UiThread
  public PopupWindowAlbumAdd_ViewBinding(final PopupWindowAlbumAdd target, View source) {
    this.target = target;

    View view;
    target.nameET = Utils.findRequiredViewAsType(source, R.id.nameET, "field 'nameET'", EditText.class);
    // findRequiredView throws when the id is not in source, so the layout must contain completeBtn
    // and closeIV.
    view = Utils.findRequiredView(source, R.id.completeBtn, "field 'completeBtn' and method 'completeBtn'");
    target.completeBtn = Utils.castView(view, R.id.completeBtn, "field 'completeBtn'", Button.class);
    view2131296537 = view;
    // The debounced listener drops taps that arrive before the previous tap is handled, so a quick
    // double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.completeBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeIV, "method 'leftView'");
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupWindowAlbumAdd target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameET = null;
    target.completeBtn = null;

    // Clearing the listeners matters because the anonymous listeners capture the popup and would
    // otherwise keep it reachable from the views.
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
  }
}
