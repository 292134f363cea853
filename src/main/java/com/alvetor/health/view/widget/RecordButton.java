/*
 * Turns a text view into a hold-to-record control. Pressing starts a MediaRecorder writing to a
 * file named by timestamp in a shared Record directory and shows a status panel on the root view.
 * Moving the finger out of the button's bounds switches to a will-cancel state, and releasing
 * stops the recording. stopRecord then either passes the rounded length in seconds and the file
 * path to the success callback, or deletes the file and passes a message to the error callback.
 * mState drives both the button text, written through the parent's setText because this class's
 * own setText is empty, and the panel icons.
 */
package com.alvetor.health.view.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaRecorder;
import android.os.Environment;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvetor.health.R;

import java.io.File;

public class RecordButton extends AppCompatTextView {
    private final static String TAG = RecordButton.class.getSimpleName();

    private File mAudioFile;
    private MediaRecorder mRecorder;

    private String mNormalText;
    private String mPressedText;
    private String mCancelText;
    private State mState = State.Normal;
    private View mRecorderStateView;
    @BindView(R.id.normal_state) ViewGroup mNormalView;
    @BindView(R.id.cancel_state) ImageView mCancelView;
    @BindView(R.id.vol_state) ImageView mVolStateView;
    @BindView(R.id.title) TextView mTitle;
    private final Rect mBounds = new Rect();

    private ViewGroup mRootView;
    private RecordSuccess mSuccess;
    private RecordError mError;
    private long mTime;
    /**
     * Static, so it is shared by every instance and created at most once, under the class lock in
     * init.
     */
    private static File mRecordCacheDir = null;

    public RecordButton(Context context) {
        super(context);
        init();
    }

    public RecordButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        synchronized (RecordButton.class) {
            if (mRecordCacheDir == null) {
                File cacheDir;
                // Uses the external cache when the storage-state check passes and the internal
                // cache otherwise. The Record folder goes in the parent of whichever cache
                // directory was chosen.
                if ("mounted".endsWith(Environment.getExternalStorageState())) {
                    cacheDir = getContext().getExternalCacheDir();
                } else {
                    cacheDir = getContext().getCacheDir();
                }
                assert cacheDir != null;
                cacheDir = cacheDir.getParentFile();
                mRecordCacheDir = new File(cacheDir, "Record/");
                if (mRecordCacheDir.exists() || mRecordCacheDir.mkdirs()) {
                    Log.d(TAG, mRecordCacheDir.getAbsolutePath());
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The bounds start at (0,0) in the view's own coordinates, which matches MotionEvent
        // getX/getY. A move to x = -5 therefore falls outside and means will-cancel.
        mBounds.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mRootView = (ViewGroup) getRootView();
        // Inflates the panel on first attach, after a detach nulled it, or when the context
        // changed. Binding fills mNormalView, mCancelView, mVolStateView and mTitle.
        if (mRecorderStateView == null || mRecorderStateView.getContext() != getContext()) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            mRecorderStateView = inflater.inflate(R.layout.view_recorder, mRootView, false);
            ButterKnife.bind(this, mRecorderStateView);
        }
        // Forced so the normal text is applied even though mState already starts as Normal.
        changeState(State.Normal, true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Takes the panel off whatever parent holds it. Nulling the field makes the next attach
        // inflate a fresh panel.
        if (mRecorderStateView.getParent() != null) {
            if (mRecorderStateView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mRecorderStateView.getParent()).removeView(mRecorderStateView);
            }
        }
        mRootView = null;
        mRecorderStateView = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without microphone permission the press only requests it and returns false, so this
        // gesture's later events are not delivered here. getContext must be an Activity for the
        // request cast.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(((Activity) getContext()), new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            return false;
        }
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                setPressed(true);
                changeState(State.Recording);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                // stopRecord must run before changeState(Normal) because it reads mState to tell a
                // cancel from a finished recording.
                stopRecord();
                changeState(State.Normal);
                break;
            case MotionEvent.ACTION_MOVE:
                // Only MOVE can enter WillCancel, and moving back inside the bounds returns to
                // Recording.
                changeState(mBounds.contains(x, y) ? State.Recording : State.WillCancel);
                break;
        }
        return true;
    }

    @Override
    protected void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
    }

    /**
     * External setText calls are ignored. changeState writes through super.setText, so the shown
     * text always follows the state texts.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {

    }

    private enum State {
        Normal, Recording, WillCancel
    }

    public RecordButton success(RecordSuccess success) {
        mSuccess = success;
        return this;
    }

    public RecordButton error(RecordError error) {
        mError = error;
        return this;
    }

    public RecordButton normalText(@StringRes int normal) {
        return normalText(getResources().getString(normal));
    }

    public RecordButton normalText(String normal) {
        mNormalText = normal;
        return this;
    }

    public RecordButton pressedText(@StringRes int normal) {
        return pressedText(getResources().getString(normal));
    }

    public RecordButton pressedText(String pressed) {
        mPressedText = pressed;
        return this;
    }

    public RecordButton cancelText(@StringRes int normal) {
        return cancelText(getResources().getString(normal));
    }

    public RecordButton cancelText(String cancelled) {
        mCancelText = cancelled;
        return this;
    }

    private void startRecord() {
        // A recorder left over from an earlier press is stopped and released before a new one is
        // made.
        if (mRecorder != null) {
            mRecorder.stop();
            mRecorder.release();
            mRecorder = null;
        }
        mRecorder = new MediaRecorder();
        // mTime names the file and is also the start point for the duration checks in stopRecord.
        mTime = System.currentTimeMillis();
        mAudioFile = new File(mRecordCacheDir, mTime + ".mp3");
        showVoicePanel();
        try {
            mAudioFile.createNewFile();
            // The calls follow MediaRecorder's required order: audio source, output format,
            // encoder settings, output file, then prepare and start.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioSamplingRate(44100);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setAudioEncodingBitRate(96000);
            mRecorder.setOutputFile(mAudioFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            // On failure the recorder and file are cleared, so the stopRecord that runs on release
            // does nothing.
            if (mAudioFile.exists() && mAudioFile.isFile()) mAudioFile.delete();
            mRecorder.release();
            mAudioFile = null;
            mRecorder = null;
            if (mError != null) {
                mError.onError(e.getMessage());
            }
            hideVoicePanel();
        }
    }

    private void showVoicePanel() {
        if (mRecorderStateView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mRecorderStateView.getParent();
        // Returns when the panel is already on the root view. Otherwise it is moved there from any
        // other parent.
        if (parent != null && parent == mRootView) {
            return;
        }
        if (parent != null) {
            parent.removeView(mRecorderStateView);
        }
        mRootView.addView(mRecorderStateView);
        // The volume image's drawable is cast to AnimationDrawable, so the layout must supply one.
        AnimationDrawable ad = (AnimationDrawable) mVolStateView.getDrawable();
        ad.start();
    }

    private void hideVoicePanel() {
        if (mRecorderStateView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mRecorderStateView.getParent();
        if (parent == null) return;
        parent.removeView(mRecorderStateView);
    }

    private void stopRecord() {
        if (mRecorder != null) {
            try {
                // stop is called first to finish the file. MediaRecorder.stop throws when nothing
                // usable was recorded, and that case, like every check below, ends in the catch,
                // which deletes the file and reports the message.
                mRecorder.stop();
                /*取消录音*/
                if (mState == State.WillCancel) {
                    throw new Exception("取消录音");
                }
                /*录音太短*/
                long time = System.currentTimeMillis() - mTime;
                if (time < 200) {
                    throw new Exception("录音太短");
                }
                if (time / 1000.f > 30) {
                    throw new Exception("录音不能超过30秒");
                }
                if (!mAudioFile.exists() || !mAudioFile.isFile()) {
                    throw new Exception("录音失败");
                }
                if (mSuccess != null) {
                    // Rounds to the nearest second, with a minimum of 1. For example, 300 ms gives
                    // 0.8 and then 0, raised to 1; 1400 ms gives 1.9 and then 1; 2600 ms gives 3.1
                    // and then 3.
                    int duration = (int) (time / 1000.f + 0.5f);
                    mSuccess.onSuccess(duration < 1 ? 1 : duration, mAudioFile.getAbsolutePath());
                }
                hideVoicePanel();
                mRecorder.release();
            } catch (Exception e) {
                if (mAudioFile.exists() && mAudioFile.isFile()) mAudioFile.delete();
                mRecorder.release();
                if (mError != null) {
                    mError.onError(e.getMessage());
                }
                hideVoicePanel();
            }
            // The recorder is cleared on both the success path and the failure path.
            mRecorder = null;
        }
    }

    private void changeState(State state) {
        changeState(state, false);
    }

    private void changeState(State state, boolean force) {
        // Unless forced, nothing happens when the state is unchanged, so repeated MOVE events
        // inside the bounds do not reset the text or restart the animation.
        if (mState != state || force) {
            mState = state;
            switch (mState) {
                case Recording:
                    super.setText((mPressedText == null ? "" : mPressedText), TextView.BufferType.NORMAL);
                    break;
                case WillCancel:
                    super.setText((mCancelText == null ? "" : mCancelText), TextView.BufferType.NORMAL);
                    break;
                case Normal:
                default:
                    super.setText((mNormalText == null ? "" : mNormalText), TextView.BufferType.NORMAL);
            }
            // mTitle stays null until the panel is bound in onAttachedToWindow. The panel title
            // mirrors the button text.
            if (mTitle != null) {
                mTitle.setText(getText());
                if (state != State.WillCancel) {
                    AnimationDrawable ad = (AnimationDrawable) mVolStateView.getDrawable();
                    ad.start();
                }
                // The cancel icon is visible only in WillCancel, and the normal group is shown
                // exactly when the cancel icon is hidden.
                mCancelView.setVisibility(mState == State.WillCancel ? VISIBLE : GONE);
                mNormalView.setVisibility(mCancelView.getVisibility() != GONE ? GONE : VISIBLE);
            }
        }
    }

    public interface RecordSuccess {
        /**
         * 录音结束
         *
         * @param second 秒
         * @param file   录音文件
         */
        void onSuccess(int second, String file);
    }

    public interface RecordError {
        void onError(String msg);
    }
}
