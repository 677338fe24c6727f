package format;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number text of axis labels: a decimal pattern (set by the label formatter from the axis'
 * range), with at most the given number of fraction digits until a pattern is applied.
 */
public final class PatternNumberFormat {
    private final DecimalFormat format;

    public PatternNumberFormat(int maximumFractionDigits) {
        format = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.getDefault()));
        format.setMaximumFractionDigits(maximumFractionDigits);
    }

    public void applyPattern(String pattern) {
        format.applyPattern(pattern);
    }

    public String format(double value) {
        return format.format(value);
    }
}
