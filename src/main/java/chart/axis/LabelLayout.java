/*
 * Contract for axis label parts: measure fills the size hints from the model, then layoutInRect
 * places the part.
 */
package chart.axis;

import android.graphics.Rect;

public abstract class LabelLayout extends BaseSizedRenderer {
    public abstract void measure(ChartModel chartModel);

    public abstract void layoutInRect(Rect rect, ChartModel chartModel);
}
