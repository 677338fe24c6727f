/*
 * Labels an axis position with its whole-number index, and shows nothing for negative indexes.
 */
package app.chart;

import app.chart.labels.DefaultAxisLabelProvider;

public final class IndexLabelFormatter extends DefaultAxisLabelProvider {
    @Override
    public CharSequence b(final double value) {
        // Casting truncates toward zero, so -0.5 becomes 0 and is still shown.
        final int rounded = (int) value;
        return (rounded < 0) ? "" : String.valueOf(rounded);
    }
}
