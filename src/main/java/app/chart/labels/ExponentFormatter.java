/*
 * Extends decimal formatting by post-processing every formatted string so that the text after the
 * first e or E is shown as superscript. The exponent marker is either kept or replaced with x10.
 */
package app.chart.labels;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.SuperscriptSpan;

import chart.axis.ChartBase;

/**
 * Formats exponent values.
 */
public class ExponentFormatter<T extends ChartBase> extends DecimalFormatter<T> {
    /**
     * Fixed per instance: true uses x10 as the marker, while false keeps the original letter.
     */
    public final boolean superscript;

    public ExponentFormatter(boolean superscript) {
        this.superscript = superscript;
    }

    @Override
    public CharSequence a(double value) {
        return applySuperscript(secondaryFormat.format(value), superscript);
    }

    @Override
    public CharSequence b(double value) {
        return applySuperscript(primaryFormat.format(value), superscript);
    }

    /**
     * Renders the part after the first 'e' or 'E' as superscript.
     * @param superscript When true, the exponent marker is replaced with x10
     * @return The text with the exponent displayed as superscript.
     */
    public static CharSequence applySuperscript(CharSequence formatted, final boolean superscript) {
        int index = -1;
        // Only the first e or E counts, and any later one stays inside the exponent text.
        for (int i = 0, l = formatted.length(); i < l; ++i) {
            if (formatted.charAt(i) == 'e' || formatted.charAt(i) == 'E') {
                index = i;
                break;
            }
        }
        // Text with no marker, such as a plain decimal, is returned unchanged and without spans.
        if (index == -1) {
            return formatted;
        }

        final SpannableStringBuilder sb = new SpannableStringBuilder();
        final CharSequence base = formatted.subSequence(0, index);
        final CharSequence exp = formatted.subSequence(index + 1, formatted.length());
        // Example: 1.5E3 with superscript true splits into base 1.5, control x10 and exponent 3,
        // and is built as 1.5x103.
        final String control = superscript ? "x10" : String.valueOf(formatted.charAt(index));
        sb.append(base);
        sb.append(control);
        sb.append(exp);
        index = base.length();
        // The span begins after base and control: for 1.5x103 it starts at 3 + 3 = 6 and ends at
        // 7, covering only the 3. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge unstyled.
        sb.setSpan(new SuperscriptSpan(), index + control.length(), index + control.length() + exp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return sb;
    }
}
