/*
 * Form shared by registration and, when the instance is a ResetPasswordFragment, password reset.
 * When a verification code arrives, the button's tag records the request time and a countdown
 * starts. A Timer ticks once a second on its own thread, and each tick computes the elapsed
 * seconds and posts a UI update to the handler. The handler shows the seconds remaining and clears
 * the tag after 60. While the tag is set, further code requests are refused. Completing the form
 * checks the phone, code, password and agreement before asking the presenter to register.
 */
package com.alvetor.health.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.RegexUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.alvetor.health.R;
import com.alvetor.health.constant.UrlConstant;
import com.alvetor.health.view.activity.MWebViewActivity;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class RegisterFragment extends BaseFragment {
    @BindView(R.id.back_to_login) View mBack;
    @BindView(R.id.password_label) TextView mPasswordLabel;
    @BindView(R.id.phone) EditText mPhone;
    @BindView(R.id.get_verify_code) Button mGetVerifyCode;
    @BindView(R.id.verify_code) EditText mVerifyCode;
    @BindView(R.id.password) EditText mPassword;
    @BindView(R.id.agreement) View mAgreement;
    @BindView(R.id.agreement_check) CheckBox mAgreementCheck;
    /**
     * Created lazily on the first countdown and cancelled in onDestroy. A cancelled Timer cannot
     * schedule again, which is why the field is nulled there.
     */
    private Timer mTimer;
    /**
     * Bound to the looper of the thread that constructs the fragment, normally the main thread, so
     * posted runnables can touch views.
     */
    private Handler mHandler = new Handler(Looper.myLooper());
    /**
     * Non-null while a one-second countdown is scheduled. It is read and changed only inside the
     * posted runnable and onDestroy.
     */
    private TimerTask mCountTask;

    /**
     * Each tick runs on the Timer thread, so it only calls updateSeconds, which hands the view
     * changes to mHandler.
     */
    private class CountTask extends TimerTask {
        @Override public void run() {
            updateSeconds();
        }
    }

    @Override protected int contentLayout() {
        return R.layout.fragment_reg_and_reset;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The reset subclass reuses this layout, hiding the agreement row and relabelling the
        // password field as the new password.
        if (this instanceof ResetPasswordFragment) {
            mAgreement.setVisibility(View.GONE);
            mPasswordLabel.setText(R.string.new_password);
        }
    }

    private void updateSeconds() {
        // The tag holds the millisecond time the code was obtained, or null when no countdown is
        // active.
        Long verifyCodeTime = (Long) mGetVerifyCode.getTag();
        if (verifyCodeTime != null) {
            long currentTime = System.currentTimeMillis();
            // Whole elapsed seconds, truncated: a tick 12.4 s after the request gives 12, so the
            // button shows 60 - 12 = 48.
            int seconds = (int) ((currentTime - verifyCodeTime) / 1000L);
            mHandler.post(() -> {
                // If the fragment is no longer visible, the countdown stops; the tag is left as it
                // is.
                if (!isVisible()) {
                    if (mCountTask != null) {
                        mCountTask.cancel();
                        mCountTask = null;
                    }
                    return;
                }
                // The first call, from onAuthCodeSuccess, finds no task and schedules one with no
                // delay and a one-second period. Later ticks find the task set and only refresh
                // the text.
                if (mCountTask == null) {
                    mCountTask = new CountTask();
                    if (mTimer == null) {
                        mTimer = new Timer();
                    }
                    mTimer.schedule(mCountTask, 0, 1000);
                }
                // At 60 seconds or more, the button text is restored, the task is cancelled and
                // the tag is cleared, so a new code can be requested.
                if (seconds >= 60) {
                    mGetVerifyCode.setText(R.string.get_verify_code);
                    if (mCountTask != null) {
                        mCountTask.cancel();
                        mCountTask = null;
                    }
                    mGetVerifyCode.setTag(null);
                } else {
                    String fmt = getString(R.string.fmt_get_verify_code_again);
                    mGetVerifyCode.setText(String.format(Locale.CHINA, fmt, 60 - seconds));
                }
            });
        }
    }

    private boolean checkPhone() {
        String phone = mPhone.getText().toString().trim();
        if (phone.isEmpty()) {
            showToast("请输入手机号码");
            return false;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            showToast("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    @OnClick(R.id.back_to_login) void onBack() {
        mDelegate.gotoLoginPage();
    }

    @OnClick(R.id.agreement) void onAgreement() {
        Intent intent = new Intent(getActivity(), MWebViewActivity.class);
        intent.putExtra("title", "《孝行通》协议");
        intent.putExtra("url", UrlConstant.server() + "auth/protocol");
        startActivity(intent);
    }

    @OnClick(R.id.complete) void onComplete() {
        String phone = mPhone.getText().toString().trim();
        if (phone.isEmpty()) {
            showToast("请输入手机号码");
        } else if (!RegexUtils.isMobileExact(phone)) {
            showToast("请输入正确的手机号码");
        } else {
            String verifyCode = mVerifyCode.getText().toString().trim();
            if (verifyCode.isEmpty()) {
                showToast("请输入验证码");
            } else {
                String password = mPassword.getText().toString().trim();
                // An empty password gets a toast. Otherwise the trimmed length must be 6 to 10, so
                // "abc12" (5 characters) or an 11-character entry gets the long toast.
                if (password.isEmpty()) {
                    showToast("请输入密码");
                } else if (mPassword.getText().toString().trim().length() > 10
                        || mPassword.getText().toString().trim().length() < 6) {
                    ToastUtils.showLongToast(getContext(), "密码格式不正确，请输入6-10位数字或字母");
                } else {
                    // The agreement box must be checked before the presenter is called with the
                    // phone, password and verification code.
                    if (mAgreementCheck.isChecked()) {
                        mUserPresenter.registerUser(phone, password, verifyCode);
                    } else {
                        showToast("请先阅读《孝行通》协议");
                    }
                }
            }
        }
    }

    @OnClick(R.id.get_verify_code) final void onGetVerifyCode() {
        // A non-null tag means a countdown is running, so a code was obtained less than 60 seconds
        // ago.
        if (mGetVerifyCode.getTag() != null) {
            showToast("不能重复获取");
            return;
        }
        if (checkPhone()) {
            // code type: 2 for password reset, 1 for registration
            mUserPresenter.getAuthCode(mPhone.getText().toString().trim(),
                    this instanceof ResetPasswordFragment ? 2 : 1);
        }
    }

    /**
     * The tag must be stamped before updateSeconds runs, because updateSeconds does nothing while
     * the tag is null.
     */
    @Override protected void onAuthCodeSuccess(String authCode) {
        super.onAuthCodeSuccess(authCode);
        Log.d("msg", "验证码已获取");
        mGetVerifyCode.setTag(System.currentTimeMillis());
        updateSeconds();
    }

    @Override protected void onRegisterSuccess() {
        super.onRegisterSuccess();
        mDelegate.gotoRegisterNextPage();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Cancelling the Timer discards its scheduled task. Both fields are nulled so no stale
        // reference remains.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mCountTask = null;
    }
}
