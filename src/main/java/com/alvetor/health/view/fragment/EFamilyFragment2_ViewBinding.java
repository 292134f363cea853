/*
 * Connects an EFamilyFragment2 to its inflated views. The constructor looks up each view by id,
 * assigns those that have fields on the target, and attaches click or touch listeners that call
 * the target's handler methods. Views carrying a listener are also kept in this object's own
 * fields, so unbind() can detach the listeners later. unbind() may run only once; it clears the
 * target's view fields first and then each stored listener.
 */
package com.alvetor.health.view.fragment;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class EFamilyFragment2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private EFamilyFragment2 target;

  private View rightTVView;
  private View exitGroupBtnView;
  private View contentETView;
  private View speckBtnView;
  private View changeIVView;
  private View sendMsgBTNView;
  private View deviceTVView;
  private View photoIVView;
  private View cameraIVView;
  private View biaoQingIVView;
  private View callVideoIVView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public EFamilyFragment2_ViewBinding(final EFamilyFragment2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rightTV, "field 'rightTV' and method 'choiceFamily'");
    target.rightTV = Utils.castView(view, R.id.rightTV, "field 'rightTV'", TextView.class);
    rightTVView = view;
    // These click listeners are debounced, so rapid repeated clicks on a bound view are dropped
    // instead of each calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceFamily();
      }
    });
    // A view with only a field gets no listener, so it needs no entry among the stored views.
    target.arrowIV = Utils.findRequiredViewAsType(source, R.id.arrowIV, "field 'arrowIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.exitGroupBtn, "field 'exitGroupBtn' and method 'exitGroupClick'");
    target.exitGroupBtn = Utils.castView(view, R.id.exitGroupBtn, "field 'exitGroupBtn'", TextView.class);
    exitGroupBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitGroupClick();
      }
    });
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.contactRV = Utils.findRequiredViewAsType(source, R.id.contactRV, "field 'contactRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.contentET, "field 'contentET' and method 'showInputMethodClick'");
    target.contentET = Utils.castView(view, R.id.contentET, "field 'contentET'", EditText.class);
    contentETView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInputMethodClick();
      }
    });
    target.chatRV = Utils.findRequiredViewAsType(source, R.id.chatRV, "field 'chatRV'", RecyclerView.class);
    target.chatFaceContainer = Utils.findRequiredViewAsType(source, R.id.chatFaceContainer, "field 'chatFaceContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.speckBtn, "field 'speckBtn' and method 'speckClick'");
    target.speckBtn = Utils.castView(view, R.id.speckBtn, "field 'speckBtn'", Button.class);
    speckBtnView = view;
    // The speak button uses a touch listener rather than a click, so speckClick sees each
    // MotionEvent such as press and release; its return value decides whether the event is
    // consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.speckClick(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.changeIV, "field 'changeIV' and method 'sendRadioClick'");
    target.changeIV = Utils.castView(view, R.id.changeIV, "field 'changeIV'", ImageView.class);
    changeIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendRadioClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sendMsgBTN, "field 'sendMsgBTN' and method 'sendMsgClick'");
    target.sendMsgBTN = Utils.castView(view, R.id.sendMsgBTN, "field 'sendMsgBTN'", Button.class);
    sendMsgBTNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMsgClick();
      }
    });
    // deviceTV, photoIV, cameraIV, biaoQingIV and callVideoIV have handlers only, and no target
    // field is assigned for them.
    view = Utils.findRequiredView(source, R.id.deviceTV, "method 'Turn_photo_album'");
    deviceTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Turn_photo_album();
      }
    });
    view = Utils.findRequiredView(source, R.id.photoIV, "method 'sendPhotoClick'");
    photoIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendPhotoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cameraIV, "method 'takeCamera'");
    cameraIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.biaoQingIV, "method 'sendBiaoQingClick'");
    biaoQingIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendBiaoQingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.callVideoIV, "method 'callVideoClick'");
    callVideoIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callVideoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EFamilyFragment2 target = this.target;
    // A second call throws here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the fragment drop its references to the views of a destroyed layout.
    target.rightTV = null;
    target.arrowIV = null;
    target.exitGroupBtn = null;
    target.relativeLayout = null;
    target.contactRV = null;
    target.contentET = null;
    target.chatRV = null;
    target.chatFaceContainer = null;
    target.speckBtn = null;
    target.changeIV = null;
    target.sendMsgBTN = null;

    // Each stored view loses its listener, so later events no longer reach the target's handlers;
    // the speak button's touch listener is cleared with setOnTouchListener.
    rightTVView.setOnClickListener(null);
    rightTVView = null;
    exitGroupBtnView.setOnClickListener(null);
    exitGroupBtnView = null;
    contentETView.setOnClickListener(null);
    contentETView = null;
    speckBtnView.setOnTouchListener(null);
    speckBtnView = null;
    changeIVView.setOnClickListener(null);
    changeIVView = null;
    sendMsgBTNView.setOnClickListener(null);
    sendMsgBTNView = null;
    deviceTVView.setOnClickListener(null);
    deviceTVView = null;
    photoIVView.setOnClickListener(null);
    photoIVView = null;
    cameraIVView.setOnClickListener(null);
    cameraIVView = null;
    biaoQingIVView.setOnClickListener(null);
    biaoQingIVView = null;
    callVideoIVView.setOnClickListener(null);
    callVideoIVView = null;
  }
}
