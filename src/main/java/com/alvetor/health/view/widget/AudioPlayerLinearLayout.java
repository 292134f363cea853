/*
 * Layout that plays its data source when it is touched anywhere inside, through an
 * AudioPlayerHelper. All player callbacks are empty, so start, stop and errors produce no
 * feedback.
 */
package com.alvetor.health.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class AudioPlayerLinearLayout extends LinearLayout implements AudioPlayerHelper.Callback
        , AudioPlayerHelper.Delegate {

    private final AudioPlayerHelper mHelper = new AudioPlayerHelper(this);
    private String mDataSource;

    public AudioPlayerLinearLayout(Context context) {
        super(context);
        init();
    }

    public AudioPlayerLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AudioPlayerLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {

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

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting every event keeps child views from receiving touches, so a tap on any child
        // reaches this layout's onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Playback starts on ACTION_DOWN; the helper ignores this while a clip is playing.
                mHelper.play(mDataSource);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                setPressed(false);
                break;
        }
        // Returning true keeps the rest of the gesture coming to this layout.
        return true;
    }

    @Override
    public void setDataSource(String dataSource) {
        this.mDataSource = dataSource;
    }
}
