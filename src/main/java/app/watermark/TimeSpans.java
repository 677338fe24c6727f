package app.watermark;

/**
 * The chart engine's time-span conversions (the same as app.registration.vm.AppUtils's, which
 * can't be built with the chart engine: it also holds chart listener helpers).
 */
public final class TimeSpans {
    private static final int MILLIS_PER_DAY = 86400000;
    private static final double DAYS_PER_MONTH = 30.436875;

    private TimeSpans() {
    }

    /** Days to milliseconds, rounded half away from zero; NaN is rejected. */
    public static long daysToMillis(double days) {
        if (Double.isNaN(days)) {
            throw new IllegalArgumentException("value can't be NULL");
        }
        return (long) (MILLIS_PER_DAY * days + (days >= 0 ? 0.5 : -0.5));
    }

    /** Months of 30.436875 days to milliseconds. */
    public static long monthsToMillis(double month) {
        return daysToMillis(month * DAYS_PER_MONTH);
    }
}
