/*
 * Connects CreateFamilyFragment to its inflated layout. The constructor fills the name field and
 * routes clicks on the create button to onJoinFamily; unbind reverses both.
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

public class CreateFamilyFragment_ViewBinding implements Unbinder {
    private CreateFamilyFragment target;

    private View createFamilyView;

    @UiThread
    public CreateFamilyFragment_ViewBinding(final CreateFamilyFragment target, View source) {
        this.target = target;

        // The findRequired lookups throw if the id is missing from the layout or has the wrong
        // type, so a layout change fails at bind time rather than later.
        target.mName = Utils.findRequiredViewAsType(source, R.id.family_name, "field 'mName'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.create_family, "method 'onJoinFamily'");
        createFamilyView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not send two create requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onJoinFamily();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateFamilyFragment target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mName = null;

        createFamilyView.setOnClickListener(null);
        createFamilyView = null;
    }
}
