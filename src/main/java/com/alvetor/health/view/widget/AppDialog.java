/*
 * Wraps an AlertDialog.Builder so that calls can be chained, with each button's listener receiving
 * this wrapper rather than the platform dialog. The title, message and buttons must be set before
 * show, which builds the dialog from the builder.
 */
package com.alvetor.health.view.widget;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * Small confirm dialog built fluently: new AppDialog(context).title(..).message(..)
 * .positiveBtn(..).negativeBtn(..).show(). Each button hands the AppDialog to its listener.
 */
public class AppDialog {

    private final AlertDialog.Builder builder;
    private AlertDialog dialog;

    public AppDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public AppDialog title(String title) {
        builder.setTitle(title);
        return this;
    }

    public AppDialog message(String message) {
        builder.setMessage(message);
        return this;
    }

    public AppDialog positiveBtn(String text, final OnClickListener listener) {
        // The listener gets this AppDialog, so it can call dismiss on it; the platform also closes
        // an AlertDialog when one of its buttons is pressed.
        builder.setPositiveButton(text, (d, which) -> listener.onClick(AppDialog.this));
        return this;
    }

    public AppDialog negativeBtn(String text, final OnClickListener listener) {
        builder.setNegativeButton(text, (d, which) -> listener.onClick(AppDialog.this));
        return this;
    }

    public void show() {
        // Each call builds and shows a new dialog, and only the latest one is kept for dismiss.
        dialog = builder.show();
    }

    public void dismiss() {
        // Before show there is no dialog, so dismiss does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface OnClickListener {
        void onClick(AppDialog dialog);
    }
}
