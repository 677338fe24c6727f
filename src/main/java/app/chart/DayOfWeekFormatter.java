/*
 * Labels a chart axis position with the first letter of a weekday name, counting the position as
 * whole days after a stored week start. The short weekday pattern is always printed in US English,
 * so the letter does not follow the device locale. A missing week start or an empty printed name
 * gives an empty label.
 */
package app.chart;

import app.chart.labels.DefaultAxisLabelProvider;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import java.util.NoSuchElementException;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

public final class DayOfWeekFormatter extends DefaultAxisLabelProvider {
    public final LocalDate weekStart;

    public DayOfWeekFormatter(LocalDate localDate) {
        this.weekStart = localDate;
    }

    @Override
    public CharSequence b(double value) {
        if (this.weekStart == null) {
            return "";
        }
        this.weekStart.plusDays((int) value);
        // Casting drops the fraction, so position 2.7 becomes an offset of two days from the week
        // start.
        LocalDate currentDate = this.weekStart.plusDays((int) value);
        Intrinsics.checkNotNullExpressionValue(currentDate, "dateStartOfWeek.plusDays(doubleValue.toInt())");
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "US");
        String dayName = DateTimeFormat.forPattern("E").withLocale(locale).print(currentDate);
        Intrinsics.checkNotNullExpressionValue(dayName, "forPattern(FORMAT_WEEK_N…ocale).print(currentDate)");
        if (dayName.length() > 0) {
            if (dayName.length() == 0) {
                throw new NoSuchElementException("Char sequence is empty.");
            }
            // Only the first character of the short name is kept, so a short name such as "Mon"
            // yields "M".
            return String.valueOf(dayName.charAt(0));
        }
        return "";
    }
}
