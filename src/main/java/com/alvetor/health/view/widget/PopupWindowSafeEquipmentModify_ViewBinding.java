/*
 * Attaches the views of PopupWindowSafeEquipmentModify to its fields and its click handlers to the
 * matching views, then detaches them in unbind. Each required view is looked up in source, and the
 * lookup throws with the given description if the id is absent. Four views get listeners: openIV,
 * deleteLL, closeIV and saveLL. closeIV and saveLL are bound only as click targets, with no field.
 * Those four views are kept in fields here so unbind can remove their listeners. unbind nulls
 * every target field this constructor set and can run only once.
 */
package com.alvetor.health.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class PopupWindowSafeEquipmentModify_ViewBinding implements Unbinder {
  private PopupWindowSafeEquipmentModify target;

  private View view2131296999;

  private View view2131296593;

  private View view2131296529;

  private View view2131297149;

  @UiThread
  public PopupWindowSafeEquipmentModify_ViewBinding(final PopupWindowSafeEquipmentModify target,
      View source) {
    this.target = target;

    View view;
    // Display-only views are looked up and cast in one step. The string names the field in the
    // error if a view is missing or has the wrong type.
    target.modelNameTV = Utils.findRequiredViewAsType(source, R.id.modelNameTV, "field 'modelNameTV'", TextView.class);
    target.modelTV = Utils.findRequiredViewAsType(source, R.id.modelTV, "field 'modelTV'", TextView.class);
    target.deviceIV = Utils.findRequiredViewAsType(source, R.id.deviceIV, "field 'deviceIV'", ImageView.class);
    target.warningET = Utils.findRequiredViewAsType(source, R.id.warningET, "field 'warningET'", EditText.class);
    target.descriptionTV = Utils.findRequiredViewAsType(source, R.id.descriptionTV, "field 'descriptionTV'", TextView.class);
    target.powerTV = Utils.findRequiredViewAsType(source, R.id.powerTV, "field 'powerTV'", TextView.class);
    target.keyTV = Utils.findRequiredViewAsType(source, R.id.keyTV, "field 'keyTV'", TextView.class);
    // openIV is needed twice, as a field for its icon and as the toggle target, so the view is
    // found once and then cast.
    view = Utils.findRequiredView(source, R.id.openIV, "field 'openIV' and method 'openIV'");
    target.openIV = Utils.castView(view, R.id.openIV, "field 'openIV'", ImageView.class);
    view2131296999 = view;
    // Each listener is debounced, so a fast second tap is dropped rather than toggling the switch
    // back or sending a second request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openIV();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteLL, "field 'deleteLL' and method 'deleteLL'");
    target.deleteLL = Utils.castView(view, R.id.deleteLL, "field 'deleteLL'", LinearLayout.class);
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteLL();
      }
    });
    target.keyLL = Utils.findRequiredViewAsType(source, R.id.keyLL, "field 'keyLL'", LinearLayout.class);
    target.powerLL = Utils.findRequiredViewAsType(source, R.id.powerLL, "field 'powerLL'", LinearLayout.class);
    target.openLL = Utils.findRequiredViewAsType(source, R.id.openLL, "field 'openLL'", LinearLayout.class);
    // closeIV and saveLL have no field on the target. They are stored here only so their listeners
    // can be cleared later.
    view = Utils.findRequiredView(source, R.id.closeIV, "method 'leftView'");
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftView();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveLL, "method 'save'");
    view2131297149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupWindowSafeEquipmentModify target = this.target;
    // target is cleared before the field resets, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modelNameTV = null;
    target.modelTV = null;
    target.deviceIV = null;
    target.warningET = null;
    target.descriptionTV = null;
    target.powerTV = null;
    target.keyTV = null;
    target.openIV = null;
    target.deleteLL = null;
    target.keyLL = null;
    target.powerLL = null;
    target.openLL = null;

    // Clearing the listeners drops their references to target.
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131297149.setOnClickListener(null);
    view2131297149 = null;
  }
}
