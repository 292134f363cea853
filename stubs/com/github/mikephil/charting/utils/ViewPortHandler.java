// Stand-in for MPAndroidChart 3.0 ViewPortHandler: holds the chart's zoom/drag matrix.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {

    private final Matrix matrixTouch = new Matrix();

    /** Takes over the given matrix and redraws the chart if asked; returns the matrix now in use. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        matrixTouch.set(newMatrix);
        if (invalidate) chart.invalidate();
        return matrixTouch;
    }
}
