/*
 * Drives one onboarding screen: login, password reset, registration, then creating or joining a
 * family. Each step is a panel in one layout, and handlers switch panels by toggling their
 * visibility. Click handlers check the form fields, then pass the work to UserPresenter or
 * FamilyOperatePresenter, which answer through the IUserOperate and IFamilyOperate callbacks
 * implemented below. The verification code delivered to getAuthCodeSuccess is kept in authCode and
 * compared locally with what the user typed. A successful login, family create or join, or any
 * skip ends in toMainPage.
 */
package com.alvetor.health.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.RegexUtils;
import com.blankj.utilcode.utils.ScreenUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.alvetor.health.R;
import com.alvetor.health.model.db.bean.Login;
import com.alvetor.health.model.db.helper.LoginDBHelper;
import com.alvetor.health.presenter.FamilyOperatePresenter;
import com.alvetor.health.presenter.UserPresenter;
import com.alvetor.health.util.Logs;
import com.alvetor.health.util.StringUtils;
import com.alvetor.health.view.view.IFamilyOperate;
import com.alvetor.health.view.view.IUserOperate;
import com.xys.libzxing.zxing.activity.CaptureActivity;

public class LoginActivity2 extends BaseActivity implements IUserOperate, IFamilyOperate
{
    private static final String TAG = "LoginActivity";

    @BindView(R.id.loginPhoneET)
    EditText loginPhoneET;

    @BindView(R.id.loginPwdET)
    EditText loginPwdET;

    /**
     * The panel views below are switched with setVisibility; each transition hides the panel being
     * left and shows the one being opened.
     */
    @BindView(R.id.loginView)
    View loginView;

    @BindView(R.id.forgetPwdView)
    View forgetPwdView;

    @BindView(R.id.registerView)
    View registerView;

    @BindView(R.id.registerSecondView)
    View registerSecondView;

    @BindView(R.id.familyCreateView)
    View familyCreateView;

    @BindView(R.id.familyJoinView)
    View familyJoinView;

    @BindView(R.id.registerPhoneET)
    EditText registerPhoneET;

    @BindView(R.id.registerCodeET)
    EditText registerCodeET;

    @BindView(R.id.registerPwdET)
    EditText registerPwdET;

    @BindView(R.id.registerGetCodeBtn)
    Button registerGetCodeBtn;

    @BindView(R.id.registerChoiceIV)
    ImageView registerChoiceIV;

    @BindView(R.id.familyCreateNickET)
    EditText familyCreateNickET;

    /**
     * Filled either by typing or by a scan result in onActivityResult; tapping it also opens the
     * scanner, since it is listed in familyScan's click ids.
     */
    @BindView(R.id.familyJoinKeyET)
    TextView familyJoinKeyET;

    @BindView(R.id.forgetPhoneET)
    EditText forgetPhoneET;

    @BindView(R.id.forgetCodeET)
    EditText forgetCodeET;

    @BindView(R.id.forgetPwdET)
    EditText forgetPwdET;

    @BindView(R.id.agreeTV)
    TextView agreeTV;

    private UserPresenter userPresenter;

    private FamilyOperatePresenter familyOperatePresenter;

    /**
     * Flipped by registerAgreeLL; registerCompleteBtn refuses to register while this is false.
     */
    private boolean isAgreeRegister = false;

    /**
     * Together with loginPassword, set from the form fields just before a login, registration or
     * reset request is sent.
     */
    private String loginName;

    private String loginPassword;

    /**
     * Null until the first code arrives, so the equals checks in the complete handlers fail until
     * then; getAuthCodeSuccess sets it and registerSuccess empties it.
     */
    private String authCode;

    /**
     * Seconds left before the code button can be pressed again; reset to 59 on each registration
     * code request and decremented by handler.
     */
    private int countDownTime = 59;

    public LoginActivity2()
    {
    }

    @Override
    public int contentViewResID()
    {
        return R.layout.activity_login_2;
    }

    @Override
    public String setTitleName()
    {
        return "";
    }

    @Override
    public void initData()
    {
        // An optional "extra_message" extra from the launching Intent is shown once as a long
        // toast; when it is absent nothing is shown.
        final String message = getIntent().getStringExtra("extra_message");
        if( null != message )
        {
            ToastUtils.showLongToast(this, message);
        }

        // Both presenters take this activity as context and as result callback; the click handlers
        // call them, so they must exist before any button is used.
        userPresenter = new UserPresenter(this, this);
        familyOperatePresenter = new FamilyOperatePresenter( this, this);

        // Prefills the phone field from the stored login record, if there is one.
        final Login user = LoginDBHelper.getInstance().queryLoginInfo();
        if( null != user )
        {
            loginPhoneET.setText(user.getLoginName());

            // Places the cursor after the prefilled number; skipped when the stored name is null,
            // because length() would fail.
            if( null != user.getLoginName() )
                loginPhoneET.setSelection(user.getLoginName().length());
        }
    }

    @OnClick(R.id.loginBtn)
    public void loginBtn(View view)
    {
        // Checks run in order (blank phone, phone pattern, blank password), and the first failure
        // shows a toast and stops.
        if( StringUtils.isBlank(loginPhoneET.getText().toString()) )
        {
            ToastUtils.showLongToast(this, "请先输入手机号码");
        }
        else if( !RegexUtils.isMobileExact(loginPhoneET.getText()) )
        {
            ToastUtils.showLongToast(this, "请输入正确的手机号码");
        }
        else if( StringUtils.isBlank(loginPwdET.getText().toString()) )
        {
            ToastUtils.showLongToast(this, "请先输入密码");
        }
        else
        {
            // Each login attempt replaces the presenter created in initData with a fresh one.
            userPresenter = new UserPresenter(this, this);

            loginName = loginPhoneET.getText().toString();
            loginPassword = loginPwdET.getText().toString();

            // The outcome comes back through loginSuccess or loginFailed.
            userPresenter.login(loginName, loginPassword);
        }
    }

    @OnClick(R.id.loginForgetTV)
    public void loginForgetTV( View view )
    {
        loginView.setVisibility(View.GONE);
        forgetPwdView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.loginRegisterBtn)
    void loginRegisterBtn( )
    {
        loginView.setVisibility(View.GONE);
        registerView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.registerBackLL)
    void registerBackLL( )
    {
        loginView.setVisibility(View.VISIBLE);
        registerView.setVisibility(View.GONE);
    }

    @OnClick(R.id.registerAgreeLL)
    void registerAgreeLL( )
    {
        // Flag and checkbox image change together so the image always matches isAgreeRegister.
        if( isAgreeRegister)
        {
            isAgreeRegister = false;
            registerChoiceIV.setImageResource(R.drawable.choice_no);
        }
        else
        {
            isAgreeRegister = true;
            registerChoiceIV.setImageResource(R.drawable.choice_yes);
        }

    }

    @OnClick(R.id.agreeTV)
    void agreeTV( )
    {
        final Intent intent = new Intent( this, MWebViewActivity.class);
        intent.putExtra( "title", "《孝行通》协议" );
        intent.putExtra( "url", "http://app.healthapp.example/device/auth/protocol" );
        startActivity( intent );
    }

    @OnClick(R.id.registerGetCodeBtn)
    void registerGetCodeBtn( )
    {
        if( StringUtils.isBlank(registerPhoneET.getText().toString()) )
        {
            ToastUtils.showLongToast(this, "请先输入手机号码");
        }
        else if( !RegexUtils.isMobileExact(registerPhoneET.getText()) )
        {
            ToastUtils.showLongToast(this, "请输入正确的手机号码");
        }
        else
        {
            // The button is disabled and the countdown is started before the request is sent; it
            // is re-enabled only when the countdown reaches zero, whatever the request's outcome.
            registerGetCodeBtn.setClickable(false);
            registerGetCodeBtn.setText("59秒后获取");
            countDownTime = 59;
            handler.sendEmptyMessageDelayed(0, 1000);

            // Purpose 1 is used for registration; forgetCodeBtn requests with 2.
            userPresenter.getAuthCode( registerPhoneET.getText().toString(), 1);
        }
    }

    /**
     * Countdown trace: the click sets count 59. The tick at 1 s shows 59 and lowers the count to
     * 58. The tick at 59 s shows 1 and lowers it to 0. The tick at 60 s finds 0, shows the retry
     * text and re-enables the button. Any message sent to this handler drives a tick, whatever its
     * what value.
     */
    Handler handler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if( countDownTime > 0 )
            {
                registerGetCodeBtn.setText(countDownTime+"秒后获取");
                countDownTime--;
                handler.sendEmptyMessageDelayed(0, 1000);
            }
            else
            {
                registerGetCodeBtn.setText("重新获取");
                registerGetCodeBtn.setClickable(true);
            }
        }
    };

    /**
     * Checks run in order (phone blank and pattern, code blank, code equal to authCode, password
     * blank, agreement); only when all pass is the request sent.
     */
    @OnClick(R.id.registerCompleteBtn)
    void registerCompleteBtn( )
    {
        if( StringUtils.isBlank(registerPhoneET.getText().toString()) )
        {
            ToastUtils.showLongToast(this, "请先输入手机号码");
        }
        else if( !RegexUtils.isMobileExact(registerPhoneET.getText()) )
        {
            ToastUtils.showLongToast(this, "请输入正确的手机号码");
        }
        else if( StringUtils.isBlank(registerCodeET.getText().toString()) )
        {
            ToastUtils.showLongToast(this, "请先输入验证码");
        }
        else if( ! registerCodeET.getText().toString().equals( authCode ))
        {
            ToastUtils.showLongToast(this, "验证码错误");
        }
        else if( StringUtils.isBlank(registerPwdET.getText().toString()) )
        {
            ToastUtils.showLongToast(this, "请先输入密码");
        }
        else if( !isAgreeRegister )
        {
            ToastUtils.showLongToast(this, "请先阅读《孝行通》协议");
        }
        else
        {
            loginName = registerPhoneET.getText().toString();
            loginPassword = registerCodeET.getText().toString();

            // Sends the password field and the typed code; on success registerSuccess moves to the
            // family choice panel.
            userPresenter.registerUser(loginName, registerPwdET.getText().toString(), registerCodeET.getText().toString() );
        }
    }

    @OnClick(R.id.register2CreateBtn)
    void register2CreateBtn( )
    {
        registerSecondView.setVisibility(View.GONE);
        familyCreateView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.register2JoinBtn)
    void register2JoinBtn( )
    {
        registerSecondView.setVisibility(View.GONE);
        familyJoinView.setVisibility(View.VISIBLE);
    }

    /**
     * All six skip controls share this handler and go straight to the main page without any
     * presenter call.
     */
    @OnClick({R.id.skipBtn,R.id.familySkipBtn,R.id.familyCreate2JoinBtn,R.id.register2SkipLL,R.id.familyJoinSkipLL,R.id.familyCreateSkipLL})
    void skipToMain( )
    {
        toMainPage();
    }

    @OnClick({R.id.familyScanBtn,R.id.familyJoinKeyET})
    void familyScan()
    {
        Intent intent = new Intent(this, CaptureActivity.class);
        // Request code 23 is matched in onActivityResult to pick up the scanned text.
        startActivityForResult(intent, 23);
    }

    @OnClick(R.id.familyJoinBtn)
    void familyJoinBtn()
    {
        // A key must be longer than two characters to be sent; otherwise a toast asks the user to
        // enter it again.
        if( familyJoinKeyET.getText().length() > 2 )
            familyOperatePresenter.joinFamily(familyJoinKeyET.getText().toString());
        else
            ToastUtils.showLongToast(this, "请重新输入家庭秘钥");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only a scan started by familyScan (23) that finished with RESULT_OK is handled; the
        // scanned text is read from the "result" extra.
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码/条码回传
        if (requestCode == 23 && resultCode == RESULT_OK)
        {
            //返回扫描结果
            Bundle bundle = data.getExtras();

            if( null != bundle )
            {
                final String scanCodeResult = bundle.getString("result");

                // The scan only fills the field; the user still presses familyJoinBtn to join.
                familyJoinKeyET.setText( scanCodeResult );
            }
        }
    }

    @OnClick(R.id.familyCreateBtn)
    void familyCreateBtn( )
    {
        // Only a blank nickname is rejected; any other text is sent as is.
        if( StringUtils.isBlank(familyCreateNickET.getText().toString()) )
        {
            ToastUtils.showLongToast(this, "请先输入家庭昵称");
        }
        else
        {
            familyOperatePresenter.createFamily(familyCreateNickET.getText().toString());
        }
    }

    @OnClick(R.id.forgetCodeBtn)
    void forgetCodeBtn( )
    {
        if( StringUtils.isBlank(forgetPhoneET.getText().toString()) )
        {
            ToastUtils.showLongToast(this, "请先输入手机号码");
        }
        else if( !RegexUtils.isMobileExact(forgetPhoneET.getText()) )
        {
            ToastUtils.showLongToast(this, "请输入正确的手机号码");
        }
        else
        {
            // Purpose 2 requests a reset code; unlike the registration button, no countdown runs
            // here.
            userPresenter.getAuthCode(forgetPhoneET.getText().toString(), 2);
        }
    }

    @OnClick(R.id.forgetCompleteBtn)
    void forgetCompleteBtn( )
    {
        if( StringUtils.isBlank(forgetPhoneET.getText().toString()) )
        {
            ToastUtils.showLongToast(this, "请先输入手机号码");
        }
        else if( !RegexUtils.isMobileExact(forgetPhoneET.getText()) )
        {
            ToastUtils.showLongToast(this, "请输入正确的手机号码");
        }
        else if( StringUtils.isBlank(forgetCodeET.getText().toString()) )
        {
            ToastUtils.showLongToast(this, "请先输入验证码");
        }
        else if( ! forgetCodeET.getText().toString().equals( authCode ))
        {
            ToastUtils.showLongToast(this, "验证码错误");
        }
        else if( StringUtils.isBlank(forgetPwdET.getText().toString()) )
        {
            ToastUtils.showLongToast(this, "请先输入密码");
        }
        else
        {
            loginName = forgetPhoneET.getText().toString();
            loginPassword = forgetPwdET.getText().toString();

            // On success resetPasswordSuccess returns to the login panel.
            userPresenter.resetPassword(loginName, loginPassword, forgetCodeET.getText().toString());

        }
    }

    @OnClick(R.id.forgetBackLL)
    void forgetBackLL( )
    {
        loginView.setVisibility(View.VISIBLE);
        forgetPwdView.setVisibility(View.GONE);
    }

    @Override
    public void loginSuccess()
    {
        toMainPage();
    }

    @Override
    public void loginFailed(String error)
    {
        // Shows a fixed message; the presenter's error text is not displayed.
        ToastUtils.showLongToast(this, "登录失败");
    }

    @Override
    public void registerSuccess()
    {
        // Emptying the code stops a second registration with the same code; the blank check runs
        // before the comparison, so "" can never match typed input.
        authCode = "";

        registerView.setVisibility(View.GONE);
        registerSecondView.setVisibility(View.VISIBLE);
    }

    @Override
    public void registerFailed(String error)
    {
        ToastUtils.showLongToast(this, "注册失败");
    }

    @Override
    public void getAuthCodeSuccess(String authCode)
    {
        // Kept only for the local equals checks in registerCompleteBtn and forgetCompleteBtn.
        this.authCode = authCode;
    }

    @Override
    public void getAuthCodeFailed(String error)
    {
        // Unlike the login and registration failures, the presenter's own error text is shown.
        ToastUtils.showLongToast(this, error);
    }

    @Override
    public void resetPasswordSuccess()
    {
        ToastUtils.showLongToast(this, "重置密码成功，请重新登录");

        forgetPwdView.setVisibility(View.GONE);
        loginView.setVisibility(View.VISIBLE);
    }

    @Override
    public void resetPasswordFailed(String error)
    {
        ToastUtils.showLongToast(this, "修改失败");
    }

    private void toMainPage()
    {
        // finish() removes this screen, so pressing Back from StartActivity does not return to the
        // login flow.
        final Intent intent = new Intent(this, StartActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void createFamilySuccess(String familyKey)
    {
        ToastUtils.showLongToast(this, "成功创建家庭");
        // The returned familyKey is not shown; the user is sent straight to the main page.
        toMainPage();
    }

    @Override
    public void createFamilyFailed(String error)
    {
        ToastUtils.showLongToast(this, error);
    }

    @Override
    public void joinFamilySuccess()
    {
        ToastUtils.showLongToast(this, "成功加入家庭");
        toMainPage();
    }

    @Override
    public void joinFamilyFailed(String error)
    {
        // A fixed message is shown in place of the presenter's error text.
        ToastUtils.showLongToast(this, "加入失败");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Logs.i(TAG, "----onCreate---");
        // Logs the screen height and width reported by ScreenUtils each time the activity is
        // created.
        Logs.e(TAG, "屏幕分辨率："+"height="+ScreenUtils.getScreenHeight(this)+" width="+ScreenUtils.getScreenWidth(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logs.i(TAG, "----onDestory---");
    }
}
