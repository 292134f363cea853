/*
 * Decides where the app goes after the start screen. If a saved login with a non-blank password
 * exists, it loads the user's info and then the family user list, and moves on to the main screen;
 * otherwise it goes to login. There are two loading paths. One uses presenters, starts from
 * onCreate and reports back through the IUserInfoGet and IFamilyUserGet callbacks. The other is an
 * Rx chain, started from some retry dialogs, that links the two requests with flatMap. Both paths
 * end in gotoPage, which keeps the start screen up for at least 1.5 seconds, counted from
 * mStartTime.
 */
package com.alvetor.health.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.utils.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.db.bean.Login;
import com.alvetor.health.model.db.helper.LoginDBHelper;
import com.alvetor.health.model.server.vo.Family;
import com.alvetor.health.model.server.vo.RequestResult;
import com.alvetor.health.model.server.vo.User;
import com.alvetor.health.presenter.FamilyUserGetPresenter;
import com.alvetor.health.presenter.UserInfoGetPresenter;
import com.alvetor.health.util.StringUtils;
import com.alvetor.health.view.activity.login.LoginActivity;
import com.alvetor.health.view.view.IFamilyUserGet;
import com.alvetor.health.view.view.IUserInfoGet;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StartActivity extends RxAppCompatActivity implements IUserInfoGet, IFamilyUserGet {

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    /**
     * Created during construction with the constructing thread's looper; it runs the delayed
     * navigation posted by gotoPage.
     */
    private final Handler mHandler = new Handler(Looper.myLooper());

    /**
     * Reset at the start of every sync attempt, so a retry restarts the 1.5 second minimum display
     * window measured in gotoPage.
     */
    private long mStartTime;
    /**
     * Built once in onCreate and reused. A code 1004 response adds an extra_message extra to this
     * same instance before it is started.
     */
    private Intent mLoginIntent;
    private Intent mMainIntent;

    UserInfoGetPresenter userInfoGetPresenter;

    FamilyUserGetPresenter familyUserGetPresenter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);

        // Both presenters call back into this activity through the IUserInfoGet and IFamilyUserGet
        // methods below.
        userInfoGetPresenter = new UserInfoGetPresenter(this, this, false);
        familyUserGetPresenter = new FamilyUserGetPresenter(this, this, false);
        mLoginIntent = new Intent(this, LoginActivity.class);
        mMainIntent = new Intent(this, MainActivity.class);
        syncUserInfoData1();
    }

    /**
     * Presenter path. It needs a stored login record with a non-blank password; otherwise it goes
     * straight to login. A successful user fetch continues in getUserInfoSuccess, which starts the
     * family fetch.
     */
    private void syncUserInfoData1() {
        mStartTime = System.currentTimeMillis();
        Login loginInfo = LoginDBHelper.getInstance().queryLoginInfo();

        if (loginInfo != null && !StringUtils.isBlank(loginInfo.getPassword())) {
            userInfoGetPresenter.getUserInfo(loginInfo.getAId());
        } else {
            gotoPage(true);
        }
    }

    /**
     * Rx path with the same precondition. The user-info response decides, inside flatMap, whether
     * the family request is made at all.
     */
    private void syncUserInfoData() {
        mStartTime = System.currentTimeMillis();
        Login loginInfo = LoginDBHelper.getInstance().queryLoginInfo();
        if (loginInfo != null && !StringUtils.isBlank(loginInfo.getPassword())) {
            Map<String, Object> maps = new HashMap<>();
            maps.put("aId", loginInfo.getAId());
            // The request runs on a new thread, and results are delivered to onSuccess or
            // handleError on the Android main thread.
            App.server().getUserInfo(maps)
                    .flatMap(userRequestResult -> {
                        Observable<RequestResult<List<Family>>> familyUserObservable;
                        switch (userRequestResult.getCode()) {
                            // Code 1004 clears shared state, queues navigation to login, and
                            // returns an empty observable, so neither onSuccess nor handleError
                            // receives anything.
                            case 1004:
                                App.shared().clear();
                                mLoginIntent.putExtra("extra_message", "登录过期，重新登录！");
                                gotoPage(true);
                                familyUserObservable = Observable.empty();
                                break;
                            // Code 0 stores the user, with aId copied from the account's login
                            // info, and switches to the family-user request.
                            case 0:
                                User user = userRequestResult.getData();
                                user.setaId(App.account().loginInfo().getAId());
                                App.shared().login(user);
                                familyUserObservable = App.server().getFamilyUserInfo();
                                break;
                            // Any other code becomes an error carrying the server message, or ""
                            // if it is null, which ends in handleError.
                            default:
                                String error = userRequestResult.getMsg() == null ? "" : userRequestResult.getMsg();
                                familyUserObservable = Observable.error(new Throwable(error));
                                break;
                        }
                        return familyUserObservable;
                    }).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onSuccess, this::handleError);
        } else {
            gotoPage(true);

        }
    }

    /**
     * Applies the same code rules to the family list response: 1004 goes to login, 0 stores the
     * list and goes to the main screen, and anything else is treated as an error.
     */
    private void onSuccess(RequestResult<List<Family>> result) {
        switch (result.getCode()) {
            case 1004:
                App.shared().clear();
                mLoginIntent.putExtra("extra_message", "登录过期，重新登录！");
                gotoPage(true);
                break;
            case 0:

                List<Family> familyUserList = result.getData();
                // The family list is handed to the account object and toggled before navigation,
                // so it is in place before the main screen starts.
                App.account().from(familyUserList).toggle();

                gotoPage(false);
                break;
            default:
                String error = result.getMsg() == null ? "" : result.getMsg();
                handleError(new Throwable(error));
                break;
        }
    }

    /**
     * The underlying message is only logged; the dialog shows a fixed text. Cancel goes to login,
     * and retry re-runs the Rx path.
     */
    private void handleError(Throwable throwable) {
        Log.i("msg", "失败原因：" + throwable.getMessage());
        String errorMessage = "登录出错咯！";
        new MaterialDialog.Builder(this)
                .content(errorMessage)
                .canceledOnTouchOutside(false)
                .negativeText(R.string.cancel)
                .onNegative((dialog, which) -> gotoPage(true))
                .positiveText(R.string.please_retry)
                .onPositive((dialog, which) -> syncUserInfoData())
                .show();
    }

    /**
     * If the attempt started at 1000 ms and it is now 1600 ms, 600 ms have passed, so navigation
     * is posted with a delay of 1500 - 1600 + 1000 = 900 ms. Once 1500 ms or more have passed, it
     * navigates at once.
     */
    private void gotoPage(boolean isLoginPage) {
        long currentTime = System.currentTimeMillis();

        // Keep the start screen visible for at least 1.5 seconds
        if (currentTime - mStartTime < 1500) {
            mHandler.postDelayed(isLoginPage ? this::gotoLoginPage : this::gotoMainPage, 1500 - currentTime + mStartTime);
        } else {
            if (isLoginPage) {
                gotoLoginPage();
            } else {
                gotoMainPage();
            }
        }
    }

    /**
     * Navigation can arrive late through the handler, so it is skipped once the activity is
     * finishing or destroyed. This prevents starting a screen from a dead activity.
     */
    private void gotoLoginPage() {
        if (!isDestroyed() && !isFinishing()) {
            startActivity(mLoginIntent);
            this.finish();
        }
    }

    /**
     * Re-reads the stored login. A missing record, or missing chat credentials, shows a toast and
     * falls back to login.
     */
    private void gotoMainPage() {
        final Login loginInfo = LoginDBHelper.getInstance().queryLoginInfo();
        String currentUser = EMClient.getInstance().getCurrentUser();
        if (loginInfo == null) {
            ToastUtils.showLongToast(App.shared(), "登录失败");
            gotoLoginPage();
        } else if (loginInfo != null && (loginInfo.getEasemobLoginId() == null || loginInfo.getEasemobPassword() == null)) {
            ToastUtils.showLongToast(App.shared(), "登录失败");
            gotoLoginPage();
        } else {
            // A chat session for a different user is logged out before logging in with the stored
            // chat ID.
            if (currentUser != null && !currentUser.equals(loginInfo.getEasemobLoginId())) {
                EMClient.getInstance().logout(false);
            }
            Log.i("msg", "==环信通讯==EasemobLoginId====" + loginInfo.getEasemobLoginId());
            // Login is asynchronous. On success its callback loads groups and conversations; on
            // error it only logs.
            EMClient.getInstance().login(loginInfo.getEasemobLoginId(), loginInfo.getEasemobPassword(), new EMCallBack() {
                @Override
                public void onSuccess() {
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    Log.i("msg", "==环信通讯==登陆成功====");
                    if (!isDestroyed() && !isFinishing()) {
                    }
                }

                @Override
                public void onError(int i, String s) {
                    Log.i("msg", "==环信通讯==onError====");
                    Log.i("msg", "==环信通讯==onError===i=" + i);
                    Log.i("msg", "==环信通讯==onError===s=" + s);

                    if (!isDestroyed() && !isFinishing()) {
                    }
                }

                @Override
                public void onProgress(int i, String s) {
                }
            });
            // Runs right after the chat login call is issued, without waiting for its callback.
            startActivity(mMainIntent);
            this.finish();
        }


    }

    /**
     * Copies aId from the account login info onto the user before storing it, then requests the
     * family list.
     */
    @Override
    public void getUserInfoSuccess(User user) {
        user.setaId(App.account().loginInfo().getAId());
        App.shared().login(user);

        familyUserGetPresenter.getFamilyUserInfo();
    }

    /**
     * Retry here goes through the Rx path, syncUserInfoData.
     */
    @Override
    public void getUserInfoFailed(String failedMsg) {
        Log.i("msg", "失败原因：" + failedMsg);
        new MaterialDialog.Builder(this)
                .content(failedMsg)
                .canceledOnTouchOutside(false)
                .negativeText(R.string.cancel)
                .onNegative((dialog, which) -> gotoPage(true))
                .positiveText(R.string.please_retry)
                .onPositive((dialog, which) -> syncUserInfoData())
                .show();
    }

    @Override
    public void getFamilyUserSuccess(List<Family> familyUserList) {
        App.account().from(familyUserList).toggle();
        gotoPage(false);
    }

    /**
     * Retry here restarts the presenter path, syncUserInfoData1, from the user-info request.
     */
    @Override
    public void getFamilyUserFailed(String failedMsg) {
        Log.i("msg", "失败原因：" + failedMsg);
        new MaterialDialog.Builder(this)
                .content(failedMsg)
                .canceledOnTouchOutside(false)
                .negativeText(R.string.cancel)
                .onNegative((dialog, which) -> gotoPage(true))
                .positiveText(R.string.please_retry)
                .onPositive((dialog, which) -> syncUserInfoData1())
                .show();
    }

}
