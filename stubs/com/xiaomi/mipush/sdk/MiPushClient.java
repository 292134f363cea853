// Stand-in for the MiPush SDK's MiPushClient: push is a server service, so this keeps what the app registers (read back with getAppId).
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    private static String appId;

    public static synchronized void registerPush(Context context, String id, String key) {
        appId = id;
        Logger.log("registerPush appId=" + id);
    }

    public static synchronized void enablePush(Context context) {
        Logger.log("enablePush");
    }

    public static synchronized void setUserAccount(Context context, String account, String category) {
        Logger.log("setUserAccount " + account);
    }

    public static synchronized String getAppId() {
        return appId;
    }
}
