/*
 * Login screen. It pre-fills the phone number from the stored login record, checks the phone and
 * password locally, and passes them to the user presenter. Success moves to the start page; the
 * reset-password and register links go through the delegate.
 */
package com.alvetor.health.view.activity.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.RegexUtils;
import com.alvetor.health.R;
import com.alvetor.health.model.db.bean.Login;
import com.alvetor.health.model.db.helper.LoginDBHelper;

public class LoginFragment extends BaseFragment {
    @BindView(R.id.phone) EditText mPhone;
    @BindView(R.id.password) EditText mPassword;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so mPhone is already set. With no stored login record, the field
        // stays empty.
        Login login = LoginDBHelper.getInstance().queryLoginInfo();
        if (login != null) {
            mPhone.setText(login.getLoginName());
        }
    }

    @Override protected int contentLayout() {
        return R.layout.fragment_login;
    }

    @OnClick(R.id.forget_password) void onForgetPassword() {
        mDelegate.gotoResetPasswordPage();
    }

    @OnClick(R.id.login) void onLogin() {
        String phone = mPhone.getText().toString().trim();
        String password = mPassword.getText().toString().trim();
        // The checks run in order and stop at the first failure: empty phone, then a phone failing
        // RegexUtils.isMobileExact, then an empty password. Only input that passes all three
        // produces a login request.
        if (phone.isEmpty()) {
            showToast("请输入手机号码");
        } else if (!RegexUtils.isMobileExact(phone)) {
            showToast("请输入正确的手机号码");
        } else if (password.isEmpty()) {
            showToast("请输入密码");
        } else {
            mUserPresenter.login(phone, password);
        }
    }

    @Override protected void onLoginSuccess() {
        super.onLoginSuccess();
        mDelegate.gotoStartPage();
    }

    /**
     * Keeps the base behaviour of showing the error as a toast.
     */
    @Override protected void onError(String errMsg) {
        super.onError(errMsg);
    }

    @OnClick(R.id.register) void onRegister() {
        mDelegate.gotoRegisterPage();
    }
}
