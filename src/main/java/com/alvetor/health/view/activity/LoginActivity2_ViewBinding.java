/*
 * Binds the views and click handlers of LoginActivity2 for the ButterKnife Unbinder contract. The
 * constructor looks up each view by resource id under a root view, stores nineteen of them into
 * the activity's fields, and attaches a debouncing click listener to twenty-three views; each
 * listener forwards to an activity method. Every view that gets a listener is also kept in a
 * private field of this binder, so unbind can detach it later. The activity reference is the
 * binder's only shared state; unbind clears it together with the activity fields and the private
 * references, and it may run once per binder.
 */
package com.alvetor.health.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvetor.health.R;

/**
 * All lookups run in the constructor, so an instance can be built only once the activity's layout
 * is in place. A required id missing from the layout makes ButterKnife throw at that point rather
 * than at first use.
 */
public class LoginActivity2_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private LoginActivity2 target;

    /**
     * Uses the window's decor view as the lookup root, so ids anywhere in the activity's window
     * hierarchy are found.
     */
    @UiThread
    public LoginActivity2_ViewBinding(LoginActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root under which every id is searched; target is final so the anonymous
     * listeners below can call back into it.
     */
    @UiThread
    public LoginActivity2_ViewBinding(final LoginActivity2 target, View source) {
        this.target = target;

        // Reused for every view that needs a listener, whether or not it also fills an activity
        // field, before the view is saved into its own private field.
        View view;
        // Container views are stored as plain View with no cast. The EditText fields are checked
        // against EditText.class and fail at bind time if the layout uses another view type.
        target.loginView = Utils.findRequiredView(source, R.id.loginView, "field 'loginView'");
        target.loginPhoneET = Utils.findRequiredViewAsType(source, R.id.loginPhoneET, "field 'loginPhoneET'", EditText.class);
        target.loginPwdET = Utils.findRequiredViewAsType(source, R.id.loginPwdET, "field 'loginPwdET'", EditText.class);
        target.registerView = Utils.findRequiredView(source, R.id.registerView, "field 'registerView'");
        target.registerPhoneET = Utils.findRequiredViewAsType(source, R.id.registerPhoneET, "field 'registerPhoneET'", EditText.class);
        target.registerCodeET = Utils.findRequiredViewAsType(source, R.id.registerCodeET, "field 'registerCodeET'", EditText.class);
        target.registerPwdET = Utils.findRequiredViewAsType(source, R.id.registerPwdET, "field 'registerPwdET'", EditText.class);
        // This view serves both a field and a click method, so it is looked up once and then cast;
        // both names appear in the description used in the error message.
        view = Utils.findRequiredView(source, R.id.registerGetCodeBtn, "field 'registerGetCodeBtn' and method 'registerGetCodeBtn'");
        target.registerGetCodeBtn = Utils.castView(view, R.id.registerGetCodeBtn, "field 'registerGetCodeBtn'", Button.class);
        // Kept so unbind can remove the listener; unbind only sets the activity field to null,
        // which would leave the listener attached.
        registerGetCodeBtnView = view;
        // ButterKnife's DebouncingOnClickListener drops a repeat click that arrives before the
        // previous one is handled, so a quick double tap runs registerGetCodeBtn once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.registerGetCodeBtn();
            }
        });
        target.registerChoiceIV = Utils.findRequiredViewAsType(source, R.id.registerChoiceIV, "field 'registerChoiceIV'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.agreeTV, "field 'agreeTV' and method 'agreeTV'");
        target.agreeTV = Utils.castView(view, R.id.agreeTV, "field 'agreeTV'", TextView.class);
        agreeTVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.agreeTV();
            }
        });
        target.registerSecondView = Utils.findRequiredView(source, R.id.registerSecondView, "field 'registerSecondView'");
        target.familyJoinView = Utils.findRequiredView(source, R.id.familyJoinView, "field 'familyJoinView'");
        // familyJoinKeyET is bound as a TextView and made clickable to run familyScan, the same
        // handler the familyScanBtn binding uses further down.
        view = Utils.findRequiredView(source, R.id.familyJoinKeyET, "field 'familyJoinKeyET' and method 'familyScan'");
        target.familyJoinKeyET = Utils.castView(view, R.id.familyJoinKeyET, "field 'familyJoinKeyET'", TextView.class);
        familyJoinKeyETView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.familyScan();
            }
        });
        target.familyCreateView = Utils.findRequiredView(source, R.id.familyCreateView, "field 'familyCreateView'");
        target.familyCreateNickET = Utils.findRequiredViewAsType(source, R.id.familyCreateNickET, "field 'familyCreateNickET'", EditText.class);
        target.forgetPwdView = Utils.findRequiredView(source, R.id.forgetPwdView, "field 'forgetPwdView'");
        target.forgetPhoneET = Utils.findRequiredViewAsType(source, R.id.forgetPhoneET, "field 'forgetPhoneET'", EditText.class);
        target.forgetPwdET = Utils.findRequiredViewAsType(source, R.id.forgetPwdET, "field 'forgetPwdET'", EditText.class);
        target.forgetCodeET = Utils.findRequiredViewAsType(source, R.id.forgetCodeET, "field 'forgetCodeET'", EditText.class);
        // From here on, views get only a click listener and no activity field, so the saved
        // reference is the only handle to them.
        view = Utils.findRequiredView(source, R.id.loginBtn, "method 'loginBtn'");
        loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // loginBtn and loginForgetTV receive the clicked view; every other handler takes
                // no arguments, so p0 is dropped for them.
                target.loginBtn(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.loginForgetTV, "method 'loginForgetTV'");
        loginForgetTVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loginForgetTV(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.loginRegisterBtn, "method 'loginRegisterBtn'");
        loginRegisterBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loginRegisterBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.registerBackLL, "method 'registerBackLL'");
        registerBackLLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.registerBackLL();
            }
        });
        view = Utils.findRequiredView(source, R.id.registerAgreeLL, "method 'registerAgreeLL'");
        registerAgreeLLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.registerAgreeLL();
            }
        });
        view = Utils.findRequiredView(source, R.id.registerCompleteBtn, "method 'registerCompleteBtn'");
        registerCompleteBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.registerCompleteBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.register2CreateBtn, "method 'register2CreateBtn'");
        register2CreateBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.register2CreateBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.register2JoinBtn, "method 'register2JoinBtn'");
        register2JoinBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.register2JoinBtn();
            }
        });
        // Six views, from this one through familyCreate2JoinBtn, all forward to skipToMain, so any
        // change to skipToMain affects every one of them.
        view = Utils.findRequiredView(source, R.id.register2SkipLL, "method 'skipToMain'");
        register2SkipLLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.skipToMain();
            }
        });
        view = Utils.findRequiredView(source, R.id.familyJoinSkipLL, "method 'skipToMain'");
        familyJoinSkipLLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.skipToMain();
            }
        });
        view = Utils.findRequiredView(source, R.id.familyCreateSkipLL, "method 'skipToMain'");
        familyCreateSkipLLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.skipToMain();
            }
        });
        view = Utils.findRequiredView(source, R.id.skipBtn, "method 'skipToMain'");
        skipBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.skipToMain();
            }
        });
        view = Utils.findRequiredView(source, R.id.familySkipBtn, "method 'skipToMain'");
        familySkipBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.skipToMain();
            }
        });
        view = Utils.findRequiredView(source, R.id.familyCreate2JoinBtn, "method 'skipToMain'");
        familyCreate2JoinBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.skipToMain();
            }
        });
        // Second binding to familyScan, alongside the click on familyJoinKeyET.
        view = Utils.findRequiredView(source, R.id.familyScanBtn, "method 'familyScan'");
        familyScanBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.familyScan();
            }
        });
        view = Utils.findRequiredView(source, R.id.familyJoinBtn, "method 'familyJoinBtn'");
        familyJoinBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.familyJoinBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.familyCreateBtn, "method 'familyCreateBtn'");
        familyCreateBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.familyCreateBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.forgetCodeBtn, "method 'forgetCodeBtn'");
        forgetCodeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forgetCodeBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.forgetCompleteBtn, "method 'forgetCompleteBtn'");
        forgetCompleteBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forgetCompleteBtn();
            }
        });
        // Last lookup. If any earlier id is missing, construction stops at that lookup and none of
        // the later views are bound.
        view = Utils.findRequiredView(source, R.id.forgetBackLL, "method 'forgetBackLL'");
        forgetBackLLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forgetBackLL();
            }
        });
    }

    /**
     * Clears every binding made by the constructor; a second call throws IllegalStateException
     * because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local and nulls the field before any clearing, so the binder counts
        // as unbound first and no longer references the activity.
        LoginActivity2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the nineteen fields assigned in the constructor are reset; activity code that reads
        // them after unbind gets null.
        target.loginView = null;
        target.loginPhoneET = null;
        target.loginPwdET = null;
        target.registerView = null;
        target.registerPhoneET = null;
        target.registerCodeET = null;
        target.registerPwdET = null;
        target.registerGetCodeBtn = null;
        target.registerChoiceIV = null;
        target.agreeTV = null;
        target.registerSecondView = null;
        target.familyJoinView = null;
        target.familyJoinKeyET = null;
        target.familyCreateView = null;
        target.familyCreateNickET = null;
        target.forgetPwdView = null;
        target.forgetPhoneET = null;
        target.forgetPwdET = null;
        target.forgetCodeET = null;

        // Each listener is detached before its reference is dropped, because the anonymous
        // listener captures the activity and the view would otherwise keep it reachable.
        registerGetCodeBtnView.setOnClickListener(null);
        registerGetCodeBtnView = null;
        agreeTVView.setOnClickListener(null);
        agreeTVView = null;
        familyJoinKeyETView.setOnClickListener(null);
        familyJoinKeyETView = null;
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        loginForgetTVView.setOnClickListener(null);
        loginForgetTVView = null;
        loginRegisterBtnView.setOnClickListener(null);
        loginRegisterBtnView = null;
        registerBackLLView.setOnClickListener(null);
        registerBackLLView = null;
        registerAgreeLLView.setOnClickListener(null);
        registerAgreeLLView = null;
        registerCompleteBtnView.setOnClickListener(null);
        registerCompleteBtnView = null;
        register2CreateBtnView.setOnClickListener(null);
        register2CreateBtnView = null;
        register2JoinBtnView.setOnClickListener(null);
        register2JoinBtnView = null;
        register2SkipLLView.setOnClickListener(null);
        register2SkipLLView = null;
        familyJoinSkipLLView.setOnClickListener(null);
        familyJoinSkipLLView = null;
        familyCreateSkipLLView.setOnClickListener(null);
        familyCreateSkipLLView = null;
        skipBtnView.setOnClickListener(null);
        skipBtnView = null;
        familySkipBtnView.setOnClickListener(null);
        familySkipBtnView = null;
        familyCreate2JoinBtnView.setOnClickListener(null);
        familyCreate2JoinBtnView = null;
        familyScanBtnView.setOnClickListener(null);
        familyScanBtnView = null;
        familyJoinBtnView.setOnClickListener(null);
        familyJoinBtnView = null;
        familyCreateBtnView.setOnClickListener(null);
        familyCreateBtnView = null;
        forgetCodeBtnView.setOnClickListener(null);
        forgetCodeBtnView = null;
        forgetCompleteBtnView.setOnClickListener(null);
        forgetCompleteBtnView = null;
        forgetBackLLView.setOnClickListener(null);
        forgetBackLLView = null;
    }

    /**
     * One reference per view that received a listener, twenty-three in all, written in the
     * constructor and cleared in unbind. Most of these views have no field on the activity, so
     * these references are the only way to detach their listeners.
     */
    private View registerGetCodeBtnView;
    private View agreeTVView;
    private View familyJoinKeyETView;
    private View loginBtnView;
    private View loginForgetTVView;
    private View loginRegisterBtnView;
    private View registerBackLLView;
    private View registerAgreeLLView;
    private View registerCompleteBtnView;
    private View register2CreateBtnView;
    private View register2JoinBtnView;
    private View register2SkipLLView;
    private View familyJoinSkipLLView;
    private View familyCreateSkipLLView;
    private View skipBtnView;
    private View familySkipBtnView;
    private View familyCreate2JoinBtnView;
    private View familyScanBtnView;
    private View familyJoinBtnView;
    private View familyCreateBtnView;
    private View forgetCodeBtnView;
    private View forgetCompleteBtnView;
    private View forgetBackLLView;
}
