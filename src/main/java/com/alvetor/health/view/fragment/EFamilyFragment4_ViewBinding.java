/*
 * Connects EFamilyFragment4's seventeen view fields to views found by id in its layout. It also
 * wires ten debounced click listeners to the fragment's handler methods. Each lookup fails if the
 * view is missing or has the wrong type, naming the field or method in the message. Views that
 * have a click handler are also kept in this object's own view fields; unbind uses them to detach
 * the listeners after setting all seventeen fragment fields to null.
 */
package com.alvetor.health.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;
import com.alvetor.health.view.widget.RecordButton;

public class EFamilyFragment4_ViewBinding implements Unbinder {
  private EFamilyFragment4 target;

  /**
   * There is one field for each view that has a click handler. The field is only read by unbind,
   * to remove that listener.
   */
  private View view2131297125;

  private View view2131296673;

  private View view2131296543;

  private View view2131296490;

  private View view2131297194;

  private View view2131296329;

  private View view2131297023;

  private View view2131296460;

  private View view2131296381;

  private View view2131296459;

  @UiThread
  public EFamilyFragment4_ViewBinding(final EFamilyFragment4 target, View source) {
    this.target = target;

    // This temporary variable is reused for every view that needs both a cast and a listener.
    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    // A view bound as both a field and a method is looked up once, then cast to the field's type.
    // It is also stored for unbind and given a listener that calls the handler.
    view = Utils.findRequiredView(source, R.id.rightTV, "field 'rightTV' and method 'choiceFamily'");
    target.rightTV = Utils.castView(view, R.id.rightTV, "field 'rightTV'", TextView.class);
    view2131297125 = view;
    // DebouncingOnClickListener passes a click to doClick only when clicks are enabled. It then
    // blocks further debounced clicks until a posted task re-enables them, so rapid repeat taps do
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceFamily();
      }
    });
    target.arrowIV = Utils.findRequiredViewAsType(source, R.id.arrowIV, "field 'arrowIV'", ImageView.class);
    target.tipView = Utils.findRequiredViewAsType(source, R.id.tipView, "field 'tipView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.exitGroupBtn, "field 'exitGroupBtn' and method 'exitGroupClick'");
    target.exitGroupBtn = Utils.castView(view, R.id.exitGroupBtn, "field 'exitGroupBtn'", Button.class);
    view2131296673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitGroupClick();
      }
    });
    // lineView is bound as a plain View, so no cast check is made.
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    target.albumRV = Utils.findRequiredViewAsType(source, R.id.albumRV, "field 'albumRV'", RecyclerView.class);
    target.contactRV = Utils.findRequiredViewAsType(source, R.id.contactRV, "field 'contactRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.contentET, "field 'contentET' and method 'showInputMethodClick'");
    target.contentET = Utils.castView(view, R.id.contentET, "field 'contentET'", EditText.class);
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInputMethodClick();
      }
    });
    target.chatRV = Utils.findRequiredViewAsType(source, R.id.chatRV, "field 'chatRV'", RecyclerView.class);
    target.chatFaceContainer = Utils.findRequiredViewAsType(source, R.id.chatFaceContainer, "field 'chatFaceContainer'", LinearLayout.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    // This field's type is the app's own RecordButton widget, so the lookup checks for that class.
    target.speckBtn = Utils.findRequiredViewAsType(source, R.id.speckBtn, "field 'speckBtn'", RecordButton.class);
    view = Utils.findRequiredView(source, R.id.changeIV, "field 'changeIV' and method 'sendRadioClick'");
    target.changeIV = Utils.castView(view, R.id.changeIV, "field 'changeIV'", ImageView.class);
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendRadioClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sendMsgBTN, "field 'sendMsgBTN' and method 'sendMsgClick'");
    target.sendMsgBTN = Utils.castView(view, R.id.sendMsgBTN, "field 'sendMsgBTN'", Button.class);
    view2131297194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMsgClick();
      }
    });
    // The field names here differ from their ids, and the error text names the field, not the id.
    target.familiy_layout_view = Utils.findRequiredView(source, R.id.familiy_layout, "field 'familiy_layout_view'");
    target.no_family_layout_view = Utils.findRequiredView(source, R.id.no_family_layout, "field 'no_family_layout_view'");
    // Method-only bindings store the view in this binding object and not in the fragment; it is
    // only needed here to attach the listener and later remove it.
    view = Utils.findRequiredView(source, R.id.add_photo_info, "method 'add_photo_info'");
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_photo_info();
      }
    });
    view = Utils.findRequiredView(source, R.id.photoIV, "method 'sendPhotoClick'");
    view2131297023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendPhotoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cameraIV, "method 'takeCamera'");
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.biaoQingIV, "method 'sendBiaoQingClick'");
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendBiaoQingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.callVideoIV, "method 'callVideoClick'");
    view2131296459 = view;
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
    EFamilyFragment4 target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are set to null so it no longer holds references to views from
    // its destroyed layout.
    target.titleTV = null;
    target.rightTV = null;
    target.arrowIV = null;
    target.tipView = null;
    target.exitGroupBtn = null;
    target.lineView = null;
    target.albumRV = null;
    target.contactRV = null;
    target.contentET = null;
    target.chatRV = null;
    target.chatFaceContainer = null;
    target.backLayout = null;
    target.speckBtn = null;
    target.changeIV = null;
    target.sendMsgBTN = null;
    target.familiy_layout_view = null;
    target.no_family_layout_view = null;

    // Each listener is an anonymous class that holds the fragment. Detaching them and clearing the
    // stored views breaks those links.
    view2131297125.setOnClickListener(null);
    view2131297125 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131297194.setOnClickListener(null);
    view2131297194 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131297023.setOnClickListener(null);
    view2131297023 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
  }
}
