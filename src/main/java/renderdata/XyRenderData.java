package renderdata;

import chart.ExtendedRenderableSeries;

import com.ixvevio.core.model.FloatValues;

/**
 * The render data of an x/y series under the names the chart views read: xCoords are the x
 * values mapped to pixels (the base's transformed buffer), yCoords the y values mapped to pixels.
 */
public class XyRenderData extends ExtendedRenderableSeries {
    public final FloatValues xCoords = yValues;
    public final FloatValues yCoords = yFloats;
    /** A vertical chart draws x along the screen's y axis. */
    public boolean verticalChart;

    public final boolean isVerticalChart() {
        return verticalChart;
    }
}
