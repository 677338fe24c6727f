package collection;

import render.IRenderableSeries;

/**
 * The renderable series of a chart surface, drawn in order.
 */
public final class SeriesCollection extends ObservableCollection<IRenderableSeries> {
}
