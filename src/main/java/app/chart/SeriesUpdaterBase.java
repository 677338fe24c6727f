/*
 * Gives each series updater its own float X/Y buffer pair and binds it to a ChartBase target.
 */
package app.chart;

import chart.axis.ChartBase;

import components.ChartComponent;

/**
 * @see SeriesPointsUpdater
 * @see SeriesTransformUpdater
 * */
public abstract class SeriesUpdaterBase extends ChartComponent<ChartBase> {

    public final SeriesFloatValues floatValues = new SeriesFloatValues();

    public SeriesUpdaterBase() {
        super(ChartBase.class);
    }

}
