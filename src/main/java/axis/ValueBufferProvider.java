package axis;

public interface ValueBufferProvider extends observable.Presentable
{
    /**
     * Gives access to the ValueBuffer that an implementation fills and clears.
     */
    ValueBuffer getValueBuffer();

    /** Recomputes the buffer from the axis it is attached to. */
    void update();
}
