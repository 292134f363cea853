/*
 * Shows a popup for identity verification: the user enters an 18-character ID card number, asks
 * for a verification code, then submits the code with the number. Both buttons run the same ID
 * check (non-empty, length 18, RegexUtils.isIDCard18) before calling PersonCenterAuthPresenter,
 * which answers through the IPersonCenterAuth callbacks. A successful code request starts the
 * 60-second MyTimer, which locks the code button and counts down before unlocking it. A failed
 * request turns the message red after saving its original colors, so a later success can restore
 * them. A successful submission notifies the listener and closes the popup.
 */
package com.alvetor.health.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.RegexUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.User;
import com.alvetor.health.presenter.PersonCenterAuthPresenter;
import com.alvetor.health.view.view.IPersonCenterAuth;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * 个人中心 未认证点击认证的弹窗
 */

public class PopupWindowAuth extends BasePopupWindow implements IPersonCenterAuth {

    @BindView(R.id.sfzET)
    EditText sfzET;
    @BindView(R.id.codeET)
    EditText codeET;
    @BindView(R.id.codeTV)
    TextView codeTV;
    @BindView(R.id.msgTV)
    TextView msgTV;
    @BindView(R.id.errorIV)
    ImageView errorIV;
    /**
     * One countdown per popup, 60000 ms long with 1000 ms ticks; it is reused by each successful
     * code request.
     */
    private MyTimer myTimer;
    /**
     * Built once in the constructor and used by both the code request and the submission.
     */
    private PersonCenterAuthPresenter presenter;
    /**
     * Null until the first failure; it then holds the message colors from before they were turned
     * red.
     */
    private ColorStateList msgDefaultColors;

    private NotifyUserInfoListener notifyUserInfoListener;

    public interface NotifyUserInfoListener {
        void notifyUserInfo();
    }

    public void setNotifyUserInfoListener(NotifyUserInfoListener notifyUserInfoListener) {
        this.notifyUserInfoListener = notifyUserInfoListener;
    }

    public PopupWindowAuth(Context context) {
        super(context);
        setAnimationStyle(R.style.popup_window_animation_alpha);

        if (presenter == null) {
            presenter = new PersonCenterAuthPresenter((RxAppCompatActivity) context, this);
        }

        if (myTimer == null) {
            // 60 * 1000 gives 60000 ms in total, with onTick called about once per second.
            myTimer = new MyTimer(60 * 1000, 1000);
        }
    }

    @Override
    protected int contentViewResId() {
        return R.layout.popup_auth;
    }

    @OnClick({R.id.leftView, R.id.closeTV})
    void leftView() {
        dismiss();
    }

    @OnClick({R.id.finishBtn})
    void finishClick() {
        String sfzStr = sfzET.getText().toString().trim();
        // The short-circuit stops at the first failed test: empty input, a length other than 18,
        // or failing the 18-digit ID card pattern.
        if (StringUtils.isEmpty(sfzStr) || (sfzStr.length() != 18) || !RegexUtils.isIDCard18(sfzStr)) {
            ToastUtils.showShortToast(context, "请输入正确的身份证号");
            return;
        }
        String codeStr = codeET.getText().toString().trim();
        if (StringUtils.isEmpty(codeStr)) {
            ToastUtils.showShortToast(context, "请输入验证码");
            return;
        }

        // The code is passed first and the ID number second.
        presenter.submitAuth(codeStr, sfzStr);
    }

    @OnClick({R.id.codeTV})
    void codeClick() {
        String sfzStr = sfzET.getText().toString().trim();
        if (StringUtils.isEmpty(sfzStr) || (sfzStr.length() != 18) || !RegexUtils.isIDCard18(sfzStr)) {
            ToastUtils.showShortToast(context, "请输入正确的身份证号");
            return;
        }

        // Only the ID number is sent; the success callback reports the phone the code went to.
        presenter.getPersonCenterAuthCode(sfzStr);
    }


    @Override
    public void getAuthCodeSuccess(User user) {
        // The timer starts on every success call, even when user or its code is null and no
        // message is shown, so the button still locks for 60 s.
        myTimer.start();
        if (user != null && user.getAuthCode() != null) {
            errorIV.setVisibility(View.GONE);
            msgTV.setVisibility(View.VISIBLE);
            // Colors are restored only if an earlier failure saved and replaced them.
            if (msgDefaultColors != null) {
                msgTV.setTextColor(msgDefaultColors);
            }
            msgTV.setText("验证码已发送到 " + user.getPhone());
        }
    }


    @Override
    public void getAuthCodeFailed(String error) {
        errorIV.setVisibility(View.VISIBLE);
        msgTV.setVisibility(View.VISIBLE);
        // Saving only on the first failure keeps a second failure from recording red as the
        // default.
        if (msgDefaultColors == null) {
            msgDefaultColors = msgTV.getTextColors();
        }
        msgTV.setTextColor(context.getResources().getColor(R.color.color_red));
        msgTV.setText("验证码发送失败," + error);
    }

    @Override
    public void submitAuthSuccess() {
        if (notifyUserInfoListener != null) {
            notifyUserInfoListener.notifyUserInfo();
        }
        dismiss();
        ToastUtils.showShortToast(context, "申请成功");
    }

    @Override
    public void submitAuthFailed(String error) {
        // The popup stays open and the countdown is left as it is, so the user can correct the
        // input and submit again.
        ToastUtils.showShortToast(context, error);
    }


    /**
     * An inner class so its callbacks can reach codeTV and the popup's context.
     */
    class MyTimer extends CountDownTimer {

        public MyTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Remaining milliseconds are divided as integers, so 45300 ms shows "45s后重发".
            codeTV.setText((l / 1000) + "s后重发");
            codeTV.setEnabled(false);
            codeTV.setTextColor(context.getResources().getColor(R.color.gray_));
            codeTV.setBackground(context.getResources().getDrawable(R.drawable.corner_bg_gray));
        }

        @Override
        public void onFinish() {
            // Restores the text, the theme color and the white background, and re-enables the
            // button for another request.
            codeTV.setText("获取验证码");
            codeTV.setEnabled(true);
            codeTV.setTextColor(context.getResources().getColor(R.color.color_theme));
            codeTV.setBackground(context.getResources().getDrawable(R.drawable.corner_bg_white_round_3));
        }
    }


}
