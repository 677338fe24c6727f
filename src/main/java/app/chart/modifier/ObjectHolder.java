/*
 * Subclass of ChartSeries whose constructor only forwards the given owner object to the parent
 * constructor.
 */
package app.chart.modifier;

import series.ChartSeries;

public class ObjectHolder extends ChartSeries {
    public ObjectHolder(Object owner) {
        super(owner);
    }
}
