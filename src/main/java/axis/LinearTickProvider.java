/*
 * Passes the stored range and deltas to a helper twice. The tick list uses the major delta for
 * both step arguments. The value list uses the minor delta with the major delta.
 */
package axis;

import com.ixvevio.core.model.DoubleValues;

public class LinearTickProvider extends TickProgression
{
    public LinearTickProvider()
    {
        super(new vq.b_2());
    }

    @Override
    public void computeBuffers(final DoubleValues values, final DoubleValues ticks)
    {
        final double rangeMin = this.rangeMin;
        final double rangeMax = this.rangeMax;
        final double majorDelta = this.majorDelta;
        js.b_2.b(ticks, rangeMin, rangeMax, majorDelta, majorDelta);
        js.b_2.b(values, this.rangeMin, this.rangeMax, this.minorDelta, this.majorDelta);
    }
}
