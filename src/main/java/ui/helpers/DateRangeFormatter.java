/*
 * Formats and parses Joda local dates. formatRange chooses an end date from the duration type and
 * prints both ends as an abbreviated month and two-digit day joined by " - ". The $default helpers
 * take a bitmask whose bits decide which arguments get default values: bit 4 sets the default
 * locale and bit 2 sets the year-month-day pattern.
 */
package ui.helpers;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import org.joda.time.DurationFieldType;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

public final class DateRangeFormatter {
    public static final DateRangeFormatter instance = new DateRangeFormatter();

    /**
     * For months the end is the last day of the start's month, so starting on the 10th of a 30-day
     * month ends on the 30th. For weeks it is start plus 6, seven days inclusive. Any other type,
     * days included, gives start plus 1.
     */
    public final String formatRange(LocalDate localDate, DurationFieldType durationFieldType) {
        LocalDate endDate;
        String str;
        Intrinsics.checkNotNullParameter(localDate, "startDateForDuration");
        Intrinsics.checkNotNullParameter(durationFieldType, "durationFieldType");
        if (Intrinsics.areEqual(durationFieldType, DurationFieldType.months())) {
            endDate = localDate.dayOfMonth().withMaximumValue();
            // These strings serve only as messages for the null check below.
            str = "{\n                startD…imumValue()\n            }";
        } else if (Intrinsics.areEqual(durationFieldType, DurationFieldType.weeks())) {
            endDate = localDate.plusDays(6);
            str = "{\n                startD…plusDays(6)\n            }";
        } else {
            endDate = localDate.plusDays(1);
            str = "{\n                startD…plusDays(1)\n            }";
        }
        Intrinsics.checkNotNullExpressionValue(endDate, str);
        // Mask 4 asks format$default to use the device's default locale for both ends.
        return format$default(this, "MMM dd", localDate, null, 4) + " - " + format$default(this, "MMM dd", endDate, null, 4);
    }

    // Only the default locale is used; a passed locale is not taken over.
    public static String format$default(DateRangeFormatter dateRangeFormatter, String format, LocalDate datetime, Locale locale, int mask) {
        if ((mask & 4) != 0) {
            locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        } else {
            locale = null;
        }
        String print = DateTimeFormat.forPattern(format).withLocale(locale).print(datetime);
        Intrinsics.checkNotNullExpressionValue(print, "forPattern(format).withL…e(locale).print(datetime)");
        return print;
    }

    // Only the default format is used; without it the format check fails.
    public static LocalDate parseDate$default(DateRangeFormatter dateRangeFormatter, String date, String format, int mask) {
        if ((mask & 2) != 0) {
            format = "YYYY-MM-dd";
        } else {
            format = null;
        }
        Intrinsics.checkNotNullParameter(format, "format");
        // Joda's parseLocalDate throws IllegalArgumentException when the text does not match the
        // pattern.
        LocalDate parseLocalDate = DateTimeFormat.forPattern(format).parseLocalDate(date);
        Intrinsics.checkNotNullExpressionValue(parseLocalDate, "forPattern(format).parseLocalDate(date)");
        return parseLocalDate;
    }
}
