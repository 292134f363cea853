/*
 * Base DialogFragment whose subclasses supply a layout id. That layout is inflated as the dialog's
 * content, and its ButterKnife fields and click handlers are bound to the subclass. onCreateDialog
 * passes the new Dialog to onDialogCreated, an empty hook that subclasses can override to adjust
 * it.
 */
package com.alvetor.health.view.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 描述：所有DialogFragment父类
 */

public abstract class BaseDialog extends DialogFragment {
    protected abstract int contentViewResId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(contentViewResId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getTheme() {
        return super.getTheme();
    }

    <T extends View> T findViewById(int viewId) {
        // Returns null before onCreateView has run or after the view is gone.
        View view = getView();
        return view == null ? null : view.<T>findViewById(viewId);
    }

    protected void onDialogCreated(Dialog dialog) {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        onDialogCreated(dialog);
        return dialog;
    }
}
