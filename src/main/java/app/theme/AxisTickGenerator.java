/*
 * Computes major and minor tick spacing for an axis from a min and max value. The range's power of
 * ten gives a normalized step, which is rounded and quantized. That step is spread over
 * targetTicks - 1 intervals, then normalized and quantized again to get the major spacing. The
 * minor spacing is the major spacing divided by minorTicks.
 */
package app.theme;

import app.range.AbstractRange;
import app.range.DoubleRange;

import numbers.Rounding;

import kotlin.jvm.internal.Intrinsics;

public class AxisTickGenerator extends android.support.v4.media.AxisValueFormatter {


    @Override
    public AxisDelta d(double min, double max, int minorTicks, int targetTicks) {
        Intrinsics.requireCondition(minorTicks >= 1, "MinorsPerMajor must be greater than or equal to 2");
        AbstractRange<Double> bounds = new DoubleRange();
        AxisDelta ticks = new AxisDelta<Double>(0d, 0d);
        // Makes sure there is at least one interval: targetTicks of 0, 1 or 2 all give 1, and 5
        // gives 4.
        targetTicks = Math.max(targetTicks - 1, 1);

        double range = max - min;

        double rangeLog = 0.0;
        // A zero or negative range keeps the exponent at 0, so rangeTeen is 1 instead of taking
        // log10 of a non-positive number. For example, a range of 250 gives exponent 2, rangeTeen
        // 100 and a ratio of 2.5.
        if (range > 0) {
            rangeLog = Math.floor(Math.log10(range));
        }
        double rangeTeen = Math.pow(10, rangeLog);
        double rangeStep = Rounding.scaleAndRound(range / rangeTeen, 1, true);
        rangeStep = TickMath.quantize(rangeLog, rangeStep);

        double d = rangeStep * (rangeTeen / targetTicks);

        double log = 0;
        if (d > 0) {
            log = Math.floor(Math.log10(d));
        }

        double teen = Math.pow(10, log);
        double frac = Rounding.scaleAndRound(d / teen, 1, true);
        d = TickMath.quantize(log, Math.round(frac)) * teen;

        double rmin = Math.floor(min / d) * d;
        double rmax = Math.ceil(max / d) * d;

        // For example, a major spacing of 50 with minorTicks 5 gives a minor spacing of 10.
        double delta = d / minorTicks;
        ticks.majorDelta = d;
        ticks.minorDelta = delta;

        bounds.setBoundsFromDoubles(rmin, rmax);
        return ticks;
    }


}
