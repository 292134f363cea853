/*
 * Binds JoinFamilyFragment's secret field and wires the join and scan buttons to their handlers.
 * Each button is kept in a field so unbind can detach its listener and release the view.
 */
package com.alvetor.health.view.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class JoinFamilyFragment_ViewBinding implements Unbinder {
    private JoinFamilyFragment target;

    private View joinFamilyView;
    private View scanCodeView;

    @UiThread
    public JoinFamilyFragment_ViewBinding(final JoinFamilyFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks family_secret or if that view is not an EditText, so a layout
        // mismatch shows up as soon as the fragment binds.
        target.mSecret = Utils.findRequiredViewAsType(source, R.id.family_secret, "field 'mSecret'", EditText.class);
        View view;
        // The local view variable is reused for each button, and the fields keep the references
        // that unbind needs.
        view = Utils.findRequiredView(source, R.id.join_family, "method 'onJoinFamily'");
        joinFamilyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onJoinFamily();
            }
        });
        view = Utils.findRequiredView(source, R.id.scan_code, "method 'onScanCode'");
        scanCodeView = view;
        // Debounced like the join button, so a quick double tap opens the scanner once rather than
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onScanCode();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        JoinFamilyFragment target = this.target;
        // Guards against a second unbind: target is nulled just below, so any repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSecret = null;

        joinFamilyView.setOnClickListener(null);
        joinFamilyView = null;
        scanCodeView.setOnClickListener(null);
        scanCodeView = null;
    }
}
