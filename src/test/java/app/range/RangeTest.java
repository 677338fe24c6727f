/*
 * Checks the range classes' arithmetic and events. scaleAndShift widens both ends by given
 * fractions of the current span, with special handling for zero spans. Observers get one
 * notification per actual change. Integer ranges truncate and reject negatives. RangeFactory maps
 * a value class to a matching range type.
 */
package app.range;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * Axis ranges: growing by fractions of the span (the charts' growBy), observers, finiteness.
 */
public class RangeTest {

    @Test
    public void doubleRangeGrowsByFractionsOfItsSpan() {
        DoubleRange range = new DoubleRange(2.0, 4.0);
        // Span 2: the lower end drops by 0.5 × 2 = 1 to 1, and the upper end rises by 1 to 5.
        range.scaleAndShift(0.5, 0.5);
        assertEquals(1.0, range.getLowerAsDouble(), 1e-9);
        assertEquals(5.0, range.getUpperAsDouble(), 1e-9);
        // the y axis of the therapy charts grows by 1 below and 2 above
        range = new DoubleRange(0.0, 8.0);
        // Span 8: lower 0 − 1 × 8 = −8, upper 8 + 2 × 8 = 24.
        range.scaleAndShift(1.0, 2.0);
        assertEquals(-8.0, range.getLowerAsDouble(), 1e-9);
        assertEquals(24.0, range.getUpperAsDouble(), 1e-9);
        // a range collapsed at zero opens to -1..1
        range = new DoubleRange(0.0, 0.0);
        assertTrue(range.isZeroSpan());
        // A span of 0 at 0 gives nothing to scale, so the range jumps to a fixed −1..1.
        range.scaleAndShift(0.1, 0.1);
        assertEquals(-1.0, range.getLowerAsDouble(), 0);
        assertEquals(1.0, range.getUpperAsDouble(), 0);
        // a zero span elsewhere grows by its own value
        range = new DoubleRange(5.0, 5.0);
        // With span 0 the value 5 is used in its place: 0.1 × 5 = 0.5 on each side.
        range.scaleAndShift(0.1, 0.1);
        assertEquals(4.5, range.getLowerAsDouble(), 1e-9);
        assertEquals(5.5, range.getUpperAsDouble(), 1e-9);
    }

    @Test
    public void observersHearOnlyRealChanges() {
        DoubleRange range = new DoubleRange(1.0, 2.0);
        final List<String> heard = new ArrayList<>();
        RangeObserver<Double> observer = (oldLower, oldUpper, newLower, newUpper, source) ->
                heard.add(oldLower + ".." + oldUpper + ">" + newLower + ".." + newUpper);
        range.addObserver(observer);
        // The same observer is added twice, but the count of 2 below shows one entry per change.
        range.addObserver(observer);
        // Setting the same bounds is no change and is not reported.
        range.setBounds(1.0, 2.0);
        assertTrue(heard.isEmpty());
        range.setBounds(0.0, 3.0);
        // expandBounds keeps the lower end at 0 and raises the upper end from 3 to 5, which is the
        // second reported change.
        range.expandBounds(1.0, 5.0);
        assertEquals(2, heard.size());
        assertEquals("1.0..2.0>0.0..3.0", heard.get(0));
        assertEquals(5.0, range.getUpperAsDouble(), 0);
        assertEquals(0.0, range.getLowerAsDouble(), 0);
        range.removeObserver(observer);
        range.setBounds(9.0, 10.0);
        // No entry after removal, even though it was added twice.
        assertEquals(2, heard.size());
    }

    @Test
    public void indexRangesTruncateAndMustStayNonNegative() {
        NonNegativeIntRange range = new NonNegativeIntRange();
        range.setBounds(10, 20);
        // Span 10 × 0.15 = 1.5, truncated to 1 on each side, gives 9..21.
        range.scaleAndShift(0.15, 0.15);
        assertEquals(Integer.valueOf(9), range.getLower());
        assertEquals(Integer.valueOf(21), range.getUpper());
        assertTrue(range.isFinite());
        // Negative bounds count as not finite for this range type.
        range.setBounds(-1, -1);
        assertFalse(range.isFinite());
        assertFalse(new DoubleRange(Double.NaN, 1.0).isFinite());
        // An upper end of Double.MAX_VALUE also counts as not finite.
        assertFalse(new DoubleRange(0.0, Double.MAX_VALUE).isFinite());
        assertTrue(RangeFactory.createRangeFor(Integer.class) instanceof IntRange);
        // A class with no range type gives null, not an exception.
        assertEquals(null, RangeFactory.createRangeFor(String.class));
    }
}
