/*
 * Holds x values, y values, index values and a valid flag. kind records which constructor built
 * it, and clear acts by kind.
 */
package axis;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

public class ValueBuffer implements observable.Clearable
{
    // 0: the buffer owns its value lists; otherwise it holds the sources given to the second constructor
    public final int kind;
    public final Object xValues;
    public final Object yValues;
    public Object indexValues;
    public boolean valid;

    public ValueBuffer()
    {
        this.kind = 0;
        this.xValues = new DoubleValues();
        this.yValues = new DoubleValues();
        this.indexValues = new IntegerValues();
    }

    /**
     * The sources are stored as given, while indexValues stays null and valid stays false.
     */
    public ValueBuffer(final Object yValues, final Object xValues)
    {
        this.kind = 1;
        this.yValues = yValues;
        this.xValues = xValues;
    }

    @Override
    public void clear()
    {
        // Owned buffers empty their lists in place and keep valid; the other kind leaves x and y
        // untouched but drops the index reference and resets valid.
        switch (this.kind)
        {
            case 0:
                ((DoubleValues) this.xValues).clear();
                ((DoubleValues) this.yValues).clear();
                ((IntegerValues) this.indexValues).clear();
                return;
            default:
                this.indexValues = null;
                this.valid = false;
                return;
        }
    }
}
