package series;

/**
 * Gives tooltips the series they describe.
 */
public abstract class SeriesInfoProviderBase {
    public final Object renderableSeries;

    protected SeriesInfoProviderBase(Object renderableSeries) {
        this.renderableSeries = renderableSeries;
    }
}
