// Stand-in for the Hyphenate chat SDK's EMClient: keeps the logged-in chat user in this process and hands out the managers.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;

public class EMClient {
    /** Error codes reported to the login callback. */
    private static final int INVALID_USER_NAME_OR_PASSWORD = 101;
    private static final int USER_ALREADY_LOGIN = 200;

    private static final EMClient INSTANCE = new EMClient();

    private Context context;
    private EMOptions options;
    private boolean debugMode;
    private volatile String currentUser;
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMCallManager callManager = new EMCallManager(this);

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext();
        this.options = options;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /**
     * Logs the user in; the callback is posted on the main looper. Fails for an empty name or
     * password, or while another user is logged in.
     */
    public void login(final String username, String password, final EMCallBack callback) {
        final int error;
        synchronized (this) {
            if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                error = INVALID_USER_NAME_OR_PASSWORD;
            } else if (currentUser != null && !currentUser.equals(username)) {
                error = USER_ALREADY_LOGIN;
            } else {
                error = 0;
                currentUser = username;
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                } else if (error == 0) {
                    callback.onSuccess();
                } else if (error == USER_ALREADY_LOGIN) {
                    callback.onError(error, "Another user is logged in");
                } else {
                    callback.onError(error, "Invalid user name or password");
                }
            }
        });
    }

    /** Logs the current user out; returns 0 (success). */
    public synchronized int logout(boolean unbindToken) {
        currentUser = null;
        return 0;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMCallManager callManager() {
        return callManager;
    }

    Context context() {
        return context;
    }
}
