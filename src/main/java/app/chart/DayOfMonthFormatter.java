/*
 * Turns a chart axis position into a day-of-month label by counting the position as whole days
 * after a stored start date and printing that date's day number in the default locale.
 */
package app.chart;

import app.chart.labels.DefaultAxisLabelProvider;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.joda.time.LocalDate;

public final class DayOfMonthFormatter extends DefaultAxisLabelProvider {
    public final LocalDate startDate;

    public DayOfMonthFormatter(LocalDate localDate) {
        this.startDate = localDate;
    }

    @Override
    public CharSequence b(double value) {
        // With no start date every position gets an empty label.
        if (this.startDate == null) {
            return "";
        }
        // The int cast drops the fraction, so position 3.9 labels the day three days after the
        // start.
        long time = this.startDate.plusDays((int) value).toDate().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d", Locale.getDefault());
        String formatted = simpleDateFormat.format(new Date(time));
        Intrinsics.checkNotNullExpressionValue(formatted, "format.format(Date(millSeconds))");
        return formatted;
    }
}
