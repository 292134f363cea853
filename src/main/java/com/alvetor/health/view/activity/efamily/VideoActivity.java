/*
 * Runs a one-to-one video call through the Hyphenate call manager, for a peer id and call
 * direction passed in the launching intent. When type is 1 it places the call and shows only the
 * hang-up button; any other value shows accept and decline and loops a ringtone until the user
 * acts. A state listener registered in onCreate updates the hint and buttons on the UI thread and
 * closes the screen when the call disconnects. The speakerphone is forced on at full voice-call
 * volume for the call, and the earlier volume is kept so closeSpeaker can restore it.
 */
package com.alvetor.health.view.activity.efamily;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.EMNoActiveCallException;
import com.hyphenate.exceptions.EMServiceNotReadyException;
import com.hyphenate.media.EMCallSurfaceView;
import com.alvetor.health.R;
import com.superrtc.sdk.VideoView;

public class VideoActivity extends Activity {
    @BindView(R.id.surface_big)
    EMCallSurfaceView surfaceBig;
    @BindView(R.id.surface_small)
    EMCallSurfaceView surfaceSmall;
    @BindView(R.id.tel_activity_hint)
    TextView telActivityHint;
    @BindView(R.id.tel_activity_accept)
    ImageView telActivityAccept;
    @BindView(R.id.tel_activity_disaccept)
    ImageView telActivityDisaccept;
    @BindView(R.id.tel_activity_handup)
    ImageView telActivityHandup;
    /**
     * Holds the looping ringtone for an incoming call; it is null whenever no ringtone has been
     * created or after stopInComingRingtong has released it.
     */
    protected MediaPlayer mMediaPlayer;

    /**
     * Peer id from the intent; makeVideoCall dials it on outgoing calls.
     */
    private String uid;
    /**
     * Call direction from the intent: 1 dials out, anything else waits for the user to answer.
     */
    private int type;
    /**
     * Kept in a field so onDestroy can remove the same listener instance that connectState
     * registered.
     */
    private EMCallStateChangeListener callStateListener;

    /**
     * Builds the intent with both extras that onCreate reads back, so starting the screen any
     * other way must supply "type" and "uid" itself.
     */
    public static void startTelActivity(int type, String uid, Context context) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        // getExtras() is dereferenced directly, so an intent without extras makes onCreate throw
        // here.
        uid = getIntent().getExtras().getString("uid");
        type = getIntent().getExtras().getInt("type");

        // surface的一些设置
        surfaceSmall.getHolder().setFormat(PixelFormat.TRANSPARENT);
        surfaceSmall.setZOrderOnTop(true);
        surfaceSmall.setOnClickListener(v -> {
            // 设置Video窗口的缩放模式。
            surfaceSmall.setScaleMode(VideoView.EMCallViewScaleMode.EMCallViewScaleModeAspectFill);
        });
        // 判断如果是主动的
        if (1 == type) {
            telActivityAccept.setVisibility(View.GONE);
            telActivityDisaccept.setVisibility(View.GONE);
            telActivityHandup.setVisibility(View.VISIBLE);
            try {
                // If the service is not ready the exception is only logged, and the screen stays
                // open showing the hang-up button.
                EMClient.getInstance().callManager().makeVideoCall(uid);
            } catch (EMServiceNotReadyException e) {
                e.printStackTrace();
            }
        } else { // 否则
            telActivityAccept.setVisibility(View.VISIBLE);
            telActivityDisaccept.setVisibility(View.VISIBLE);
            telActivityHandup.setVisibility(View.GONE);
            playInComingRingtong(R.raw.incoming_call);
        }
        // Turning the speaker on here also saves the current voice-call volume into currVolume,
        // which closeSpeaker later restores.
        openSpeaker();
        EMClient.getInstance().callManager().setSurfaceView(surfaceSmall, surfaceBig);
        // The listener is registered last, once the buttons and surfaces are set up, because its
        // callbacks change them.
        connectState();
    }


    /**
     * Accept keeps the screen open and waits for the ACCEPTED callback to swap the buttons;
     * decline and hang-up close the screen even when the SDK reports there is no active call.
     */
    @OnClick({R.id.tel_activity_accept, R.id.tel_activity_disaccept, R.id.tel_activity_handup})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tel_activity_accept:
                try {
                    // The ringtone is stopped before answering so it does not keep looping over
                    // the connected call.
                    stopInComingRingtong();
                    EMClient.getInstance().callManager().answerCall();// 接电话
                } catch (EMNoActiveCallException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tel_activity_disaccept: //拒绝接听
                try {
                    stopInComingRingtong();
                    EMClient.getInstance().callManager().rejectCall();
                } catch (EMNoActiveCallException e) {
                    e.printStackTrace();
                }
                finish();
                break;
            case R.id.tel_activity_handup:// 挂断电话
                try {
                    EMClient.getInstance().callManager().endCall();
                } catch (EMNoActiveCallException e) {
                    e.printStackTrace();
                }
                finish();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // A visible accept button means an incoming call not yet answered, so it is rejected;
            // in every other case the running or dialling call is ended.
            if (telActivityAccept.getVisibility() == View.VISIBLE) {
                EMClient.getInstance().callManager().rejectCall();
            } else {
                EMClient.getInstance().callManager().endCall();
            }
        } catch (EMNoActiveCallException e) {
            e.printStackTrace();
        }
        super.onBackPressed();
        // onDestroy runs these two steps again; repeating them is harmless because
        // stopInComingRingtong checks for a playing player and closeSpeaker only restores the
        // volume while the speaker is on.
        stopInComingRingtong();
        closeSpeaker();
    }


    protected void playInComingRingtong(int resid) {
        // An existing player is reused, so calling this twice restarts the same ringtone and does
        // not create a second one.
        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer.create(this, resid);
        }
        mMediaPlayer.setLooping(true);
        mMediaPlayer.start();
    }

    protected boolean isInComingCallRingtongPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }


    protected void stopInComingRingtong() {
        // Only a playing player is stopped, released and set to null, so the next
        // playInComingRingtong call creates a new one.
        if (isInComingCallRingtongPlaying()) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Registers a listener that maps each call state to a UI change; every view or toast update is
     * posted with runOnUiThread so it runs on the main thread whichever thread delivers the
     * callback.
     */
    public void connectState() {
        callStateListener = new EMCallStateChangeListener() {
            @Override
            public void onCallStateChanged(CallState callState, CallError error) {
                switch (callState) {
                    case CONNECTING:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                telActivityHint.setText("正在连接");
                            }
                        });
                        break;
                    // Once the call is accepted in either direction, only the hang-up button
                    // remains visible.
                    case ACCEPTED:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                telActivityHint.setText("通话中");
                                telActivityAccept.setVisibility(View.GONE);
                                telActivityDisaccept.setVisibility(View.GONE);
                                telActivityHandup.setVisibility(View.VISIBLE);
                            }
                        });
                        break;
                    // The toast text depends on the error: rejected, no response, unavailable or
                    // transport failure share the offline message, and any other error shows the
                    // generic ended message; the screen then finishes.
                    case DISCONNECTED:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (error == CallError.REJECTED) {
                                    Toast.makeText(VideoActivity.this, "对方拒绝接听", Toast.LENGTH_SHORT).show();
                                } else if (error == CallError.ERROR_NORESPONSE) {
                                    Toast.makeText(VideoActivity.this, "对方未接听", Toast.LENGTH_SHORT).show();

                                } else if (error == CallError.ERROR_UNAVAILABLE || error == CallError.ERROR_TRANSPORT) {

                                    Toast.makeText(VideoActivity.this, "对方不在线", Toast.LENGTH_SHORT).show();
                                } else {

                                    Toast.makeText(VideoActivity.this, "通话已结束", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        finish();
                        break;
                    case NETWORK_UNSTABLE:
                        if (error == CallError.ERROR_NO_DATA) {
                        }
                        break;
                    case NETWORK_NORMAL:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(VideoActivity.this, "网络恢复正常", Toast.LENGTH_SHORT).show();
                            }
                        });
                        break;
                }
            }
        };
        EMClient.getInstance().callManager().addCallStateChangeListener(callStateListener);
    }

    /**
     * Activity生命周期
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener keeps later state changes from touching this finished activity's
        // views.
        EMClient.getInstance().callManager().removeCallStateChangeListener(callStateListener);
        stopInComingRingtong();
        closeSpeaker();
    }


    /**
     * Voice-call volume saved by openSpeaker; it stays 0 until openSpeaker has run.
     */
    private int currVolume = 0;

    /**
     * The volume is saved before any change, and the speaker is switched on and raised to the
     * maximum only when it was off; for example, a volume of 3 with a maximum of 7 is saved as 3
     * and set to 7.
     */
    private void openSpeaker() {
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            currVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                audioManager.setSpeakerphoneOn(true);
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                        audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                        0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The mode always goes back to normal, but the saved volume is restored only when the speaker
     * is still on, so a second call after the first has turned it off changes nothing else.
     */
    public void closeSpeaker() {
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.setMode(AudioManager.MODE_NORMAL);
                if (audioManager.isSpeakerphoneOn()) {
                    audioManager.setSpeakerphoneOn(false);
                    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                            currVolume,
                            0);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
