/*
 * Draws a stroked line through a list of samples, each parsed from its string form and scaled so
 * that 0 to 2048 spans the view height minus a 10-pixel margin at top and bottom. showValues
 * replaces the data and setPaceItem sets the horizontal step between points; both call invalidate
 * to trigger a redraw.
 */
package com.alvetor.health.view.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class HeartView extends View {
    public Path mPath = new Path();
    public Paint mPaint = new Paint();
    /**
     * Each element's toString must parse as a float, or drawing throws NumberFormatException.
     */
    public List<Object> arrayVlaue = new ArrayList<>();
    /**
     * Horizontal pixels between consecutive samples; while left at 0, every point has x = 0.
     */
    private float paceItem;

    //自绘线条
    public HeartView(Context context) {
        super(context);
    }

    public HeartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paintLineData(canvas);
    }

    private void paintLineData(Canvas canvas) {
        // Paint and path are rebuilt on every draw, replacing whatever the public fields held.
        mPaint = new Paint();
        mPath = new Path();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#C0CFDA"));
        mPaint.setStrokeWidth(2f);

        mPath.reset();
        if (arrayVlaue != null && arrayVlaue.size() > 0) {//移动到第一个点的位置
            float ECGValue = Float.parseFloat(arrayVlaue.get(0).toString());
            // Example: height 220 and value 1024 give 200 * 1024 / 2048 = 100, so y = 220 - 10 -
            // 100 = 110; value 0 lands at y = 210 and 2048 at y = 10.
            float ECGheight = (float) (getHeight() - 20) * ECGValue / 2048;
            mPath.moveTo(0, getHeight() - 10 - ECGheight);

            for (int i = 1; i < arrayVlaue.size(); i++) {
                ECGValue = Float.parseFloat(arrayVlaue.get(i).toString());
                ECGheight = (float) (getHeight() - 20) * ECGValue / 2048;
                mPath.lineTo(i * paceItem, getHeight() - 10 - ECGheight);
            }
            canvas.drawPath(mPath, mPaint);
        }
    }

    public void setPaceItem(float item) {
        this.paceItem = item;
        invalidate();
    }

    /**
     * The list is kept by reference; null or empty draws nothing.
     */
    public void showValues(List<Object> arr) {
        this.arrayVlaue = arr;//心电数据
        invalidate();
    }
}
