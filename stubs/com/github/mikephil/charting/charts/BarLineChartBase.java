// Stand-in for MPAndroidChart 3.0 BarLineChartBase: a chart with x and y axes; maps entries into the view for the plain plot.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {

    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /** Value ranges of the current plot: xMin, xMax, yMin, yMax. */
    private final float[] range = new float[4];

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    // Gestures and viewport moves are not part of the stand-in.
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
    }

    public void setVisibleXRangeMinimum(float minXRange) {
    }

    public void setScaleMinima(float scaleX, float scaleY) {
    }

    public void moveViewToX(float xValue) {
    }

    public void moveViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {
    }

    /** Works out the x and y ranges from the entries (x widened by xPad each side), the x axis and the left axis. */
    protected void computeRange(float xPad) {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = 0, yMax = 0;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            DataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        range[0] = Float.isNaN(getXAxis().getAxisMinimum()) ? xMin - xPad : getXAxis().getAxisMinimum();
        range[1] = Float.isNaN(getXAxis().getAxisMaximum()) ? xMax + xPad : getXAxis().getAxisMaximum();
        range[2] = Float.isNaN(axisLeft.getAxisMinimum()) ? yMin : axisLeft.getAxisMinimum();
        range[3] = Float.isNaN(axisLeft.getAxisMaximum()) ? yMax : axisLeft.getAxisMaximum();
    }

    protected float toPixelX(float x) {
        float span = range[1] - range[0];
        return span == 0 ? getWidth() / 2f : (x - range[0]) / span * getWidth();
    }

    protected float toPixelY(float y) {
        float span = range[3] - range[2];
        return span == 0 ? getHeight() / 2f : getHeight() - (y - range[2]) / span * getHeight();
    }
}
