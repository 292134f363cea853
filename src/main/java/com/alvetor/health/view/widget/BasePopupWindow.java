package com.alvetor.health.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

/**
 * Base of the PopupWindow* popups: inflates contentViewResId() and binds it, so bound fields are
 * set when the subclass constructor continues after super(context).
 */
public abstract class BasePopupWindow extends PopupWindow {

    protected Context context;
    protected View contentView;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(contentViewResId(), null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popups' EditTexts get the keyboard; a touch outside closes the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent background, so only the inflated layout's own look shows.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    protected abstract int contentViewResId();

    // Shortcut for findViewById on the content view
    @SuppressWarnings("unchecked")
    protected <T extends View> T f(int viewId) {
        return (T) contentView.findViewById(viewId);
    }

    /**
     * Shows the popup in the middle of the window that holds anchor.
     */
    public void show(View anchor) {
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
