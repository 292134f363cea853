/*
 * Binds views from an EFamilyFragment layout to the fragment's fields and connects click handlers,
 * then undoes all of it in unbind. The constructor looks up each required view by id in the source
 * view and casts it to the type of the fragment field. For each clickable view it installs a
 * DebouncingOnClickListener that calls the matching fragment method, and keeps the view in a
 * private field. unbind must be called once after the constructor. It nulls the fragment's fields,
 * removes every listener and drops the kept views. A second call throws.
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
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;
import com.alvetor.health.view.widget.RecordButton;

public class EFamilyFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private EFamilyFragment target;

  /**
   * Each of these view fields holds a view that got a click listener, so unbind can remove that
   * listener later.
   */
  private View view2131296543;

  private View view2131296490;

  private View view2131297194;

  private View view2131296675;

  private View view2131296460;

  private View view2131296381;

  private View view2131296459;

  private View view2131297023;

  @UiThread
  public EFamilyFragment_ViewBinding(final EFamilyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and method in that failure's message.
    view = Utils.findRequiredView(source, R.id.contentET, "field 'contentET' and method 'showInputMethodClick'");
    // castView checks that the found view really is an EditText before it is assigned.
    target.contentET = Utils.castView(view, R.id.contentET, "field 'contentET'", EditText.class);
    view2131296543 = view;
    // The debouncing listener filters clicks that arrive in quick succession, so
    // showInputMethodClick does not run repeatedly for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInputMethodClick();
      }
    });
    // Views with no click handler are found and cast in one step, and they are not kept in this
    // class.
    target.chatRV = Utils.findRequiredViewAsType(source, R.id.chatRV, "field 'chatRV'", RecyclerView.class);
    target.contactRV = Utils.findRequiredViewAsType(source, R.id.contactRV, "field 'contactRV'", RecyclerView.class);
    target.chatFaceContainer = Utils.findRequiredViewAsType(source, R.id.chatFaceContainer, "field 'chatFaceContainer'", LinearLayout.class);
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
    // These two layouts are bound as plain View, so no type check is done on them.
    target.familiy_layout_view = Utils.findRequiredView(source, R.id.familiy_layout, "field 'familiy_layout_view'");
    target.no_family_layout_view = Utils.findRequiredView(source, R.id.no_family_layout, "field 'no_family_layout_view'");
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.my_ejia = Utils.findRequiredViewAsType(source, R.id.my_ejia, "field 'my_ejia'", RelativeLayout.class);
    target.input_layout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'input_layout'", LinearLayout.class);
    // exit_family and the views below only get listeners and no fragment field; the view is kept
    // solely so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.exit_family, "method 'exitFamily'");
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitFamily();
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
    view = Utils.findRequiredView(source, R.id.photoIV, "method 'sendPhotoClick'");
    view2131297023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendPhotoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EFamilyFragment target = this.target;
    // Guards against a second unbind, which would otherwise clear fields that may belong to a
    // newer binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentET = null;
    target.chatRV = null;
    target.contactRV = null;
    target.chatFaceContainer = null;
    target.speckBtn = null;
    target.changeIV = null;
    target.sendMsgBTN = null;
    target.familiy_layout_view = null;
    target.no_family_layout_view = null;
    target.container = null;
    target.my_ejia = null;
    target.input_layout = null;

    // Each anonymous listener captures the fragment, so clearing the listener stops the view from
    // keeping the fragment reachable.
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131297194.setOnClickListener(null);
    view2131297194 = null;
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131297023.setOnClickListener(null);
    view2131297023 = null;
  }
}
