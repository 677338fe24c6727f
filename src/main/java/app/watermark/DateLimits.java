package app.watermark;

import java.util.Date;

// app.registration.vm.AppUtils holds these conversions too; it is not built with the chart engine

/**
 * Earliest and latest accepted dates; minDate is epoch time 0.
 */
public final class DateLimits {

    /**
     * The lowest valid year is currently 1970
     */
    public static final Date minDate = new Date(0L);

    public static final Date maxDate;

    static {
        // Return values are not used.
        TimeSpans.daysToMillis(365.2425);
        TimeSpans.monthsToMillis(6.0);
        TimeSpans.monthsToMillis(3.0);
        TimeSpans.monthsToMillis(1.0);

        // A fixed millisecond bound that does not depend on the helper calls above.
        maxDate = new Date(315555177599999L);
    }

}
