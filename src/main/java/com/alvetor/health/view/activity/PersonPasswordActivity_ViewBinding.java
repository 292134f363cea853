/*
 * Binds PersonPasswordActivity's three password EditText fields and routes saveBtn clicks, through
 * a debouncing listener, to the activity's saveBtn method; unbind reverses both and may run only
 * once.
 */
package com.alvetor.health.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

public class PersonPasswordActivity_ViewBinding implements Unbinder {
    private PersonPasswordActivity target;

    @UiThread
    public PersonPasswordActivity_ViewBinding(PersonPasswordActivity target) {
        // Looks views up under the window's decor view, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonPasswordActivity_ViewBinding(final PersonPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.oldPwdET = Utils.findRequiredViewAsType(source, R.id.oldPwdET, "field 'oldPwdET'", EditText.class);
        target.newPwdET = Utils.findRequiredViewAsType(source, R.id.newPwdET, "field 'newPwdET'", EditText.class);
        target.surePwdET = Utils.findRequiredViewAsType(source, R.id.surePwdET, "field 'surePwdET'", EditText.class);
        // saveBtn has no activity field, so the view is kept here only so its listener can be
        // removed later.
        view = Utils.findRequiredView(source, R.id.saveBtn, "method 'saveBtn'");
        saveBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveBtn();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonPasswordActivity target = this.target;
        // A null target means unbind already ran; the field is cleared before any other work, so a
        // repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.oldPwdET = null;
        target.newPwdET = null;
        target.surePwdET = null;

        // Removing the listener drops the anonymous class that holds the activity, so the button
        // no longer references it.
        saveBtnView.setOnClickListener(null);
        saveBtnView = null;
    }

    private View saveBtnView;
}
