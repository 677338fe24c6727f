package shared;

import chart.axis.ChartModel;
import chartlayout.LayoutMeasurements;

import java.util.ArrayList;
import java.util.List;

/**
 * One slot of the chart layout (ChartLayoutManager): holds the axes placed on one side of the
 * series area, measures them into the shared measurements and arranges them in the band it is
 * given. Subclasses (the stack layouts) decide the direction.
 */
public abstract class ConnectionState {
    public final List<ChartModel> items;

    public ConnectionState(int capacity) {
        items = new ArrayList<>(capacity);
    }

    public void add(ChartModel model) {
        if (!items.contains(model)) {
            items.add(model);
        }
    }

    public abstract void measure(int availableWidth, int availableHeight, LayoutMeasurements measurements);

    public abstract void arrange(int left, int top, int right, int bottom);
}
