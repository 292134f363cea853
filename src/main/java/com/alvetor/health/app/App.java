/*
 * Sets up app-wide objects in onCreate and exposes them through static accessors backed by
 * sSharedInstance. It creates the activity tracker AM and registers it for lifecycle callbacks,
 * and creates the Account store and a DaoMaster database. It also starts the location and reminder
 * services and initializes MiPush, Easemob chat and the BLE client. Logout, session-expiry checks
 * and server error text live here too; logout and expiry both send the user back to login through
 * AM.restart.
 */
package com.alvetor.health.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDexApplication;
import android.util.DisplayMetrics;
import android.util.Log;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.alvetor.health.constant.PicConstant;
import com.alvetor.health.model.db.bean.Login;
import com.alvetor.health.model.db.dao.DaoMaster;
import com.alvetor.health.model.db.dao.RemindMessageDao;
import com.alvetor.health.model.db.dao.RemindStateDao;
import com.alvetor.health.model.db.helper.LoginDBHelper;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.model.server.vo.RequestResult;
import com.alvetor.health.model.server.vo.User;
import com.alvetor.health.model.service.RemindService;
import com.alvetor.health.view.biaoqing.FaceUtils;
import com.polidea.rxandroidble.RxBleClient;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class App extends MultiDexApplication {
    public Context appContext;
    private static App sSharedInstance;
    private AM mAM;
    private Account mAccount;
    private RxBleClient mBleClient;
    private DaoMaster mDaoMaster;

    @Override
    public void onCreate() {
        super.onCreate();

        PicConstant.init(this);

        sSharedInstance = this;
        appContext = getApplicationContext();
        mAM = new AM(this);
        registerActivityLifecycleCallbacks(mAM);
        mAccount = new Account(this);


        // Opens a writable database named i-care through the DaoMaster development helper. The
        // reminder DAOs that logout clears come from sessions on it.
        mDaoMaster = new DaoMaster(new DaoMaster.DevOpenHelper(this, "i-care").getWritableDb());

        initFont();
        initLocationService();
        initRemindService();
        initMiPush();
        initEasemob();
        initRxBLE();

        FaceUtils.mContext=this;
    }
/**
 * Public flag, also set to true by AM.reBackMainActivity.
 */
public  boolean isPromission=false;

    public boolean isPromission() {
        return isPromission;
    }

    public void setPromission(boolean promission) {
        isPromission = promission;
    }

    /**
     * Starts RemindService each time. The reload_data extra is attached only when the argument is
     * true, so false and the no-arg overload send no extra.
     */
    public void notifyRemindService(boolean isReloadData) {
        Intent intent = new Intent(this, RemindService.class);
        if (isReloadData) {
            intent.putExtra("reload_data", true);
        }
        startService(intent);
    }

    public void notifyRemindService() {
        notifyRemindService(false);
    }

    private void initRxBLE() {
        mBleClient = RxBleClient.create(this);
    }

    private void initFont() {
    }

    /**
     * setPackage limits the action intent to this app, as Android 5.0+ rejects implicit service
     * intents.
     */
    private void initLocationService() {
        Intent intent = new Intent();
        intent.setAction("com.alvetor.health.model.service.LocationService");
        String packageName = getPackageName();
        intent.setPackage(packageName);
        startService(intent);
    }

    private void initRemindService() {
        Intent intent = new Intent();
        intent.setAction("com.alvetor.health.model.service.RemindService");
        String packageName = getPackageName();
        intent.setPackage(packageName);
        startService(intent);
    }

    private void initMiPush() {
        // Registers for push only in the main process, found by matching this pid and a process
        // name equal to the package name. If ActivityManager is unavailable it registers anyway.
        // The logger below is set in every process.
        boolean shouldInit = false;
        ActivityManager am = null;
        am = ((ActivityManager) getSystemService(ACTIVITY_SERVICE));
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
            String mainProcessName = getPackageName();
            int myPid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                    shouldInit = true;
                    break;
                }
            }
        } else {
            shouldInit = true;
        }
        if (shouldInit) {
            MiPushClient.registerPush(this, APP_ID, APP_KEY);
        }

        Logger.setLogger(this, new LoggerInterface() {
            final String LOGGER_TAG = "MI-PUSH";

            @Override
            public void setTag(String tag) {
                // ignore
            }

            @Override
            public void log(String content) {
                Log.d(LOGGER_TAG, content);
            }

            @Override
            public void log(String content, Throwable t) {
                Log.e(LOGGER_TAG, content, t);
            }
        });
    }

    private void initEasemob() {
        EMOptions options = new EMOptions();
        // 默认添加好友时，是不需要验证的，改成需要验证
        options.setAcceptInvitationAlways(false);
        options.setAutoTransferMessageAttachments(true);
        options.setAutoDownloadThumbnail(true);
        // 设置是否自动登录
        options.setAutoLogin(true);
        EMClient.getInstance().init(this, options);
        EMClient.getInstance().setDebugMode(true);
        EaseUI.getInstance().init(this, options);
    }

    public static final String APP_ID = "YOUR_MIPUSH_APP_ID";
    public static final String APP_KEY = "YOUR_MIPUSH_APP_KEY";

    public static App shared() {
        return sSharedInstance;
    }

    /**
     * Clears both reminder tables and sends the server logout asynchronously, only logging its
     * result. It blanks the saved password but keeps the rest of the login record, then logs out
     * of chat and restarts at login. The restart does not wait for the server reply.
     */
    public void logout() {
        RemindMessageDao messageDao = App.db().newSession().getRemindMessageDao();
        RemindStateDao stateDao = App.db().newSession().getRemindStateDao();
        messageDao.deleteAll();
        stateDao.deleteAll();

        App.server().logOutInfo(new HashMap<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> {
                    Log.i("msg", "===logout==" + data.getMsg());
                }, this::handleError);
        Login l = LoginDBHelper.getInstance().queryLoginInfo();
        if (l != null) {
            l.setPassword(null);
            LoginDBHelper.getInstance().saveLoginInfo(l);
        }

        EMClient.getInstance().logout(false);
        App.am().restart();
    }

    private void handleError(Throwable e) {
        Log.e("msg", "---> doReloadData Error", e);
    }

    public static IRequestServer server() {
        return RequestServer.getInstance().getIRequestServer();
    }

    public static RxBleClient ble() {
        return sSharedInstance.mBleClient;
    }

    /**
     * A null code counts as -1 and is invalid. Code 1004 restarts the app at the login screen and
     * is invalid; any other code, for example 0, is valid.
     */
    public boolean checkServerResult(RequestResult result) {
        boolean isValid = true;
        int code = result.getCode() == null ? -1 : result.getCode();
        if (code == 1004) {
            App.am().restart();
            isValid = false;
        } else if (code == -1) {
            isValid = false;
        }
        return isValid;
    }

    /**
     * For code 1004 this returns a fixed session-expired text; otherwise it returns the server
     * message, or an empty string if there is none.
     */
    public String getErrorMessage(RequestResult result) {
        int code = result.getCode() == null ? -1 : result.getCode();
        String error = "";
        if (code == 1004) {
            error = "会话过期";
        } else {
            error = result.getMsg() == null ? "" : result.getMsg();
        }
        return error;
    }

    public DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    /**
     * Like am(), db() and ble(), this dereferences sSharedInstance, which is null until onCreate
     * has run.
     */
    public static Account account() {
        return sSharedInstance.mAccount;
    }

    public static AM am() {
        return sSharedInstance.mAM;
    }

    public static DaoMaster db() {
        return sSharedInstance.mDaoMaster;
    }

    /**
     * Delegates to the package-private Account.login, so code outside this package saves the login
     * user through here.
     */
    public void login(User data) {
        mAccount.login(data);
    }

    /**
     * Deletes all data in the login database, unlike logout, which only blanks the password.
     */
    public void clear() {
        LoginDBHelper.getInstance().deleteAllData();
    }

}
