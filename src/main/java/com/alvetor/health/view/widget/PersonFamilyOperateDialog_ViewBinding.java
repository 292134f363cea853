/*
 * Wires a PersonFamilyOperateDialog to its layout. The constructor looks up required views in
 * source and stores the scan image and two text views in the dialog's fields. It routes clicks on
 * the scan image, leftView and completeBtn to the dialog's methods through debounced listeners.
 * unbind reverses this by clearing those fields and listeners, and it may be called only once per
 * binding.
 */
package com.alvetor.health.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class PersonFamilyOperateDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value afterwards marks this binding as
   * already released.
   */
  private PersonFamilyOperateDialog target;

  private View view2131231064;

  private View view2131230923;

  private View view2131230858;

  @UiThread
  public PersonFamilyOperateDialog_ViewBinding(final PersonFamilyOperateDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, so the layout must contain every
    // id bound here.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'scanIvClick'");
    target.iv_scan = Utils.castView(view, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    view2131231064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanIvClick();
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.tipTV = Utils.findRequiredViewAsType(source, R.id.tipTV, "field 'tipTV'", TextView.class);
    // leftView and completeBtn have no target field; only view2131230923 and view2131230858 hold
    // them for unbind.
    view = Utils.findRequiredView(source, R.id.leftView, "method 'leftView'");
    view2131230923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftView();
      }
    });
    view = Utils.findRequiredView(source, R.id.completeBtn, "method 'completeBtn'");
    view2131230858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.completeBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonFamilyOperateDialog target = this.target;
    // A second unbind call throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_scan = null;
    target.titleTV = null;
    target.tipTV = null;

    view2131231064.setOnClickListener(null);
    view2131231064 = null;
    view2131230923.setOnClickListener(null);
    view2131230923 = null;
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
  }
}
