/*
 * Connects the registration fragment to its layout. The constructor finds each required view in
 * the source view, stores it in the fragment's fields, and attaches debounced click listeners that
 * call the fragment's handlers. The four clicked views are also kept here so that unbind can
 * remove their listeners. unbind clears the fragment's fields and the listeners, and calling it a
 * second time throws.
 */
package com.alvetor.health.view.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  /**
   * Kept only so that unbind can detach the back-to-login listener. The other view fields below
   * are kept for the same reason.
   */
  private View view2131296370;

  private View view2131296733;

  private View view2131296342;

  private View view2131296705;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type, and
    // the quoted text names the field in the error message.
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mVerifyCode = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'mVerifyCode'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    target.mAgreementCheck = Utils.findRequiredViewAsType(source, R.id.agreement_check, "field 'mAgreementCheck'", CheckBox.class);
    target.mAgreement = Utils.findRequiredView(source, R.id.agreement, "field 'mAgreement'");
    // One view is both the mBack field and the onBack click target, so it is fetched once and used
    // for both.
    view = Utils.findRequiredView(source, R.id.back_to_login, "field 'mBack' and method 'onBack'");
    target.mBack = view;
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.get_verify_code, "field 'mGetVerifyCode' and method 'onGetVerifyCode'");
    // castView checks that the view already fetched is a Button before assigning it. The listener
    // is still set on the uncast view.
    target.mGetVerifyCode = Utils.castView(view, R.id.get_verify_code, "field 'mGetVerifyCode'", Button.class);
    view2131296733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetVerifyCode();
      }
    });
    target.mPasswordLabel = Utils.findRequiredViewAsType(source, R.id.password_label, "field 'mPasswordLabel'", TextView.class);
    // agreement_text and finish are bound only for their clicks, and the fragment gets no field
    // for them.
    view = Utils.findRequiredView(source, R.id.agreement_text, "method 'onAgreement'");
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.finish, "method 'onComplete'");
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComplete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field set to null first, so a second unbind fails at the null
    // check instead of clearing the fields again.
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mVerifyCode = null;
    target.mPassword = null;
    target.mAgreementCheck = null;
    target.mAgreement = null;
    target.mBack = null;
    target.mGetVerifyCode = null;
    target.mPasswordLabel = null;

    // Removing the listeners drops their captured reference to the fragment, so the views no
    // longer keep it reachable.
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
  }
}
