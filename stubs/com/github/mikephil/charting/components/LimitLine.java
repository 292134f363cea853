// Stand-in for MPAndroidChart 3.0 LimitLine: a labelled marker value on an axis (styling is not drawn).
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {

    public enum LimitLabelPosition { RIGHT_TOP }

    private final float limit;
    private final String label;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public void setLineColor(int color) {
    }

    public void setLineWidth(float width) {
    }

    public void setLabelPosition(LimitLabelPosition position) {
    }
}
