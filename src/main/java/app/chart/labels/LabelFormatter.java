package app.chart.labels;

import axislabels.LabelProvider;

import java.util.List;

/**
 * Formats labels with both the primary and the secondary format.
 */
public interface LabelFormatter extends LabelProvider, ValueFormatter {
    /**
     * Gets the current list of labels.
     *
     * @return The current list of labels.
     */
    List<CharSequence> getLabels();

    /**
     * Formats a {@link Comparable} to produce a formatted string.
     * @param value The value to format.
     * @return The formatted value, or an empty string for null.
     */
    CharSequence formatLabel(Comparable value);

    /**
     * Formats a {@link Comparable} with the secondary format.
     * @param value The value to format.
     * @return The formatted value, or an empty string for null.
     */
    CharSequence formatSecondaryLabel(Comparable value);
}
