/*
 * Connects the three buttons in PopupWindowChoiceDiningTime's layout to its choiceTime method,
 * passing the clicked view so that choiceTime can tell the buttons apart by id. It sets no fields
 * on the target and keeps only the button views, so that unbind can remove their listeners. unbind
 * works once and throws IllegalStateException on a second call.
 */
package com.alvetor.health.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class PopupWindowChoiceDiningTime_ViewBinding implements Unbinder {
  private PopupWindowChoiceDiningTime target;

  private View beforeBtnView;
  private View after1HourBtnView;
  private View after2HourBtnView;

  @UiThread
  public PopupWindowChoiceDiningTime_ViewBinding(final PopupWindowChoiceDiningTime target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.beforeBtn, "method 'choiceTime'");
    beforeBtnView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the main thread has
    // run its posted reset, so a quick double tap normally reaches choiceTime once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.after1HourBtn, "method 'choiceTime'");
    after1HourBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.after2HourBtn, "method 'choiceTime'");
    after2HourBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceTime(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    beforeBtnView.setOnClickListener(null);
    beforeBtnView = null;
    after1HourBtnView.setOnClickListener(null);
    after1HourBtnView = null;
    after2HourBtnView.setOnClickListener(null);
    after2HourBtnView = null;
  }
}
