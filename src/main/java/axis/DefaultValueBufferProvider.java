package axis;

import com.ixvevio.core.model.DoubleValues;

import app.ble.command.CommonUtilsKt;
import app.range.Range;

/**
 * An axis' own tick provider (the one it starts with): major ticks and minor values over the
 * axis' visible range, every major delta and minor delta the axis is given, or, with automatic
 * ticks, a round major step splitting the range into about eight and minors that divide it by the
 * axis' tick count (written from its callers, AxisCore and AxisBase).
 */
public class DefaultValueBufferProvider extends BufferedAxisCalculator {
    public static final int MAX_VALUES = 10000;

    @Override
    public void computeBuffers(DoubleValues values, DoubleValues ticks) {
        Range range = target.getVisibleRange();
        if (range == null || range.getLower() == null || range.getUpper() == null) {
            return;
        }
        double min = CommonUtilsKt.toDoubleValue(range.getLower());
        double max = CommonUtilsKt.toDoubleValue(range.getUpper());
        if (!(max > min)) {
            return;
        }
        double major;
        double minor;
        // isSelectable is the axis' automatic-ticks flag; getMaximum/getMinimum its major/minor delta
        if (target.isSelectable() || target.getMaximum() == null || target.getMinimum() == null) {
            major = niceStep((max - min) / 8.0);
            minor = major / Math.max(1, target.getTickCount());
        } else {
            major = CommonUtilsKt.toDoubleValue(target.getMaximum());
            minor = CommonUtilsKt.toDoubleValue(target.getMinimum());
        }
        fill(ticks, min, max, major);
        fill(values, min, max, minor);
    }

    /** The multiples of step within min..max (nothing for a step that is not positive or too small). */
    public static void fill(DoubleValues out, double min, double max, double step) {
        if (!(step > 0.0) || (max - min) / step > MAX_VALUES) {
            return;
        }
        for (long i = (long) Math.ceil(min / step); i * step <= max; i++) {
            out.add(i * step);
        }
    }

    /** The round step (1, 2 or 5 times a power of ten) nearest above the given one. */
    public static double niceStep(double raw) {
        double power = Math.pow(10.0, Math.floor(Math.log10(raw)));
        double fraction = raw / power;
        return (fraction <= 1.0 ? 1.0 : fraction <= 2.0 ? 2.0 : fraction <= 5.0 ? 5.0 : 10.0) * power;
    }
}
