// Stand-in for Android-PickerView 3.2 BasePickerView: shows a picker's content in a dialog (mDialog) or over the activity's window.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BasePickerView {

    protected final Context context;
    private final boolean outsideCancelable;
    /** The dialog of a picker built with isDialog(true); callers resize its window by reflection. */
    private Dialog mDialog;
    private ViewGroup decorView;
    private FrameLayout overlay;
    /** The view passed to show(View), handed back to the select listener. */
    protected View clickView;

    protected BasePickerView(Context context, boolean isDialog, boolean outsideCancelable) {
        this.context = context;
        this.outsideCancelable = outsideCancelable;
        Activity activity = findActivity(context);
        if (isDialog || activity == null) {
            mDialog = new Dialog(context);
            mDialog.setCanceledOnTouchOutside(outsideCancelable);
        } else {
            decorView = (ViewGroup) activity.getWindow().getDecorView();
        }
    }

    /** Puts the picker's content in the dialog, or at the bottom of a dimmed overlay. */
    protected void setContent(View content) {
        if (mDialog != null) {
            mDialog.setContentView(content);
            return;
        }
        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x60000000);
        overlay.setOnClickListener(v -> {
            if (outsideCancelable) dismiss();
        });
        content.setClickable(true);
        overlay.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void show(View v) {
        clickView = v;
        show();
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        } else if (overlay.getParent() == null) {
            decorView.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    protected void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else {
            decorView.removeView(overlay);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
