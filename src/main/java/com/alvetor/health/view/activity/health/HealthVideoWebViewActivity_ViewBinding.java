/*
 * Binds the single VideoView of HealthVideoWebViewActivity from R.id.VideoView into mVideoView and
 * clears it on unbind. A second unbind throws IllegalStateException.
 */
package com.alvetor.health.view.activity.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class HealthVideoWebViewActivity_ViewBinding implements Unbinder {
  private HealthVideoWebViewActivity target;

  @UiThread
  public HealthVideoWebViewActivity_ViewBinding(HealthVideoWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthVideoWebViewActivity_ViewBinding(HealthVideoWebViewActivity target, View source) {
    this.target = target;

    // The lookup fails and names mVideoView if the layout lacks that id or the view there is not a
    // VideoView.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.VideoView, "field 'mVideoView'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthVideoWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
  }
}
