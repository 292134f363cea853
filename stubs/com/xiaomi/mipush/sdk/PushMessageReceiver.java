// Stand-in for the MiPush SDK's PushMessageReceiver: turns a push broadcast into the message and command-result callbacks.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * A push arrives as a broadcast standing for the push server:
 * <ul>
 * <li>"com.xiaomi.mipush.RECEIVE_MESSAGE": a message; boolean extra "clicked" true means the user
 * tapped its notification (onNotificationMessageClicked), otherwise it is a pass-through message
 * (onReceivePassThroughMessage).</li>
 * <li>"com.xiaomi.mipush.MESSAGE_ARRIVED": a notification message was shown
 * (onNotificationMessageArrived).</li>
 * <li>"com.xiaomi.mipush.ERROR": the result of a command (onCommandResult; for "register" first
 * onReceiveRegisterResult).</li>
 * </ul>
 * Message extras: String "content", "topic", "alias", "user_account", and Bundle "extra" of String
 * values (getExtra() is null without it). Command extras: String "command", String ArrayList
 * "command_arguments", long "result_code", String "reason".
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    private static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    private static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";
    private static final String ACTION_ERROR = "com.xiaomi.mipush.ERROR";

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.log("onReceive " + action);
        if (ACTION_RECEIVE_MESSAGE.equals(action)) {
            if (intent.getBooleanExtra("clicked", false)) {
                onNotificationMessageClicked(context, message(intent));
            } else {
                onReceivePassThroughMessage(context, message(intent));
            }
        } else if (ACTION_MESSAGE_ARRIVED.equals(action)) {
            onNotificationMessageArrived(context, message(intent));
        } else if (ACTION_ERROR.equals(action)) {
            MiPushCommandMessage command = new MiPushCommandMessage(intent.getStringExtra("command"),
                    intent.getStringArrayListExtra("command_arguments"),
                    intent.getLongExtra("result_code", -1L), intent.getStringExtra("reason"));
            if ("register".equals(command.getCommand())) {
                onReceiveRegisterResult(context, command);
            }
            onCommandResult(context, command);
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    private static MiPushMessage message(Intent intent) {
        Map<String, String> extra = null;
        Bundle bundle = intent.getBundleExtra("extra");
        if (bundle != null) {
            extra = new HashMap<>();
            for (String key : bundle.keySet()) {
                extra.put(key, bundle.getString(key));
            }
        }
        return new MiPushMessage(intent.getStringExtra("content"), intent.getStringExtra("topic"),
                intent.getStringExtra("alias"), intent.getStringExtra("user_account"), extra);
    }
}
