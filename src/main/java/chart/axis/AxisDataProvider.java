package chart.axis;

import java.util.Map;

import app.range.Range;
import components.ChartComponent;
import coords.AxisMapper;

/**
 * The range an axis reports (AxisBase.createRange): kept in range and recomputed when marked dirty
 * (AxisBase.updateLayout) or when a caller forces it. It is the axis' visible range, as set by the
 * chart or restored by the axis when an invalid range was given.
 */
public class AxisDataProvider extends ChartComponent<ChartModel> {
    public final Range range;
    public volatile boolean rangeDirty = true;
    public volatile boolean rangeInvalidated = true;

    public AxisDataProvider(Range range) {
        super(ChartModel.class);
        this.range = range;
    }

    /** Copies the bound axis' visible range into the given range. */
    public void updateRange(Range range, boolean force) {
        ChartModel axis = this.target;
        if (axis != null) {
            range.setBoundsFrom(axis.getRange());
        }
        rangeInvalidated = false;
    }

    /** The range an axis takes from the other axes' mappers: its own, as its mapping needs none of them. */
    public Range createAxisRange(Map<String, AxisMapper> axes) {
        updateRange(range, true);
        return range;
    }

    @Override
    public void update() {
        rangeDirty = true;
    }
}
