// Stand-in for the Hyphenate chat SDK's EMCallStateChangeListener: told when the state of the video call changes.
package com.hyphenate.chat;

public interface EMCallStateChangeListener {
    enum CallState {
        CONNECTING,
        ACCEPTED,
        DISCONNECTED,
        NETWORK_UNSTABLE,
        NETWORK_NORMAL
    }

    enum CallError {
        ERROR_NONE,
        REJECTED,
        ERROR_NORESPONSE,
        ERROR_UNAVAILABLE,
        ERROR_TRANSPORT,
        ERROR_NO_DATA
    }

    void onCallStateChanged(CallState callState, CallError error);
}
