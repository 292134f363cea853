/*
 * Push-SDK receiver that stores the latest message content, topic, alias, account, registration id
 * and accept-time window in instance fields and logs them. When a notification arrives or is
 * clicked and carries an extra map, its remind type, message and sound-effect entries are copied
 * into an Intent that starts RemindService; on arrival the content is copied too. Command and
 * registration callbacks update fields only after a zero result code, and always log.
 */
package com.alvetor.health.model.broadcast;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alvetor.health.app.App;
import com.alvetor.health.model.service.RemindService;
import com.alvetor.health.util.Logs;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

/**
 * 小米推送消息接收器：接收透传消息、通知消息、命令结果和注册结果，
 * 通知到达或被点击时把推送附加数据交给 RemindService 处理。
 */

public class MiMessageReceiver extends PushMessageReceiver {
    private static final String TAG = "MiMessageReceiver";
    /**
     * State below lives on this receiver instance; the callbacks overwrite it and log it, and the
     * class never reads it for control flow.
     */
    private String mRegId;
    private long mResultCode = -1;
    private String mReason;
    private String mCommand;
    private String mMessage;
    private String mTopic;
    private String mAlias;
    private String mUserAccount;
    private String mStartTime;
    private String mEndTime;

/** 推送消息类型 **/
    public static final String PUSH_REMIND_TYPE = "remind_type";
    public static final String PUSH_MESS = "mess";
    /*推送 音效*/
    public static final String PUSH_NOTIFY_EFFECT = "notify_effect";

    /*推送 长文本*/
    public static final String PUSH_NOTIFY_CONTENT = "notify_content";

    /**
     * 用来接收服务器向客户端发送的透传消息
     * param context  应用的上下文
     * param message  小米推送下发的消息
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        // Pass-through messages only update fields and log; they start no service.
        Logs.i(TAG, "onReceivePassThroughMessage");
        // Topic, alias and account are checked in that order, and only the first non-empty one is
        // stored and logged; if all are empty, the log is the content itself.
        mMessage = message.getContent();
        String log = mMessage;
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
            log = "mTopic=" + mTopic;
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
            log = "mAlias=" + mAlias;
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
            log = "mUserAccount=" + mUserAccount;
        }
        Logs.i(TAG, "onReceivePassThroughMessage =" + log);
    }

    /**
     * 用来接收服务器发来的通知栏消息（用户点击通知栏时触发）
     * param context  应用的上下文
     * param message  小米推送下发的通知
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Logs.i(TAG, "onNotificationMessageClicked");

        mMessage = message.getContent();
        String log = mMessage;
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
            log = "mTopic=" + mTopic;
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
            log = "mAlias=" + mAlias;
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
            log = "mUserAccount=" + mUserAccount;
        }
        // A null extra map skips the service start; a missing key just puts a null extra under
        // that name.
        Map<String, String> extra = message.getExtra();
        App.account().currentUser();
        if (extra != null) {
            // Each click starts the service again with a fresh Intent, and startService also
            // delivers it to an instance that is already running.
            Intent intent = new Intent(context, RemindService.class);

            intent.putExtra(PUSH_REMIND_TYPE, extra.get(PUSH_REMIND_TYPE));
            intent.putExtra(PUSH_MESS, extra.get(PUSH_MESS));
            // Because the same constants are used for reading and writing, the Intent extras carry
            // the push keys' names unchanged.
            intent.putExtra(PUSH_NOTIFY_EFFECT, extra.get(PUSH_NOTIFY_EFFECT));

            context.startService(intent);
        }

        Logs.i(TAG, "onNotificationMessageClicked =" + log + "  extra=" + extra);

    }

    /**
     * 用来接收服务器发来的通知栏消息
     * param context  应用的上下文
     * param message  小米推送下发的通知
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Logs.i(TAG, "onNotificationMessageArrived");

        mMessage = message.getContent();
        String log = mMessage;
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
            // Unlike the click handler, this appends the target to the content in the log instead
            // of replacing it.
            log += "mTopic=" + mTopic;
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
            log += "mAlias=" + mAlias;
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
            log += "mUserAccount=" + mUserAccount;
        }
        Map<String, String> extra = message.getExtra();
        if (extra != null) {
            Intent intent = new Intent(context, RemindService.class);

            intent.putExtra(PUSH_REMIND_TYPE, extra.get(PUSH_REMIND_TYPE));
            intent.putExtra(PUSH_MESS, extra.get(PUSH_MESS));
            intent.putExtra(PUSH_NOTIFY_EFFECT, extra.get(PUSH_NOTIFY_EFFECT));
            // Only the arrival path forwards the message body as notify content.
            intent.putExtra(PUSH_NOTIFY_CONTENT,message.getContent());


            context.startService(intent);
        }

        Logs.i(TAG, "onNotificationMessageArrived =" + log + "  extra=" + extra);

    }

    /**
     * 用来接收客户端向服务器发送命令后的响应结果
     * param context  应用的上下文
     * param message  消息结果
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        Logs.i(TAG, "onCommandResult");

        String log = "";
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // A missing or short argument list yields null instead of an index error; a one-element
        // list sets cmdArg1 and leaves cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // Zero is the success code; on any other code the field keeps its old value and log
            // stays empty.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                log = "mRegId=" + mRegId;
                Logs.i(TAG, "onCommandResult mRegId=" + mRegId);

            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
                log = "mAlias=" + mAlias;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
                log = "mAlias=" + mAlias;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
                log = "mTopic=" + mTopic;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
                log = "mTopic=" + mTopic;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                // accept-time is the only command that uses the second argument: cmdArg1 becomes
                // the start and cmdArg2 the end.
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
                log = "mStartTime=" + mStartTime + " mEndTime=" + mEndTime;
            }
        } else {
            // Unrecognised commands only log the reason; no field changes.
            Logs.i(TAG, "onCommandResult===" + message.getReason());
        }
        // This is logged even when nothing matched, with an empty value.
        Logs.i(TAG, "onCommandResult=" + log);

    }

    /**
     * 用来接收客户端向服务器发送注册命令后的响应结果
     * param context  应用的上下文
     * param message  消息结果
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Logs.i(TAG, "onReceiveRegisterResult");

        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        // Same success rule as onCommandResult, but failures are logged here too.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                // This handler and the register branch of onCommandResult write the same mRegId
                // field.
                mRegId = cmdArg1;
                Logs.i(TAG, "onReceiveRegisterResult注册成功mRegId==" + mRegId);
            } else {
                Logs.i(TAG, "onReceiveRegisterResult注册失败");
            }
        } else {
            Logs.i(TAG, "onReceiveRegisterResult===" + message.getReason());
        }

    }
}
