// Stand-in for the MiPush SDK's MiPushClient: push is a server service, so this keeps what the app registers (read back with the getters).
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    private static String appId;
    private static String appKey;
    private static boolean pushEnabled;
    private static String userAccount;

    public static synchronized void registerPush(Context context, String id, String key) {
        appId = id;
        appKey = key;
        pushEnabled = true;
        Logger.log("registerPush appId=" + id);
    }

    public static synchronized void enablePush(Context context) {
        pushEnabled = true;
    }

    public static synchronized void setUserAccount(Context context, String account, String category) {
        userAccount = account;
        Logger.log("setUserAccount " + account);
    }

    public static synchronized String getAppId() {
        return appId;
    }

    public static synchronized String getAppKey() {
        return appKey;
    }

    public static synchronized boolean isPushEnabled() {
        return pushEnabled;
    }

    public static synchronized String getUserAccount() {
        return userAccount;
    }
}
