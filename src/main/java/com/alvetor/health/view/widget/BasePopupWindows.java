package com.alvetor.health.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

/**
 * Base of the list popups (WeekPopwow, RadioPopwow): inflates contentViewResId() and binds it
 * before the subclass constructor continues; show places it by gravity.
 */
public abstract class BasePopupWindows extends PopupWindow {

    protected Context context;

    public BasePopupWindows(Context context) {
        super(context);
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(contentViewResId(), null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A transparent background, so only the inflated layout's own look shows.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    protected abstract int contentViewResId();

    public void show(View parent, int gravity) {
        showAtLocation(parent, gravity, 0, 0);
    }
}
