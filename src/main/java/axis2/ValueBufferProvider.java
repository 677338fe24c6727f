package axis2;

public interface ValueBufferProvider extends tq.b_2
{
    /**
     * Gives access to the ValueBuffer that an implementation fills and clears.
     */
    ValueBuffer getValueBuffer();
}
