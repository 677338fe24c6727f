/*
 * Shares a downsampling test among series renderers.
 */
package renderers;

import app.range.NonNegativeIntRange;

import modes.RangeMode;

public abstract class SeriesRendererBase<TX extends Comparable<TX>, TY extends Comparable<TY>> implements SeriesRenderer<TX, TY> {

    public static boolean needsDownsampling(RangeMode samplingMode, NonNegativeIntRange range, int size) {
        // Both bounds are inclusive, so 0..999 has length 1000. With size 200 it downsamples (1000
        // > 800), but with size 250 it does not.
        int length = range.upper.intValue() - range.lower.intValue() + 1;
        return samplingMode != RangeMode.None && length > 4 * size;
    }
}
