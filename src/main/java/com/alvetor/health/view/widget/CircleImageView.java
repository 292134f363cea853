/*
 * Image view that masks everything it draws to a centred circle. onMeasure computes the circle
 * from the spec sizes and the padding. draw() renders the normal view into an offscreen layer,
 * then keeps only the pixels inside that circle before the layer is composited onto the canvas.
 */
package com.alvetor.health.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class CircleImageView extends AppCompatImageView {
    private final RectF mCircle = new RectF();
    private final RectF mBounds = new RectF();
    private final Xfermode mFXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;


    public CircleImageView(Context context) {
        super(context);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes come from the measure specs, not from the measured result.
        float width = View.MeasureSpec.getSize(widthMeasureSpec);
        float height = View.MeasureSpec.getSize(heightMeasureSpec);
        mBounds.set(0, 0, width, height);
        float centerX = width * 0.5F;
        float centerY = height * 0.5F;
        width = width - (getPaddingStart() + getPaddingEnd());
        height = height - (getPaddingTop() + getPaddingBottom());
        // The diameter is the smaller content side, centred on the full view. A 100 by 80 view
        // with 10 px padding gives a 60 px circle spanning 20 to 80 across and 10 to 70 down.
        float r = Math.min(width, height);
        mCircle.set(0, 0, r, r);
        mCircle.offset(
                centerX - mCircle.centerX(),
                centerY - mCircle.centerY()
        );
    }

    @Override
    public void draw(Canvas canvas) {
        // The offscreen layer lets DST_IN cut away only the view's own pixels instead of whatever
        // lies beneath it.
        int count = canvas.saveLayer(mBounds, mPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        mPaint.setColor(Color.BLACK);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        // DST_IN keeps existing pixels only where the black oval is drawn, which leaves the
        // corners transparent.
        mPaint.setXfermode(mFXfermode);
        canvas.drawOval(mCircle, mPaint);
        // Cleared so the paint carries no transfer mode into later use.
        mPaint.setXfermode(null);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1 * density);
        canvas.restoreToCount(count);

        Log.i("DDDDDDDD", "draw");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.i("DDDDDDDD", "onDraw");
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Log.i("DDDDDDDD", "dispatchDraw");
    }
}
