/*
 * Binds the views of the user-info screen to fields of UserInfoActivity and routes clicks on four
 * of them to methods on the activity. The constructor looks up each view by id under a root view,
 * which defaults to the window's decor view, casts it and stores it in the activity. For each
 * clickable view it also keeps the raw View here, so that unbind can detach the listener later.
 * unbind clears every bound activity field and listener, and may run only once per binding.
 */
package com.alvetor.health.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * These four fields keep the views that received click listeners. unbind can then reset those
   * listeners even after the activity's own fields are nulled.
   */
  private View birthdayETView;

  private View sexIVView;

  private View saveBtnView;

  private View photoRoundedIVView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Binding against the decor view lets every id in the activity's content layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    // The quoted description goes into the error raised when the id is missing from the layout, so
    // a missing required view fails at bind time.
    target.nameET = Utils.findRequiredViewAsType(source, R.id.nameET, "field 'nameET'", EditText.class);
    // One lookup serves both the field and the click handler, so the view is found once and then
    // cast separately.
    View view = Utils.findRequiredView(source, R.id.birthdayET, "field 'birthdayET' and method 'birthdayET'");
    target.birthdayET = Utils.castView(view, R.id.birthdayET, "field 'birthdayET'", TextView.class);
    birthdayETView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so birthdayET() is not re-entered by
    // a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.birthdayET();
      }
    });
    view = Utils.findRequiredView(source, R.id.sexIV, "field 'sexIV' and method 'sexIV'");
    target.sexIV = Utils.castView(view, R.id.sexIV, "field 'sexIV'", ImageView.class);
    sexIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sexIV();
      }
    });
    target.highET = Utils.findRequiredViewAsType(source, R.id.highET, "field 'highET'", EditText.class);
    target.weightET = Utils.findRequiredViewAsType(source, R.id.weightET, "field 'weightET'", EditText.class);
    target.idCardET = Utils.findRequiredViewAsType(source, R.id.idCardET, "field 'idCardET'", EditText.class);
    target.accountET = Utils.findRequiredViewAsType(source, R.id.accountET, "field 'accountET'", EditText.class);
    target.nickNameET = Utils.findRequiredViewAsType(source, R.id.nickNameET, "field 'nickNameET'", EditText.class);
    target.addressET = Utils.findRequiredViewAsType(source, R.id.addressET, "field 'addressET'", EditText.class);
    target.province = Utils.findRequiredViewAsType(source, R.id.province, "field 'province'", Spinner.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", Spinner.class);
    target.city2 = Utils.findRequiredViewAsType(source, R.id.city2, "field 'city2'", Spinner.class);
    target.city3 = Utils.findRequiredViewAsType(source, R.id.city3, "field 'city3'", Spinner.class);
    target.emergency_contact = Utils.findRequiredViewAsType(source, R.id.emergency_contact, "field 'emergency_contact'", EditText.class);
    target.addressSpinnerArea = Utils.findRequiredViewAsType(source, R.id.address_spinner_area, "field 'addressSpinnerArea'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'saveBtn'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveBtn();
      }
    });
    target.main_view = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'main_view'", LinearLayout.class);
    // photoRoundedIV has no field on the activity; only its click handler is bound, and this class
    // keeps the view solely so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.photoRoundedIV, "method 'takePhoto'");
    photoRoundedIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhoto();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind, or an unbind after a failed clear, finds target already null and throws
    // rather than touching views that are no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call hits the check above.
    this.target = null;

    target.nameET = null;
    target.birthdayET = null;
    target.sexIV = null;
    target.highET = null;
    target.weightET = null;
    target.idCardET = null;
    target.accountET = null;
    target.nickNameET = null;
    target.addressET = null;
    target.province = null;
    target.city = null;
    target.city2 = null;
    target.city3 = null;
    target.emergency_contact = null;
    target.addressSpinnerArea = null;
    target.saveBtn = null;
    target.main_view = null;

    // Listeners are nulled so the anonymous classes, which capture the activity, no longer keep it
    // reachable from the views.
    birthdayETView.setOnClickListener(null);
    birthdayETView = null;
    sexIVView.setOnClickListener(null);
    sexIVView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    photoRoundedIVView.setOnClickListener(null);
    photoRoundedIVView = null;
  }
}
