/*
 * Binds PopupWindowAlbumModify to its layout. It stores nameET and completeBtn in the popup, sends
 * debounced clicks on completeBtn to completeBtn(), and sends clicks on both closeIV and
 * bottomView to leftView(). unbind may run once; it nulls the popup's view fields, detaches all
 * three listeners and drops the saved views.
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

public class PopupWindowAlbumModify_ViewBinding implements Unbinder {
  private PopupWindowAlbumModify target;

  /**
   * This field and the two below hold each clickable view only so unbind can remove its listener.
   */
  private View view2131296529;

  private View view2131296425;

  private View view2131296537;

  @UiThread
  public PopupWindowAlbumModify_ViewBinding(final PopupWindowAlbumModify target, View source) {
    this.target = target;

    View view;
    // Throws if nameET is missing from source or is not an EditText.
    target.nameET = Utils.findRequiredViewAsType(source, R.id.nameET, "field 'nameET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.completeBtn, "field 'completeBtn' and method 'completeBtn'");
    target.completeBtn = Utils.castView(view, R.id.completeBtn, "field 'completeBtn'", Button.class);
    view2131296537 = view;
    // The debounced listener ignores taps that come before the previous one is handled, which
    // keeps a double tap from sending two rename requests.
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
    // A second view is wired to the same leftView method, so tapping below the panel also
    // dismisses.
    view = Utils.findRequiredView(source, R.id.bottomView, "method 'leftView'");
    view2131296425 = view;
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
    PopupWindowAlbumModify target = this.target;
    // Because target is cleared on the first call, a second call throws instead of touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameET = null;
    target.completeBtn = null;

    // The listeners capture the popup, so they are removed to stop the views from keeping it
    // alive.
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
  }
}
