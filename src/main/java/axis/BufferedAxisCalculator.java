/*
 * Keeps one owned ValueBuffer and refills it each time update runs. calculateValues clears the
 * tick and value lists and lets the subclass computeBuffers fill them. It then rebuilds the index
 * list from the ticks and sets the valid flag. fillIndices and isValid read the tick list, so they
 * must run after computeBuffers.
 */
package axis;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

import chart.axis.ChartModel;
import components.ChartComponent;

import java.util.Arrays;

public abstract class BufferedAxisCalculator extends ChartComponent<ChartModel> implements ValueBufferProvider
{
    /**
     * Built with the no-argument ValueBuffer constructor, so its lists are owned DoubleValues and
     * IntegerValues, which the casts in calculateValues depend on.
     */
    public final ValueBuffer buffer;

    public BufferedAxisCalculator()
    {
        super(ChartModel.class);
        this.buffer = new ValueBuffer();
    }

    @Override
    public final ValueBuffer getValueBuffer()
    {
        return this.buffer;
    }

    public boolean isValid(final DoubleValues tickBuffer)
    {
        return true;
    }

    public abstract void computeBuffers(final DoubleValues p0, final DoubleValues p1);

    /**
     * Gives each tick the index -1 by sizing the list to the tick count; for example, three ticks
     * give [-1, -1, -1].
     */
    public void fillIndices(final IntegerValues indexBuffer, final DoubleValues tickBuffer)
    {
        final int n = tickBuffer.size();
        indexBuffer.setSize(n);
        Arrays.fill(indexBuffer.getItemsArray(), 0, n, -1);
    }

    public void calculateValues()
    {
        final ValueBuffer value = this.buffer;
        final DoubleValues tickBuffer = (DoubleValues) value.xValues;
        final DoubleValues valueBuffer = (DoubleValues) value.yValues;
        tickBuffer.clear();
        valueBuffer.clear();
        // The y list is passed first and the x list second, so subclasses receive (values, ticks)
        // in that order.
        this.computeBuffers(valueBuffer, tickBuffer);
        final IntegerValues indexBuffer = (IntegerValues) this.buffer.indexValues;
        // Cleared here because overrides of fillIndices may append, as TickProgression does, and
        // old entries would otherwise remain.
        indexBuffer.clear();
        this.fillIndices(indexBuffer, tickBuffer);
        this.buffer.valid = this.isValid(tickBuffer);
    }

    @Override
    public final void update()
    {
        // Recomputes only while the axis draws its major or minor ticks, bands, major or minor grid
        // lines or labels (the flags AxisBuilder sets); otherwise the buffer is cleared.
        if (this.target.hasData() || this.target.isRangeLocked() || this.target.isLabelVisible() || this.target.isLogarithmic() || this.target.isHorizontal() || this.target.isEnabled())
        {
            this.calculateValues();
        }
        else
        {
            // Clearing an owned buffer empties its three lists but leaves valid as it was.
            this.buffer.clear();
        }
    }
}
