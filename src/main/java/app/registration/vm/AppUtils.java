package app.registration.vm;

import chart.axis.ChartModel;
import holders.ValueHolder;
import dispatch.ChartEvent;
import app.chart.surface2.ChartDataListener;
import app.chart.surface2.ChartSurfaceCallbacks;

import java.util.List;

public class AppUtils {

    //----------------------------------------------------------------------
    // LISTENERS ...
    //----------------------------------------------------------------------
    public static void notifyItemsWith(List<ChartDataListener> listeners,
                                       ChartEvent event) {
        // size is read once, so listeners must not add to or remove from the list while they are
        // being notified.
        int count = listeners.size();
        for (int i = 0; i < count; i++) {
            ChartDataListener item = listeners.get(i);
            item.onEvent(event);
        }
    }

    public static void notifyItemsUpdate(List<ChartSurfaceCallbacks> listeners,
                                         ValueHolder<ChartModel> data) {
        int count = listeners.size();
        for (int i = 0; i < count; i++) {
            ChartSurfaceCallbacks item = listeners.get(i);
            item.setDataListener(data);
        }
    }

    public static void notifyItemsReset(List<ChartSurfaceCallbacks> listeners) {
        int count = listeners.size();
        for (int i = 0; i < count; i++) {
            ChartSurfaceCallbacks item = listeners.get(i);
            item.onRefresh();
        }
    }

    public static void notifyItemsChanged(List<ChartSurfaceCallbacks> listeners,
                                          ValueHolder<ChartModel> callback) {
        int count = listeners.size();
        for (int i = 0; i < count; i++) {
            ChartSurfaceCallbacks item = listeners.get(i);
            item.setCallback(callback);
        }
    }

    public static void notifyItemsCleared(List<ChartSurfaceCallbacks> listeners) {
        int count = listeners.size();
        for (int i = 0; i < count; i++) {
            ChartSurfaceCallbacks item = listeners.get(i);
            item.onClear();
        }
    }

    /**
     * @return the distance between two points in float
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        float dx = x1 - x2;
        float dy = y1 - y2;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }


    /**
     * Calculates the distance from a point to a line
     */
    public static float distanceToLine(float x0, float y0,
                                       float x1, float y1, float x2, float y2) {
        // The cross product of (p0 - p1) and (p2 - p1), divided by the length of p1p2, gives the
        // perpendicular distance to the infinite line. Example: point (0,1) and line (0,0)-(2,0)
        // give |1 * 2 - 0| / 2 = 1. If p1 equals p2, the result is NaN or infinity.
        float crossProduct = (y0 - y1) * (x2 - x1) - (x0 - x1) * (y2 - y1);
        return Math.abs(crossProduct / distance(x1, y1, x2, y2));
    }


    /**
     * Checks if a point lies inside a rect
     */
    public static boolean isInsideRect(float px, float py, float x1, float y1,
                                       float x2, float y2) {
        // Edges are inclusive. Expects x1 <= x2 and y1 <= y2; otherwise the result is always
        // false.
        return px >= x1 && px <= x2 && py >= y1 && py <= y2;
    }
    //----------------------------------------------------------------------
    // CHECKSUM
    //----------------------------------------------------------------------

    //----------------------------------------------------------------------
    // TIME CONVERSIONS ....
    //----------------------------------------------------------------------
    /**
     * Convert a span in <em>days</em> to a time span in <em>milliseconds</em>
     *
     * @param days  the days to convert
     * @return the time in milliseconds
     */
    public static long daysToMillis(double days) {
        // Only NaN is rejected. An infinity saturates to Long.MAX_VALUE or Long.MIN_VALUE in the
        // cast.
        if (Double.isNaN(days)) {
            throw new IllegalArgumentException("value can't be NULL");
        }
        // Rounds half away from zero before truncating. Example: 1e-8 days is 0.864 ms, which
        // becomes 1; -1e-8 days becomes -1.
        return (long) (MILLIS_PER_DAY * days + (days >= 0 ? 0.5 : -0.5));
    }

    /**
     * Convert a span in <em>months</em> (30.436875 days) to a time span
     * in <em>millis</em>
     *
     * @param month  amount of months to convert
     * @return the time in millis
     */
    public static long monthsToMillis(double month) {
        // One month is 2,629,746,000 ms, and 12 months equal 365.2425 days.
        return daysToMillis(month * DAYS_PER_MONTH);
    }


    /** Amount of millis per day */
    private static final int MILLIS_PER_DAY = 86400000;
    /** Amount of days per month */
    private static final double DAYS_PER_MONTH = 30.436875;
}
