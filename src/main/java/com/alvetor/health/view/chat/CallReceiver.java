/*
 * Receives broadcasts and only writes a debug log line under the CallReceiver tag; it starts no
 * call handling of its own.
 */
package com.alvetor.health.view.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.util.EMLog;

/**
 * 来电和去电广播监听
 */
public class CallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EMLog.d("CallReceiver", "app received a incoming call");
    }
}
