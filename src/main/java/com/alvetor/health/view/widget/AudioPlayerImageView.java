/*
 * Image view that plays the audio source given through setDataSource when it is pressed, using an
 * AudioPlayerHelper with itself as the callback. Errors appear as a short toast, and the other
 * player events are ignored.
 */
package com.alvetor.health.view.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.blankj.utilcode.utils.ToastUtils;

public class AudioPlayerImageView extends AppCompatImageView implements
        AudioPlayerHelper.Callback,
        AudioPlayerHelper.Delegate {

    private final AudioPlayerHelper mHelper = new AudioPlayerHelper(this);
    protected String mDataSource;

    public AudioPlayerImageView(Context context) {
        super(context);
    }

    public AudioPlayerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioPlayerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onPlayerStart() {

    }

    @Override
    public void onPlayerPrepare() {

    }

    @Override
    public void onPlayerStop() {

    }

    @Override
    public void onPlayerError(String errorMsg) {
        ToastUtils.showShortToast(getContext(), errorMsg);
    }

    @Override
    public void setDataSource(String dataSource) {
        this.mDataSource = dataSource;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A press starts playback. The helper ignores the press while a clip is still playing, so
        // repeated taps do not restart it.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mHelper.play(mDataSource);
                setPressed(true);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                setPressed(false);
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view after
        // ACTION_DOWN, so ACTION_UP can clear the pressed state.
        return true;
    }
}
