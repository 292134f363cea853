/*
 * Base for the login-flow screens, wiring each fragment to the user and family presenters, whose
 * results come back through the IUserOperate and IFamilyOperate methods. Each final callback
 * forwards a success to a protected no-op hook that subclasses override, and sends every failure
 * to onError, which shows the message as a toast. Subclasses supply a layout through contentLayout
 * and override only the hooks they need. Navigation goes through the host activity cast to
 * Delegate.
 */
package com.alvetor.health.view.activity.login;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.alvetor.health.presenter.FamilyOperatePresenter;
import com.alvetor.health.presenter.UserPresenter;
import com.alvetor.health.view.view.IFamilyOperate;
import com.alvetor.health.view.view.IUserOperate;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle.components.support.RxFragment;

abstract class BaseFragment extends RxFragment implements IUserOperate, IFamilyOperate {
    protected UserPresenter mUserPresenter;
    protected FamilyOperatePresenter mFamilyPresenter;
    protected Delegate mDelegate;
    protected SharedPreferences mSharedPreferences;

    protected abstract @LayoutRes int contentLayout();

    /**
     * The host activity must be both an RxAppCompatActivity and a Delegate, or these casts throw
     * ClassCastException on attach. The presenters are built here, before onCreateView, so they
     * exist by the time any bound click handler runs.
     */
    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        mUserPresenter = new UserPresenter(this, (RxAppCompatActivity) activity);
        mFamilyPresenter = new FamilyOperatePresenter(this, (RxAppCompatActivity) activity);
        mDelegate = (Delegate) activity;
        mSharedPreferences = activity.getSharedPreferences("verify_code", Activity.MODE_PRIVATE);
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(contentLayout(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Does nothing once the fragment is detached, since a presenter callback can arrive after
     * getActivity returns null.
     */
    public final void showToast(String toast) {
        if (getActivity() != null) {
            ToastUtils.showShortToast(getActivity(), toast);
        }
    }

    /**
     * Final, so the presenter contract stays fixed; subclasses react through onLoginSuccess
     * instead.
     */
    @Override public final void loginSuccess() {
        onLoginSuccess();
    }

    protected void onLoginSuccess() {
    }

    @Override public final void loginFailed(String errMsg) {
        onError(errMsg);
    }

    @Override public final void registerSuccess() {
        onRegisterSuccess();
    }

    protected void onRegisterSuccess() {
    }

    @Override public final void registerFailed(String errMsg) {
        onError(errMsg);
    }

    @Override public final void getAuthCodeSuccess(String authCode) {
        onAuthCodeSuccess(authCode);
    }

    protected void onAuthCodeSuccess(String authCode) {
    }

    @Override public final void getAuthCodeFailed(String errMsg) {
        onError(errMsg);
    }

    @Override public final void resetPasswordSuccess() {
        onResetPasswordSuccess();
    }

    protected void onResetPasswordSuccess() {
    }

    @Override public final void resetPasswordFailed(String errMsg) {
        onError(errMsg);
    }

    @Override public final void createFamilySuccess(String familyId) {
        onCreateFamilySuccess(familyId);
    }

    protected void onCreateFamilySuccess(String familyId) {
    }

    @Override public final void createFamilyFailed(String errMsg) {
        onError(errMsg);
    }

    @Override public final void joinFamilySuccess() {
        onJoinFamilySuccess();
    }

    protected void onJoinFamilySuccess() {
    }

    @Override public final void joinFamilyFailed(String errMsg) {
        onError(errMsg);
    }

    //错误处理
    protected void onError(String errMsg) {
        // Default for every failure callback. An override that calls super keeps the toast.
        showToast(errMsg);
    }
}
