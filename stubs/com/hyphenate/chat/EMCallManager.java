// Stand-in for the Hyphenate chat SDK's EMCallManager: video calls are a network and camera service, so this only keeps the call state and tells the listeners.
package com.hyphenate.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.chat.EMCallStateChangeListener.CallError;
import com.hyphenate.chat.EMCallStateChangeListener.CallState;
import com.hyphenate.exceptions.EMNoActiveCallException;
import com.hyphenate.exceptions.EMServiceNotReadyException;
import com.hyphenate.media.EMCallSurfaceView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMCallManager {
    private static final String INCOMING_CALL_ACTION = "com.hyphenate.stub.action.INCOMING_CALL";

    private final EMClient client;
    private final List<EMCallStateChangeListener> callStateListeners = new CopyOnWriteArrayList<>();
    /** The other member of the current call, or null when there is no call. */
    private String peer;
    private boolean incoming;
    private boolean accepted;
    private EMCallSurfaceView localSurface;
    private EMCallSurfaceView oppositeSurface;

    EMCallManager(EMClient client) {
        this.client = client;
    }

    /** The broadcast action sent when another member calls (see signalIncomingCall). */
    public String getIncomingCallBroadcastAction() {
        return INCOMING_CALL_ACTION;
    }

    /**
     * Stands for the network announcing a call from another member: the call becomes the current
     * (unanswered) call, and the incoming-call broadcast is sent to this app with the extras
     * "from" (the caller) and "type" (e.g. "video").
     */
    public void signalIncomingCall(String from, String type) {
        Context context = client.context();
        if (context == null || client.getCurrentUser() == null) {
            throw new IllegalStateException("No user is logged in to receive calls");
        }
        synchronized (this) {
            if (peer != null) {
                throw new IllegalStateException("A call is in progress");
            }
            peer = from;
            incoming = true;
            accepted = false;
        }
        Intent intent = new Intent(INCOMING_CALL_ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra("from", from);
        intent.putExtra("type", type);
        context.sendBroadcast(intent);
    }

    /** Stands for the called member answering the current outgoing call: the call is accepted. */
    public void signalCallAnswered() {
        synchronized (this) {
            if (peer == null || incoming || accepted) {
                throw new IllegalStateException("No outgoing call to answer");
            }
            accepted = true;
        }
        notifyCallState(CallState.ACCEPTED, CallError.ERROR_NONE);
    }

    /** Stands for the called member refusing the current outgoing call, which ends it with REJECTED. */
    public void signalCallRejected() {
        synchronized (this) {
            if (peer == null || incoming || accepted) {
                throw new IllegalStateException("No outgoing call to reject");
            }
            peer = null;
        }
        notifyCallState(CallState.DISCONNECTED, CallError.REJECTED);
    }

    public void makeVideoCall(String username) throws EMServiceNotReadyException {
        synchronized (this) {
            if (client.getCurrentUser() == null) {
                throw new EMServiceNotReadyException("No user is logged in");
            }
            if (peer != null) {
                throw new EMServiceNotReadyException("A call is in progress");
            }
            peer = username;
            incoming = false;
            accepted = false;
        }
        notifyCallState(CallState.CONNECTING, CallError.ERROR_NONE);
    }

    /** Answers the incoming call. */
    public void answerCall() throws EMNoActiveCallException {
        synchronized (this) {
            if (peer == null || !incoming || accepted) {
                throw new EMNoActiveCallException("No incoming call to answer");
            }
            accepted = true;
        }
        notifyCallState(CallState.ACCEPTED, CallError.ERROR_NONE);
    }

    /** Turns down the incoming call, which ends it. */
    public void rejectCall() throws EMNoActiveCallException {
        synchronized (this) {
            if (peer == null || !incoming || accepted) {
                throw new EMNoActiveCallException("No incoming call to reject");
            }
            peer = null;
        }
        notifyCallState(CallState.DISCONNECTED, CallError.ERROR_NONE);
    }

    /** Hangs up the current call. */
    public void endCall() throws EMNoActiveCallException {
        synchronized (this) {
            if (peer == null) {
                throw new EMNoActiveCallException("No call to end");
            }
            peer = null;
        }
        notifyCallState(CallState.DISCONNECTED, CallError.ERROR_NONE);
    }

    public void setSurfaceView(EMCallSurfaceView localSurface, EMCallSurfaceView oppositeSurface) {
        this.localSurface = localSurface;
        this.oppositeSurface = oppositeSurface;
    }

    public void addCallStateChangeListener(EMCallStateChangeListener listener) {
        callStateListeners.add(listener);
    }

    public void removeCallStateChangeListener(EMCallStateChangeListener listener) {
        callStateListeners.remove(listener);
    }

    /** Listeners are told on the main looper after the call returns, so one added right after makeVideoCall hears CONNECTING. */
    private void notifyCallState(final CallState state, final CallError error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (EMCallStateChangeListener listener : callStateListeners) {
                    listener.onCallStateChanged(state, error);
                }
            }
        });
    }
}
