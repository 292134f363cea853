/*
 * Wires the ShareDialog's four share buttons to shareInfo and its cancel button to onCancel,
 * keeping each view so that unbind can detach the listeners later. The constructor must run after
 * the dialog's layout is inflated into source, and unbind may be called only once.
 */
package com.alvetor.health.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  /**
   * One field per bound view; unbind uses them to remove the listeners and drop the references.
   */
  private View view2131297062;

  private View view2131297063;

  private View view2131297427;

  private View view2131297426;

  private View view2131296461;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the string names the bound method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.qq_friend, "method 'shareInfo'");
    view2131297062 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap starts a single share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_zone, "method 'shareInfo'");
    view2131297063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin_friend, "method 'shareInfo'");
    view2131297427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin_circle, "method 'shareInfo'");
    view2131297426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancel'");
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297062.setOnClickListener(null);
    view2131297062 = null;
    view2131297063.setOnClickListener(null);
    view2131297063 = null;
    view2131297427.setOnClickListener(null);
    view2131297427 = null;
    view2131297426.setOnClickListener(null);
    view2131297426 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
  }
}
