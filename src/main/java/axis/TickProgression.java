/*
 * Works out a tick range and minor and major deltas, then runs the shared fill only if they pass
 * checks. Otherwise it clears the buffer. The deltas come from the tick strategy when a flag is
 * set, and directly from the axis otherwise. Each tick is then scored by how many of 2, 4, 8, 16
 * and 32 divide its position counted in major deltas.
 */
package axis;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

import kotlin.jvm.internal.Intrinsics;

import app.range.f_2;

public abstract class TickProgression extends BufferedAxisCalculator
{
    public static final int[] TICK_DIVISORS;
    public final android.support.v4.media.AxisValueFormatter tickStrategy;
    /**
     * These four fields are written by calculateValues before the inherited fill runs, so subclass
     * computeBuffers code reads this pass's values.
     */
    public double majorDelta;
    public double minorDelta;
    public double rangeMin;
    public double rangeMax;

    public TickProgression(final vq.b_2 tickStrategy)
    {
        this.tickStrategy = tickStrategy;
    }

    @Override
    public boolean isValid(final DoubleValues tickBuffer)
    {
        // Valid when there are no ticks, or when the first tick is an even number of major deltas.
        // With majorDelta 5, a first tick at 10 gives index 2 and is valid; a first tick at 5
        // gives 1 and is not.
        return tickBuffer.size() <= 0 || this.scaleToIndex(tickBuffer.get(0)) % 2 == 0;
    }

    @Override
    public void fillIndices(final IntegerValues indexBuffer, final DoubleValues tickBuffer)
    {
        // Appends one score per tick and relies on the list having been cleared first. With
        // majorDelta 0.5, tick 4.0 gives index 8, which 2, 4 and 8 divide, so it scores 3.
        for (int i = 0, n = tickBuffer.size(); i < n; ++i)
        {
            indexBuffer.add(this.countDivisors(this.scaleToIndex(tickBuffer.get(i))));
        }
    }

    @Override
    public void calculateValues()
    {
        Comparable majorDelta;
        Comparable minorDelta;

        Intrinsics.checkNotNullParameter(this.q, "axis");
        final f_2 tickRange = this.q.C0();

        // When the flag is set, the deltas come from the strategy given the range bounds, tick
        // count and index; otherwise the axis supplies them directly.
        if (this.q.k1())
        {
            final int tickCount = this.q.P0();
            final int tickIndex = this.q.q0();
            final Comparable lower = tickRange.c3();
            final Comparable upper = tickRange.q3();
            final double min = hg.a_2.k(lower);
            final double max = hg.a_2.k(upper);
            Intrinsics.checkNotNull(min);
            Intrinsics.checkNotNull(max);
            final vq.a_2 delta = this.tickStrategy.d(min, max, tickCount, tickIndex);
            minorDelta = delta.a;
            majorDelta = delta.b;
        }
        else
        {
            minorDelta = this.q.Z0();
            majorDelta = this.q.a3();
        }

        Intrinsics.checkNotNullParameter(tickRange, "tickRange");
        z1_2.u(tickRange.O2(), "tickRange has invalid min and max values");
        Intrinsics.checkNotNullParameter(minorDelta, "minorDelta");
        Intrinsics.checkNotNullParameter(majorDelta, "majorDelta");
        this.minorDelta = hg.a_2.k(minorDelta);
        this.majorDelta = hg.a_2.k(majorDelta);
        this.rangeMin = tickRange.m();
        this.rangeMax = tickRange.i();
        // The minor delta and both range ends must pass the three checks, and the minor delta must
        // not be below 1e-13; otherwise nothing is filled.
        if (hg.a_2.e(this.minorDelta) && hg.a_2.e(this.rangeMax) && hg.a_2.e(this.rangeMin) && Double.compare(this.minorDelta, 1e-13) >= 0)
        {
            super.calculateValues();
        }
        else
        {
            this.buffer.clear();
        }
    }

    /**
     * Counts the entries of TICK_DIVISORS that divide n exactly: 12 scores 2 (2 and 4), an odd
     * number scores 0, and 0 scores 5.
     */
    public final int countDivisors(final int n)
    {
        int result = 0;

        for (int i = 0, n2 = TickProgression.TICK_DIVISORS.length; i < n2; ++i)
        {
            final int divisor = TickProgression.TICK_DIVISORS[i];

            if (n % divisor == 0)
            {
                ++result;
            }
        }

        return result;
    }

    public int scaleToIndex(double value)
    {
        value /= this.majorDelta;

        // Keep the scaled value within int range before rounding
        if (value >= 2.147483647E9)
        {
            value /= 2.147483647E9;
            // For example, 3e9 leaves the fraction of 3e9 / 2147483647 times 2147483647, which is
            // 3e9 − 2147483647 = 852516353.
            value = (value - (int) value) * 2.147483647E9;
        }

        return (int) (double) Math.round(value);
    }

    static
    {
        TICK_DIVISORS = new int[] { 2, 4, 8, 16, 32 };
    }
}
