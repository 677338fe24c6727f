package styles;

import observable.Presentable;

/**
 * The style part of a renderable series: attached to the series' services and dismissed with it
 * (written from its callers, AbstractRenderableSeries and PointRenderableSeries).
 */
public interface SeriesStyle extends Presentable {
}
