/*
 * Connects RangeDialog to its layout. It assigns the container and title views and routes taps on
 * btn_close and btn_ok to onDialogClose and onDialogComplete through debouncing listeners. The two
 * button views are kept in fields so unbind can detach their listeners as well as clear the view
 * fields. unbind may be called only once.
 */
package com.alvetor.health.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class RangeDialog_ViewBinding implements Unbinder {
    private RangeDialog target;
    private View view2131296440;
    private View view2131296445;

    @UiThread
    public RangeDialog_ViewBinding(final RangeDialog target, View source) {
        this.target = target;

        // Both lookups throw if the id is missing or the view is of another type, so the layout
        // must contain a LinearLayout container and a TextView title.
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTextView'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onDialogClose'");
        view2131296440 = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive before it re-enables
        // itself, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDialogClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onDialogComplete'");
        view2131296445 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDialogComplete();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RangeDialog target = this.target;
        // A repeated unbind throws rather than touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
        target.mTitleTextView = null;

        // Detaching the listeners stops later taps from calling into a target whose bound fields
        // are now null.
        view2131296440.setOnClickListener(null);
        view2131296440 = null;
        view2131296445.setOnClickListener(null);
        view2131296445 = null;
    }
}
