/*
 * Draws a horizontal bar split into three equal coloured segments across the content width, with a
 * circular marker placed along it by a progress value from 0 to 100. onMeasure computes the first
 * segment once. onDraw offsets that rectangle by one and two segment widths for the middle and
 * right parts, then draws the marker on top. Colours come from the BloodSugarLabel styleable, and
 * a negative progress, the default, hides the marker.
 */
package com.alvetor.health.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.alvetor.health.R;

public class BloodSugarLabel extends View {
    /**
     * -1 means no marker. setProgress caps values above 100 but passes negative values through,
     * and these also hide the marker.
     */
    private int mProgress = -1;
    private int leftColor = Color.BLUE;
    private int rightColor = Color.YELLOW;
    private int middleColor = Color.RED;

    private final RectF mBounds = new RectF();
    private final RectF mGird = new RectF();
    private final RectF mDrawTemp = new RectF();
    private final RectF mClip = new RectF();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity = getResources().getDisplayMetrics().density;

    public BloodSugarLabel(Context context) {
        super(context);
        init(null);
    }

    public BloodSugarLabel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BloodSugarLabel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void setProgress(int progress) {
        this.mProgress = progress > 100 ? 100 : progress;
        // postInvalidate allows this to be called from threads other than the UI thread.
        postInvalidate();
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.BloodSugarLabel);
            // Indices 0, 1 and 2 follow the attribute order in the BloodSugarLabel styleable:
            // left, middle, right.
            leftColor = ta.getColor(0, Color.BLUE);
            middleColor = ta.getColor(1, Color.RED);
            rightColor = ta.getColor(2, Color.YELLOW);
            ta.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mBounds.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // The first segment is a third of the width left between start and end padding, at full
        // height between top and bottom padding. A 300 px content width gives a 100 px segment.
        mGird.set(
                getPaddingStart(),
                getPaddingTop(),
                getPaddingStart() + (getMeasuredWidth() - getPaddingStart() - getPaddingEnd()) * 0.33333F,
                getMeasuredHeight() - getPaddingBottom()
        );
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

        // left
        mClip.set(mGird);
        canvas.save();
        canvas.clipRect(mClip);
        // Extending the rounded rectangle 5 dp past the clip hides its right corners, so only the
        // outer end is rounded.
        mDrawTemp.set(
                mClip.left,
                mClip.top,
                mClip.right + 5 * mDensity,
                mClip.bottom
        );
        mPaint.setColor(leftColor);
        canvas.drawRoundRect(mDrawTemp, 2 * mDensity, 2 * mDensity, mPaint);
        canvas.restore();

        // right
        mClip.set(mGird);
        mClip.offset(mGird.width() * 2, 0);
        canvas.save();
        canvas.clipRect(mClip);
        // Mirrored for the right segment: extending to the left leaves only the outer right end
        // rounded.
        mDrawTemp.set(
                mClip.left - 5 * mDensity,
                mClip.top,
                mClip.right,
                mClip.bottom
        );
        mPaint.setColor(rightColor);
        canvas.drawRoundRect(mDrawTemp, 2 * mDensity, 2 * mDensity, mPaint);
        canvas.restore();

        // middle
        mClip.set(mGird);
        mClip.offset(mGird.width(), 0);
        canvas.save();
        canvas.clipRect(mClip);
        mPaint.setColor(middleColor);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(mClip, mPaint);
        canvas.restore();

        // progress
        mDrawTemp.set(0, 0, mGird.height() + 5 * mDensity, mGird.height() + 5 * mDensity);
        if (mProgress >= 0) {
            // Position along the whole bar: with a 100 px segment, progress 50 gives 150 px past
            // the start padding.
            float pos = mGird.width() * 3 * mProgress / 100 + getPaddingStart();
            mDrawTemp.offset(
                    pos - mDrawTemp.centerX(),
                    mGird.centerY() - mDrawTemp.centerY()
            );

            int color;
            // The marker colour follows the segment under it; values from 34 to 65 use the middle
            // colour.
            if (mProgress <= 33) {
                color = leftColor;
            } else if (mProgress >= 66) {
                color = rightColor;
            } else {
                color = middleColor;
            }

            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setStrokeWidth(1 * mDensity);
            mPaint.setColor(color);
            canvas.drawOval(mDrawTemp, mPaint);
            // A second pass with a 1 dp white stroke outlines the filled circle.
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.WHITE);
            canvas.drawOval(mDrawTemp, mPaint);
        }
    }

}
