package hittest;

import series.SeriesInfoProviderBase;

/**
 * The series-info provider a series gets unless it is given another.
 */
public class DefaultSeriesInfoProvider extends SeriesInfoProviderBase {
    public DefaultSeriesInfoProvider(Object renderableSeries) {
        super(renderableSeries);
    }
}
