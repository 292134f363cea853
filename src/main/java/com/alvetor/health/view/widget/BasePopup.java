/*
 * Base DialogFragment for popups that span the display width over a dimmed background, styled by
 * R.style.BasePopup. Content comes from a layout id, or from contentView() when the id is 0.
 * onCreateDialog then passes the dialog to onDialogCreated, which sets the window's size, gravity,
 * dim and translucent status bar.
 */
package com.alvetor.health.view.widget;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.alvetor.health.R;

public abstract class BasePopup extends DialogFragment {

    protected abstract int contentViewResId();

    /**
     * 推荐直接传递 {@link #contentViewResId()}
     */
    protected View contentView() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        int resId = contentViewResId();
        // With id 0 the view from contentView() is used as is, and no ButterKnife binding is done.
        View view = resId == 0 ? contentView() : inflater.inflate(resId, container, false);
        if (resId != 0) {
            ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public final int getTheme() {
        return R.style.BasePopup;
    }

    /**
     * A subclass that overrides this should call super to keep these window settings.
     */
    protected void onDialogCreated(Dialog dialog) {
        final Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.verticalWeight = 1.0f;
            attr.horizontalWeight = 1.0f;
            // Gravity on all four sides, together with a width equal to the display's pixel width,
            // stretches the window across the screen.
            attr.gravity = Gravity.TOP | Gravity.LEFT | Gravity.BOTTOM | Gravity.RIGHT;
            attr.dimAmount = 0.3f;
            attr.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            attr.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            attr.width = getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(attr);
            // FLAG_TRANSLUCENT_STATUS exists only from API 19, hence the check.
            if (Build.VERSION.SDK_INT >= 19) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        onDialogCreated(dialog);
        return dialog;
    }
}
