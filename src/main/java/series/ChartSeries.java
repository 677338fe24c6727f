package series;

/**
 * An event of the chart's event hub (chartcore.ServiceRegistry): subscribers are called by the
 * event's type; owner is what sent it.
 */
public class ChartSeries {
    public final Object owner;

    public ChartSeries(Object owner) {
        this.owner = owner;
    }
}
