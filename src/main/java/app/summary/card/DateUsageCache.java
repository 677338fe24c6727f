/*
 * Keeps patient summary categories per date in a static sorted map, together with static date
 * bounds, a selected date and a key, all shared process-wide. averageUsage reads the "Usage"
 * category over a run of days and returns hours and minutes packed into one decimal. getCategory
 * looks up one key for a date, and clear empties the map and resets every date and key field while
 * keeping the formatters.
 */
package app.summary.card;

import com.philips.respironics.patientsummary.Category;

import kotlin.jvm.internal.Intrinsics;

import app.tasks.TaskUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.IntSummaryStatistics;
import java.util.Locale;
import java.util.TreeMap;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public final class DateUsageCache {
    public static LocalDate cachedDate = null;
    public static volatile String currentKey = null;
    public static DateTimeFormatter dateFormatter;
    public static final DateUsageCache instance = new DateUsageCache();
    public static LocalDate minDate;
    public static DateTimeFormatter timestampFormatter;
    /**
     * Sorted ascending by date; each inner map is keyed by category name, such as "Usage".
     */
    public static final TreeMap<LocalDate, HashMap<String, Category>> categoriesByDate;
    public static LocalDate fromDate, maxDate, selectedDate, toDate;

    /**
     * Averages the "Usage" minutes over the given number of days from startDate. A day is skipped
     * if it is absent, has one category or fewer, or shows "-". With no usable day the result is
     * 0.0.
     */
    public static double averageUsage(LocalDate startDate, int days) {
        IntSummaryStatistics intSummaryStatistics = new IntSummaryStatistics();
        // With days of zero or less the loop does not run, the average stays 0.0 and the method
        // returns 0.0.
        for (int day = 0; day < days; day++) {
            HashMap<String, Category> hashMap = categoriesByDate.get(startDate.plusDays(day));
            if (hashMap != null && hashMap.size() > 1) {
                Category category = hashMap.get("Usage");
                if (!(category == null || Intrinsics.areEqual(category.getValue(), "-"))) {
                    intSummaryStatistics.accept(TaskUtils.parseTimeToMinutes(category.getValue()));
                }
            }
        }
        double average = intSummaryStatistics.getAverage();
        // The average is truncated to whole minutes first: an average of 95.5 becomes 95, which
        // gives 1 + 35/100 = 1.35. Because of this packing, 1.5 means 1 hour 50 minutes and 1.05
        // means 1 hour 5 minutes.
        int minutes = (int) average;
        // Whole hours before the point, remaining minutes after it (90 minutes -> 1.3).
        if (average > 0.0d) {
            average = ((double) (minutes / 60)) + (((double) (minutes % 60)) / 100.0d);
        }
        // US symbols keep '.' as the separator whatever the device locale, so parseDouble can read
        // the result; "#.##" keeps at most two decimals and prints 0.0 as "0".
        DecimalFormat decimalFormat = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
        String format = decimalFormat.format(average);
        Intrinsics.checkNotNullExpressionValue(format, "DecimalFormat(\"#.##\", De…ocale.US)).format(number)");
        return Double.parseDouble(format);
    }

    /**
     * Returns null when the date has no entry or the entry has no such key.
     */
    public static Category getCategory(LocalDate date, String key) {
        Intrinsics.checkNotNullParameter(date, "date");
        HashMap<String, Category> map = categoriesByDate.get(date);
        if (map != null) {
            return map.get(key);
        }
        return null;
    }

    /**
     * Only the data and date fields are reset; dateFormatter and timestampFormatter stay in place.
     */
    public final void clear() {
        categoriesByDate.clear();
        maxDate = null;
        selectedDate = null;
        fromDate = null;
        toDate = null;
        cachedDate = null;
        currentKey = null;
        minDate = null;
    }

    static {
        DateTimeFormatter forPattern = DateTimeFormat.forPattern("YYYY-MM-dd");
        Intrinsics.checkNotNullExpressionValue(forPattern, "forPattern(DMDateTimeUtils.FORMAT_PCM_DATE)");
        dateFormatter = forPattern;
        categoriesByDate = new TreeMap<>();
        // The trailing 'Z' is quoted, so it is matched as a literal letter and not parsed as a
        // zone offset.
        DateTimeFormatter forPattern2 = DateTimeFormat.forPattern("YYYY-MM-dd'T'HH:mm:ss.SSS'Z'");
        Intrinsics.checkNotNullExpressionValue(forPattern2, "forPattern(\"YYYY-MM-dd'T'hh:mm:ss.SSS'Z'\")");
        timestampFormatter = forPattern2;
    }
}
