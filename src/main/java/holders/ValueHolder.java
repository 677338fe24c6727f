package holders;

/**
 * The value a chart surface hands its listeners with a change (the chart model, an annotated
 * series, a result's detail); the listener sets pass it on as it is.
 */
public class ValueHolder<T> {
    public final T value;

    public ValueHolder(T value) {
        this.value = value;
    }
}
