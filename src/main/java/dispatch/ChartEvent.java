package dispatch;

/**
 * A change of the chart surface handed to its parts (ChartDataListener.onEvent): an axis relays
 * itself out on the next bounds pass.
 */
public class ChartEvent {
    public final Object source;

    public ChartEvent(Object source) {
        this.source = source;
    }
}
