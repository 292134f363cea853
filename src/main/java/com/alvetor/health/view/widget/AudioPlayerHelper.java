/*
 * Plays one audio source at a time through a MediaPlayer and reports progress to a Callback that
 * is held only weakly, so the helper does not keep its owner alive. play() creates and prepares a
 * player only in the NONE state, and onPrepared starts it. Completion, an error or stopPlay()
 * releases the player and returns to NONE, so play() can run again. Callback events are dropped
 * once the owner has been collected.
 */
package com.alvetor.health.view.widget;

import android.media.MediaPlayer;

import java.lang.ref.WeakReference;

public class AudioPlayerHelper implements
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {

    /**
     * NONE means no player exists; PREPARE and PLAYING both block new play() calls.
     */
    private enum PlayerState {
        NONE, PREPARE, PLAYING
    }

    private final WeakReference<Callback> mCallbackWeakReference;
    private MediaPlayer mPlayer;
    private PlayerState mState = PlayerState.NONE;

    public AudioPlayerHelper(Callback callback) {
        // Every event depends on the callback, so a null one is rejected at construction by
        // throwing Error rather than an exception.
        if (callback == null) {
            throw new Error("Callback is null.");
        }
        mCallbackWeakReference = new WeakReference<>(callback);
    }

    private void eventStart() {
        Callback callback = mCallbackWeakReference.get();
        if (callback != null) {
            callback.onPlayerStart();
        }
    }

    private void eventPrepare() {
        Callback callback = mCallbackWeakReference.get();
        if (callback != null) {
            callback.onPlayerPrepare();
        }
    }

    private void eventStop() {
        Callback callback = mCallbackWeakReference.get();
        if (callback != null) {
            callback.onPlayerStop();
        }
    }

    private void eventError(String errorMsg) {
        Callback callback = mCallbackWeakReference.get();
        if (callback != null) {
            callback.onPlayerError(errorMsg);
        }
    }

    /**
     * Does nothing when no player exists, and sends no stop event, unlike natural completion.
     */
    public void stopPlay() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
            mState = PlayerState.NONE;
        }
    }

    public void play(String dataSource) {
        // A null or empty source is ignored, and so is a call made while a player is preparing or
        // playing.
        if (dataSource != null && !dataSource.isEmpty() && mState == PlayerState.NONE) {
            mPlayer = new MediaPlayer();
            try {
                eventStart();
                mPlayer.setDataSource(dataSource);
                mPlayer.setOnPreparedListener(this);
                mPlayer.setOnCompletionListener(this);
                mPlayer.setOnErrorListener(this);
                mPlayer.prepare();

                mState = PlayerState.PREPARE;
            } catch (Exception e) {
                mPlayer.release();
                mPlayer = null;
                eventError(e.getMessage());
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback begins here, once the player reports it is ready, rather than in play().
        mPlayer.start();
        eventPrepare();

        mState = PlayerState.PLAYING;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mPlayer.stop();
        mPlayer.release();
        mPlayer = null;

        mState = PlayerState.NONE;
        eventStop();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Handled here, so onCompletion does not run: release and reset as it would, so play can
        // run again. stop() is not called, as it throws in the error state.
        mPlayer.release();
        mPlayer = null;
        mState = PlayerState.NONE;
        eventError("Data source invalid.");
        return true; // we have handled onError.
    }

    public interface Callback {
        void onPlayerStart();

        void onPlayerPrepare();

        void onPlayerStop();

        void onPlayerError(String errorMsg);
    }

    public interface Delegate {
        void setDataSource(String dataSource);
    }
}
