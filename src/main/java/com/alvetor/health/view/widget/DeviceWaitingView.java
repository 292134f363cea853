/*
 * Draws a white ring with a small white dot centred on its top edge, then cuts a transparent
 * circle through that dot and the ring stroke under it, leaving a hollow knob on the ring.
 * onMeasure turns the measure-spec sizes into four rectangles, and onDraw only reads them, so any
 * change to the geometry belongs in onMeasure. startAnim attaches a rotation that spins the whole
 * drawing about the view's centre, and stopAnim cancels it.
 */
package com.alvetor.health.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

public class DeviceWaitingView extends View {

    /**
     * Ring stroke width and dot diameter in dp; both are multiplied by DENSITY before use.
     */
    private static final int BORDER_WIDTH = 6;
    private static final int RADIUS = 18;

    private final RectF mBounds = new RectF();
    private final RectF mValidRect = new RectF();
    private final RectF mCoverRect = new RectF();
    private final RectF mClipRect = new RectF();
    private final float DENSITY = getResources().getDisplayMetrics().density;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Xfermode mXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);

    private boolean runAnim = false;

    public DeviceWaitingView(Context context) {
        super(context);
    }

    public DeviceWaitingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DeviceWaitingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int w = MeasureSpec.getSize(widthMeasureSpec);
        final int h = MeasureSpec.getSize(heightMeasureSpec);

        mBounds.set(0, 0, w, h);
        float centerX = w * 0.5f;
        float centerY = h * 0.5f;
        // The ring's square is the shorter side minus one dot diameter, so a dot centred on the
        // ring's edge still fits inside the view. Example: w=200, h=300 and density 2 give a 164
        // px square centred at (100,150), a ring radius of 82 and a 36 px dot centred at (100,68).
        mValidRect.set(0, 0, Math.min(w, h) - RADIUS * DENSITY, Math.min(w, h) - RADIUS * DENSITY);
        mValidRect.offset(centerX - mValidRect.centerX(), centerY - mValidRect.centerY());

        float radius = mValidRect.width() * 0.5f;

        mCoverRect.set(0, 0, RADIUS * DENSITY, RADIUS * DENSITY);
        mCoverRect.offset(centerX - mCoverRect.centerX(), centerY - radius - mCoverRect.centerY());

        // The hole is 6 dp narrower than the dot and shares its centre; at density 2 that is 24
        // px, which leaves a 6 px white rim.
        mClipRect.set(0, 0, (RADIUS - 6) * DENSITY, (RADIUS - 6) * DENSITY);
        mClipRect.offset(mCoverRect.centerX() - mClipRect.centerX(), mCoverRect.centerY() - mClipRect.centerY());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Clears the SRC_OUT mode that the previous frame left on the paint; without this, the
        // ring and dot would also be drawn with it.
        mPaint.reset();
        // The offscreen layer makes SRC_OUT erase only this layer's pixels, not whatever lies
        // behind the view.
        int saveCount = canvas.saveLayer(mBounds, mPaint, Canvas.ALL_SAVE_FLAG);

        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(BORDER_WIDTH * DENSITY);
        canvas.drawOval(mValidRect, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawOval(mCoverRect, mPaint);

        // SRC_OUT keeps source pixels only where the destination is transparent, so this circle
        // clears the dot and stroke under it instead of painting white.
        mPaint.setXfermode(mXfermode);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawOval(mClipRect, mPaint);

        canvas.restoreToCount(saveCount);

        if (runAnim) {
            postInvalidate();
        }
    }

    public void startAnim() {
        startAnimation(new WaitingAnimation());
    }

    public void stopAnim() {
        Animation anim = getAnimation();
        if (anim != null) {
            anim.cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * A linear 360-degree turn every 2500 ms, repeated endlessly; for example, interpolatedTime
     * 0.25 gives 90 degrees.
     */
    private class WaitingAnimation extends Animation {

        private static final int DURATION = 2500;

        private WaitingAnimation() {
            // Values are set through super because this class overrides setInterpolator and
            // setDuration with empty bodies, so later calls cannot change the speed or the length
            // of a turn.
            super.setInterpolator(input -> input);
            super.setDuration(DURATION);
            super.setRepeatCount(Integer.MAX_VALUE);
            super.setFillAfter(true);
        }

        @Override
        public void setInterpolator(Interpolator i) {

        }

        @Override
        public void setDuration(long durationMillis) {

        }

        private float mCenterY;
        private float mCenterX;

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);

            // width and height are the animated view's own, so the pivot is the same centre the
            // ring is drawn around.
            mCenterX = width * 0.5f;
            mCenterY = height * 0.5f;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);

            Matrix matrix = t.getMatrix();
            matrix.setRotate(interpolatedTime * 360, mCenterX, mCenterY);
        }

        @Override
        public int getRepeatCount() {
            return super.getRepeatCount();
        }
    }
}
