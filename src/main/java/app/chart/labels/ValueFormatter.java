package app.chart.labels;

/**
 * Formats values.
 */
public interface ValueFormatter {

    /**
     * Formats a value with the primary format.
     * @param value The value to format.
     * @return The formatted value.
     */
    CharSequence a(double value);

    /**
     * Formats a value with the secondary format.
     * @param value The value to format.
     * @return The formatted value.
     */
    CharSequence b(double value);
}
