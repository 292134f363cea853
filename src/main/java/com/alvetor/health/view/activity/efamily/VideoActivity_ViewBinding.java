/*
 * Connects VideoActivity to its two call surfaces, its hint text and its three call buttons, and
 * routes every button click to the activity's single onClick(View). The constructor finds each
 * view under the source root. It keeps the three buttons in view2131296738, view2131296739 and
 * view2131296740 so that unbind can detach their listeners. unbind clears the activity fields and
 * those listeners, and may run only once.
 */
package com.alvetor.health.view.activity.efamily;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import com.hyphenate.media.EMCallSurfaceView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  /**
   * Holds the accept button only so that unbind can remove its click listener; the other two view
   * fields do the same for their buttons.
   */
  private View view2131296738;

  private View view2131296739;

  private View view2131296740;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    // The decor view is searched as the root, so the activity's content view must already be set
    // before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    target.surfaceBig = Utils.findRequiredViewAsType(source, R.id.surface_big, "field 'surfaceBig'", EMCallSurfaceView.class);
    target.surfaceSmall = Utils.findRequiredViewAsType(source, R.id.surface_small, "field 'surfaceSmall'", EMCallSurfaceView.class);
    target.telActivityHint = Utils.findRequiredViewAsType(source, R.id.tel_activity_hint, "field 'telActivityHint'", TextView.class);
    // findRequiredView throws if the id is absent, so a layout missing any of these buttons fails
    // at bind time. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.tel_activity_accept, "field 'telActivityAccept' and method 'onClick'");
    target.telActivityAccept = Utils.castView(view, R.id.tel_activity_accept, "field 'telActivityAccept'", ImageView.class);
    view2131296738 = view;
    // All three listeners pass the clicked view, so onClick must tell the buttons apart by that
    // view. The debouncing listener drops extra clicks that arrive before the first one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tel_activity_disaccept, "field 'telActivityDisaccept' and method 'onClick'");
    target.telActivityDisaccept = Utils.castView(view, R.id.tel_activity_disaccept, "field 'telActivityDisaccept'", ImageView.class);
    view2131296739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tel_activity_handup, "field 'telActivityHandup' and method 'onClick'");
    target.telActivityHandup = Utils.castView(view, R.id.tel_activity_handup, "field 'telActivityHandup'", ImageView.class);
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceBig = null;
    target.surfaceSmall = null;
    target.telActivityHint = null;
    target.telActivityAccept = null;
    target.telActivityDisaccept = null;
    target.telActivityHandup = null;

    // The listeners capture the activity through target, so they are detached here rather than
    // left on the views.
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
  }
}
