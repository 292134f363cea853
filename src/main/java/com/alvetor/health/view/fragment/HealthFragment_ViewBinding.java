/*
 * Connects a HealthFragment to its inflated layout. The constructor looks up each required view by
 * id, assigns the typed ones to the fragment's fields, and routes clicks on nine views to two
 * fragment callbacks. It also groups eight text readouts and six cards into ordered arrays. It
 * keeps the clickable views in its own fields so that unbind can detach their listeners.
 * Construction and unbind are meant to happen once each, in that order: a second unbind throws.
 */
package com.alvetor.health.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

/**
 * Binding object for one fragment and one view tree, valid from construction until unbind.
 */
public class HealthFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its already-cleared marker.
   */
  private HealthFragment target;

  /**
   * Each clickable view is kept here only so unbind can remove the listener that captures target.
   */
  private View avatarView;
  private View userNameView;
  private View measuringView;
  private View medicationManagementView;
  private View programManagementView;
  private View consultationRegistrationView;
  private View reportView;
  private View selfEvaluationView;
  private View healthVideosView;

  @UiThread
  public HealthFragment_ViewBinding(final HealthFragment target, View source) {
    this.target = target;

    View view;
    // The avatar is both a field and a click source; the user name below uses the same handler, so
    // tapping either the picture or the name calls onClickCurrentUser.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'mUserAvatar' and method 'onClickCurrentUser'");
    target.mUserAvatar = Utils.castView(view, R.id.avatar, "field 'mUserAvatar'", ImageView.class);
    avatarView = view;
    // The debouncing wrapper drops rapid repeat taps before forwarding one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCurrentUser(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_name, "field 'mUserName' and method 'onClickCurrentUser'");
    target.mUserName = Utils.castView(view, R.id.user_name, "field 'mUserName'", TextView.class);
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCurrentUser(p0);
      }
    });
    // The seven function entries all share onFunctionClick, which gets the clicked view and must
    // tell them apart by its id.
    view = Utils.findRequiredView(source, R.id.measuring, "method 'onFunctionClick'");
    measuringView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunctionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.medication_management, "method 'onFunctionClick'");
    medicationManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunctionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.program_management, "method 'onFunctionClick'");
    programManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunctionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.consultation_registration, "method 'onFunctionClick'");
    consultationRegistrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunctionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_view, "method 'onFunctionClick'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunctionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.self_evaluation, "method 'onFunctionClick'");
    selfEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunctionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_videos, "method 'onFunctionClick'");
    healthVideosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunctionClick(p0);
      }
    });
    // Array order follows argument order: index 0 diastolic_pressure, 1 systolic_pressure, 2 ecg,
    // 3 body_temp, 4 bmi, 5 bmi_state, 6 blood_oxygen, 7 blood_sugar.
    target.mBodyConditionTextViews = Utils.arrayOf(Utils.<TextView>findRequiredViewAsType(source, R.id.diastolic_pressure, "field 'mBodyConditionTextViews'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.systolic_pressure, "field 'mBodyConditionTextViews'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.ecg, "field 'mBodyConditionTextViews'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.body_temp, "field 'mBodyConditionTextViews'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.bmi, "field 'mBodyConditionTextViews'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.bmi_state, "field 'mBodyConditionTextViews'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.blood_oxygen, "field 'mBodyConditionTextViews'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.blood_sugar, "field 'mBodyConditionTextViews'", TextView.class));
    // Six cards against eight text views: both pressure readouts sit under card_blood_pressure
    // (index 0), so indices do not line up, e.g. ecg text is index 2 but card_ecg is index 1.
    target.mCardViews = Utils.arrayOf(Utils.<CardView>findRequiredViewAsType(source, R.id.card_blood_pressure, "field 'mCardViews'", CardView.class), Utils.<CardView>findRequiredViewAsType(source, R.id.card_ecg, "field 'mCardViews'", CardView.class), Utils.<CardView>findRequiredViewAsType(source, R.id.card_body_temp, "field 'mCardViews'", CardView.class), Utils.<CardView>findRequiredViewAsType(source, R.id.card_bmi, "field 'mCardViews'", CardView.class), Utils.<CardView>findRequiredViewAsType(source, R.id.card_blood_oxygen, "field 'mCardViews'", CardView.class), Utils.<CardView>findRequiredViewAsType(source, R.id.card_blood_sugar, "field 'mCardViews'", CardView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy and null check make a second unbind fail loudly instead of clearing twice.
    HealthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references so it holds no views from the unbound layout.
    target.mUserAvatar = null;
    target.mUserName = null;
    target.mBodyConditionTextViews = null;
    target.mCardViews = null;

    // Listeners are cleared before the view fields are nulled, since each anonymous listener
    // captures target.
    avatarView.setOnClickListener(null);
    avatarView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    measuringView.setOnClickListener(null);
    measuringView = null;
    medicationManagementView.setOnClickListener(null);
    medicationManagementView = null;
    programManagementView.setOnClickListener(null);
    programManagementView = null;
    consultationRegistrationView.setOnClickListener(null);
    consultationRegistrationView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    selfEvaluationView.setOnClickListener(null);
    selfEvaluationView = null;
    healthVideosView.setOnClickListener(null);
    healthVideosView = null;
  }
}
