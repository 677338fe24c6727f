package hittest;

import android.graphics.PointF;

/**
 * What a tooltip shows of a hit point: its index in the data series, its x and y values and its
 * pixel position on the series area.
 */
public class XySeriesInfo<TSeries> {
    public final TSeries renderableSeries;
    public int dataSeriesIndex = -1;
    public Comparable xValue;
    public Comparable yValue;
    public final PointF xyCoordinate = new PointF();

    public XySeriesInfo(TSeries renderableSeries) {
        this.renderableSeries = renderableSeries;
    }

    public void clear() {
        dataSeriesIndex = -1;
        xValue = null;
        yValue = null;
        xyCoordinate.set(Float.NaN, Float.NaN);
    }
}
