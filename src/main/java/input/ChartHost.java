package input;

/**
 * A chart surface that hands its touch events to listeners.
 */
public interface ChartHost {
    void addTouchListener(TouchListener listener);

    void removeTouchListener(TouchListener listener);
}
