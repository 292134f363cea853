/*
 * Screen where the user enters an ID card number and a verification code and submits an
 * authentication request through PersonCenterAuthPresenter, which answers through the
 * IPersonCenterAuth callbacks implemented here. Tapping codeTV validates the number and asks the
 * presenter for a code. On success a 60-second MyTimer locks codeTV and msgTV names the phone the
 * code went to; on failure msgTV turns red with the error. Tapping finishBtn validates both fields
 * before submitting, and a successful submit closes the screen.
 */
package com.alvetor.health.view.activity.person;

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
import com.alvetor.health.view.activity.BaseFragmentActivity;
import com.alvetor.health.view.view.IPersonCenterAuth;

public class AuthActivity extends BaseFragmentActivity implements IPersonCenterAuth {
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

    private PersonCenterAuthPresenter presenter;
    private MyTimer myTimer;
    /**
     * Captured from msgTV the first time a failure recolours it red, so a later success can
     * restore the original colours; stays null until a failure happens.
     */
    private ColorStateList defaultMsgColors;

    @Override
    public int contentViewResID() {
        return R.layout.popup_auth;
    }

    @Override
    public void initData() {
        setTitle("认证申请");

        if (presenter == null) {
            presenter = new PersonCenterAuthPresenter(this, this);
        }

        if(myTimer==null){
            // Sixty seconds in one-second ticks; while it runs MyTimer keeps codeTV disabled, so
            // no new code can be requested before it ends.
            myTimer = new MyTimer(60 * 1000, 1000);
        }
    }

    @OnClick(R.id.finishBtn)
    void finishClick() {
        // Emptiness is checked first so an empty field gets its own prompt instead of the generic
        // invalid-number toast.
        String sfzStr=sfzET.getText().toString().trim();
        if(StringUtils.isEmpty(sfzStr)){
            ToastUtils.showShortToast(this,"请输入身份证号");
            return;
        }

        // Length is checked before each regex, so only an 18-character value is tested as an
        // 18-digit ID and only a 15-character one as a 15-digit ID; any other length falls through
        // to the invalid-number toast.
        if((sfzStr.length()==18 &&RegexUtils.isIDCard18(sfzStr)) || (sfzStr.length()==15 &&RegexUtils.isIDCard15(sfzStr))){
            String codeStr=codeET.getText().toString().trim();
            if(StringUtils.isEmpty(codeStr)){
                ToastUtils.showShortToast(this,"请输入验证码");
            }else{
                // Argument order is code first, then ID number; the outcome arrives later in
                // submitAuthSuccess or submitAuthFailed.
                presenter.submitAuth(codeStr,sfzStr);
            }
        }else{
            ToastUtils.showShortToast(this,"请输入正确的身份证号");
        }
    }

    @OnClick(R.id.codeTV)
    void codeClick() {
        // Clears any message left from an earlier request, so a stale error icon is not shown
        // while validation fails or the new request runs.
        errorIV.setVisibility(View.GONE);
        msgTV.setVisibility(View.GONE);

        String sfzStr=sfzET.getText().toString().trim();
        if(StringUtils.isEmpty(sfzStr)){
            ToastUtils.showShortToast(this,"请输入身份证号");
            return;
        }

        // Same validation as finishClick; a code is requested only for a well-formed number.
        if((sfzStr.length()==18 &&RegexUtils.isIDCard18(sfzStr)) || (sfzStr.length()==15 &&RegexUtils.isIDCard15(sfzStr))){
            presenter.getPersonCenterAuthCode(sfzStr);
        }else{
            ToastUtils.showShortToast(this,"请输入正确的身份证号");
        }
    }

    @Override
    public void getAuthCodeSuccess(User user) {
        // The countdown starts on every success callback, even when user or its auth code is null
        // and no message is shown.
        myTimer.start();
        if(user!=null && user.getAuthCode()!=null){
            errorIV.setVisibility(View.GONE);
            msgTV.setVisibility(View.VISIBLE);
            // Restores the colours saved by getAuthCodeFailed; if no failure has happened yet,
            // msgTV still has its layout colours and nothing needs resetting.
            if(defaultMsgColors!=null){
                msgTV.setTextColor(defaultMsgColors);
            }
            msgTV.setText("验证码已发送到 "+user.getPhone());
        }
    }

    @Override
    public void getAuthCodeFailed(String error) {
        errorIV.setVisibility(View.VISIBLE);
        msgTV.setVisibility(View.VISIBLE);
        // Saved only once, before the first red recolour, so later failures do not overwrite the
        // original colours with red.
        if(defaultMsgColors==null){
            defaultMsgColors=msgTV.getTextColors();
        }
        msgTV.setTextColor(getResources().getColor(R.color.color_red));
        msgTV.setText("验证码发送失败,"+error);
    }

    @Override
    public void submitAuthSuccess() {
        ToastUtils.showShortToast(this,"申请成功");
        // Closes the screen only on success; a failure leaves the fields filled so the user can
        // retry.
        finish();
    }

    @Override
    public void submitAuthFailed(String error) {
        ToastUtils.showShortToast(this,error);
    }

    //自定义CountDownTimer内部类
    class MyTimer extends CountDownTimer {
        public MyTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long time) {
            // Shows whole seconds left by integer division, e.g. 45 300 ms remaining gives 45300 /
            // 1000 = 45, and keeps codeTV disabled and greyed on every tick.
            codeTV.setText(time / 1000 + "s后重发");
            codeTV.setEnabled(false);
            codeTV.setTextColor(getResources().getColor(R.color.white));
            codeTV.setBackground(getResources().getDrawable(R.drawable.corner_bg_gray));
        }

        @Override
        public void onFinish() {
            // At the end codeTV is re-enabled with its theme colours so a new code can be
            // requested.
            codeTV.setText("获取验证码");
            codeTV.setEnabled(true);
            codeTV.setTextColor(getResources().getColor(R.color.color_theme));
            codeTV.setBackground(getResources().getDrawable(R.drawable.corner_bg_white_round_3));
        }
    }
}
