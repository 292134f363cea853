/*
 * Binds the four views of HealthVideoActivity2 by id into its package-visible fields and clears
 * them again on unbind. The one-argument constructor searches the activity's decor view, while the
 * two-argument form takes any root view. Each lookup goes through Utils.findRequiredViewAsType,
 * which fails and names the field if the view is missing or has the wrong type.
 */
package com.alvetor.health.view.activity.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class HealthVideoActivity2_ViewBinding implements Unbinder {
  private HealthVideoActivity2 target;

  @UiThread
  public HealthVideoActivity2_ViewBinding(HealthVideoActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthVideoActivity2_ViewBinding(HealthVideoActivity2 target, View source) {
    this.target = target;

    target.leftTopRV = Utils.findRequiredViewAsType(source, R.id.leftTopRV, "field 'leftTopRV'", RecyclerView.class);
    target.leftBottomRV = Utils.findRequiredViewAsType(source, R.id.leftBottomRV, "field 'leftBottomRV'", RecyclerView.class);
    target.videoRV = Utils.findRequiredViewAsType(source, R.id.videoRV, "field 'videoRV'", RecyclerView.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.searchET, "field 'searchET'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthVideoActivity2 target = this.target;
    // A second unbind throws, because target is nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftTopRV = null;
    target.leftBottomRV = null;
    target.videoRV = null;
    target.searchET = null;
  }
}
