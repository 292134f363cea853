// Stand-in for EaseUI's EaseUI: the chat UI kit's entry point; the app only initialises it (the chat itself is in EMClient).
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMOptions;

public class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();

    private boolean initialized;

    private EaseUI() {
    }

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    /** True on the first call, false when already initialised. */
    public synchronized boolean init(Context context, EMOptions options) {
        if (initialized) return false;
        initialized = true;
        return true;
    }
}
