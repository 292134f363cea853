// Stand-in for MPAndroidChart 3.0 Legend: keeps custom legend entries; layout settings are accepted, not drawn.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class Legend extends ComponentBase {

    public enum LegendForm { DEFAULT, LINE }

    public enum LegendDirection { LEFT_TO_RIGHT }

    public enum LegendHorizontalAlignment { CENTER }

    public enum LegendVerticalAlignment { BOTTOM }

    public enum LegendOrientation { HORIZONTAL }

    private final List<LegendEntry> custom = new ArrayList<>();

    public void setCustom(List<LegendEntry> entries) {
        custom.clear();
        custom.addAll(entries);
    }

    /**
     * Form, direction, alignment, orientation, size, spacing and wrapping are ignored in this
     * stub, unlike MPAndroidChart, which lays out the legend by them.
     */
    public void setForm(LegendForm form) {
    }

    public void setDirection(LegendDirection direction) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }

    public void setFormSize(float size) {
    }

    public void setXEntrySpace(float space) {
    }

    public void setWordWrapEnabled(boolean enabled) {
    }
}
