package com.alvetor.health.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Battery gauge: an outlined body with a cap on the right, filled from the left in proportion to
 * the power set with setPower (0-100). The background colour is left to the caller.
 */
public class BatteryView extends View {

    private final float DENSITY = getResources().getDisplayMetrics().density;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mPower = 100;

    public BatteryView(Context context) {
        super(context);
    }

    public BatteryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BatteryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Values outside 0-100 are drawn as empty or full.
     */
    public void setPower(int power) {
        mPower = Math.max(0, Math.min(100, power));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float stroke = DENSITY;
        float capWidth = w / 10f;
        mPaint.setColor(Color.DKGRAY);

        // Body outline
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mRect.set(stroke / 2, stroke / 2, w - capWidth - stroke / 2, h - stroke / 2);
        canvas.drawRect(mRect, mPaint);

        // Cap, a third of the height, centred on the right side
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(w - capWidth, h / 3f, w, h * 2f / 3f, mPaint);

        // Level, inside the outline with a gap of one stroke
        float left = stroke * 2;
        float right = w - capWidth - stroke * 2;
        canvas.drawRect(left, stroke * 2, left + (right - left) * mPower / 100f, h - stroke * 2, mPaint);
    }
}
