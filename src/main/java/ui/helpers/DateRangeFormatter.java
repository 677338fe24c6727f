package ui.helpers;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import org.joda.time.DurationFieldType;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

public final class DateRangeFormatter {
    public static final DateRangeFormatter instance = new DateRangeFormatter();

    public final String formatRange(LocalDate localDate, DurationFieldType durationFieldType) {
        LocalDate localDate2;
        String str;
        Intrinsics.checkNotNullParameter(localDate, "startDateForDuration");
        Intrinsics.checkNotNullParameter(durationFieldType, "durationFieldType");
        // Month ranges end on that month's last day, and week ranges cover seven days inclusive.
        // Any other type ends the next day. For example, a week starting Jan 10 gives Jan 10 - Jan
        // 16.
        if (Intrinsics.areEqual(durationFieldType, DurationFieldType.months())) {
            localDate2 = localDate.dayOfMonth().withMaximumValue();
            str = "{\n                startD…imumValue()\n            }";
        } else if (Intrinsics.areEqual(durationFieldType, DurationFieldType.weeks())) {
            localDate2 = localDate.plusDays(6);
            str = "{\n                startD…plusDays(6)\n            }";
        } else {
            localDate2 = localDate.plusDays(1);
            str = "{\n                startD…plusDays(1)\n            }";
        }
        Intrinsics.checkNotNullExpressionValue(localDate2, str);
        // Both ends use "MMM dd" without a year, so a range across a year change reads like Dec 29
        // - Jan 04.
        return format$default(this, "MMM dd", localDate, null, 4) + " - " + format$default(this, "MMM dd", localDate2, null, 4);
    }

    // Only the default locale is used; a passed locale is not taken over.
    public static String format$default(DateRangeFormatter dateRangeFormatter, String str, LocalDate localDate, Locale locale, int i) {
        // Bit 4 of the mask chooses the default locale.
        if ((i & 4) != 0) {
            locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        } else {
            locale = null;
        }
        String print = DateTimeFormat.forPattern(str).withLocale(locale).print(localDate);
        Intrinsics.checkNotNullExpressionValue(print, "forPattern(format).withL…e(locale).print(datetime)");
        return print;
    }

    // Only the default format is used; without it the format check fails.
    public static LocalDate parseDate$default(DateRangeFormatter dateRangeFormatter, String str, String str2, int i) {
        if ((i & 2) != 0) {
            str2 = "YYYY-MM-dd";
        } else {
            str2 = null;
        }
        Intrinsics.checkNotNullParameter(str2, "format");
        // Text that does not match the pattern makes parseLocalDate throw
        // IllegalArgumentException.
        LocalDate parseLocalDate = DateTimeFormat.forPattern(str2).parseLocalDate(str);
        Intrinsics.checkNotNullExpressionValue(parseLocalDate, "forPattern(format).parseLocalDate(date)");
        return parseLocalDate;
    }
}
