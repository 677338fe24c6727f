package app.ble.command;

import java.util.Date;

import app.watermark.DateLimits;

/**
 * Value checks of the chart data (written from the callers: ranges and data series).
 */
public final class CommonUtilsKt {
    /**
     * The serial number of the device the manual sync last started with: the default that
     * ManualSyncViewModel.isSelectedDevice compares its selected device with.
     */
    public static String lastTimestamp = "";

    private CommonUtilsKt() {
    }

    /** The primary device's serial number, kept by the device list (DeviceListHelper). */
    public static String pendingMessage = "";
    /** The primary device's trimmed friendly name. */
    public static String lastError = "";
    /** The secondary device's serial number. */
    public static String tag = "";
    /** The secondary device's trimmed friendly name. */
    public static String buffer = "";
    /** True while the primary device is the one shown or added (the device detail screen sets it). */
    public static boolean isLoggingEnabled = true;

    /**
     * False for a value that marks "no value": NaN, an infinity, the extreme values of its number
     * type, or a date outside the accepted dates.
     */
    public static boolean isNotSentinel(Object value) {
        if (value instanceof Double) {
            double d = (Double) value;
            return !Double.isNaN(d) && !Double.isInfinite(d) && d != Double.MAX_VALUE && d != -Double.MAX_VALUE;
        }
        if (value instanceof Float) {
            float f = (Float) value;
            return !Float.isNaN(f) && !Float.isInfinite(f) && f != Float.MAX_VALUE && f != -Float.MAX_VALUE;
        }
        if (value instanceof Integer) {
            int i = (Integer) value;
            return i != Integer.MAX_VALUE && i != Integer.MIN_VALUE;
        }
        if (value instanceof Long) {
            long l = (Long) value;
            return l != Long.MAX_VALUE && l != Long.MIN_VALUE;
        }
        if (value instanceof Short) {
            short s = (Short) value;
            return s != Short.MAX_VALUE && s != Short.MIN_VALUE;
        }
        if (value instanceof Byte) {
            byte b = (Byte) value;
            return b != Byte.MAX_VALUE && b != Byte.MIN_VALUE;
        }
        if (value instanceof Date) {
            return isValidDate((Date) value);
        }
        return value != null;
    }

    /** True for a date within DateLimits.minDate..maxDate. */
    public static boolean isValidDate(Date date) {
        return date != null && !date.before(DateLimits.minDate) && !date.after(DateLimits.maxDate);
    }

    /** The continuation as its dispatcher wraps it (Kotlin's intercepted()). */
    public static <T> kotlin.coroutines.Continuation<T> intercepted(kotlin.coroutines.Continuation<T> continuation) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
    }

    /**
     * A chart value as a double: numbers as they are, dates as epoch milliseconds (the chart
     * engine's axes take both).
     */
    public static double toDoubleValue(Comparable value) {
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        return ((Number) value).doubleValue();
    }

    /** Throws when the last EGL call failed (the chart engine's GL surfaces). */
    public static void checkEglError(String operation) {
        int error = android.opengl.EGL14.eglGetError();
        if (error != android.opengl.EGL14.EGL_SUCCESS) {
            throw new RuntimeException(operation + ": EGL error 0x" + Integer.toHexString(error));
        }
    }
}
