/*
 * Lets the user change their password. saveBtn validates the three entries and, only when every
 * check passes, hands the old and new values to PasswordPresenter, which reports back through
 * changePwdSuccess or changePwdFailed.
 */
package com.alvetor.health.view.activity;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.presenter.PasswordPresenter;
import com.alvetor.health.util.StringUtils;
import com.alvetor.health.view.view.IPassword;

public class PersonPasswordActivity extends BaseFragmentActivity implements IPassword {

    @BindView(R.id.oldPwdET)
    EditText oldPwdET;
    @BindView(R.id.newPwdET)
    EditText newPwdET;
    @BindView(R.id.surePwdET)
    EditText surePwdET;

    private PasswordPresenter passwordPresenter;

    @Override
    public int contentViewResID() {
        return R.layout.activity_person_pwd;
    }

    @Override
    public void initData() {
        setTitle("修改密码");

        // The activity is passed twice: once as the context and once as the IPassword receiver for
        // the result callbacks.
        passwordPresenter = new PasswordPresenter(this, this);
    }

    @OnClick(R.id.saveBtn)
    void saveBtn() {
        // Checks run in order and only the first failure is shown; for example, an empty old
        // password is reported even when the new entries also mismatch.
        if(StringUtils.isBlank(oldPwdET.getText().toString())){
            ToastUtils.showLongToast(this, "请输入旧密码");
        } else if(StringUtils.isBlank(newPwdET.getText().toString())){
            ToastUtils.showLongToast(this, "请输入新密码");
        } else if(StringUtils.isBlank(surePwdET.getText().toString())){
            ToastUtils.showLongToast(this, "请输入确认密码");
        } else if(!newPwdET.getText().toString().equals(surePwdET.getText().toString())){
            ToastUtils.showLongToast(this, "两次密码输入不一致");
        } else if(oldPwdET.getText().toString().trim().length() > 10 || oldPwdET.getText().toString().trim().length() < 6){
            ToastUtils.showLongToast(this, "密码格式不正确，请输入6-10位数字或字母");
        } else if(newPwdET.getText().toString().trim().length() > 10 || newPwdET.getText().toString().trim().length() < 6){
            ToastUtils.showLongToast(this, "密码格式不正确，请输入6-10位数字或字母");
        } else {
            passwordPresenter.changePassword(oldPwdET.getText().toString(), newPwdET.getText().toString());
        }
    }

    @Override
    public void changePwdSuccess() {
        ToastUtils.showLongToast(this, "密码修改成功");
        // After the success toast the app session is logged out at once.
        App.shared().logout();
    }

    @Override
    public void changePwdFailed(String error) {
        ToastUtils.showLongToast(this, error);
    }

}
