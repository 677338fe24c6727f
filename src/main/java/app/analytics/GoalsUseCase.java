/*
 * Holds the goals repository, codec utilities and analytics tracker, and turns a pair of values
 * into a ratio text and a whole-number percentage.
 */
package app.analytics;

import analytics.AnalyticsTracker;
import app.analysis.CodecUtils;
import app.tasks.TaskUtils;
import app.value.wrap.GoalsRepository;
import kotlin.jvm.internal.Intrinsics;

public final class GoalsUseCase {

    public final GoalsRepository store;
    public final CodecUtils config;
    public final AnalyticsTracker analytics;

    public GoalsUseCase(
        GoalsRepository store,
        CodecUtils config,
        AnalyticsTracker analytics
    ) {
        Intrinsics.checkNotNullParameter(analytics, "adobeAnalyticsInterface");
        this.store =     store;
        this.config =    config;
        this.analytics = analytics;
    }

    public final String formatRatio(
        Object numerator,
        Object denominator
    ) {
        // Each side is converted through TaskUtils.toIntValue, or becomes "-" when null; a
        // converted numerator of 3 with a null denominator gives "3/-".
        return (
                (((numerator != null)
                    ? Integer.valueOf(TaskUtils.toIntValue(numerator))
                    : "-"))
                    +
                    ("/")
                    +
                    (((denominator != null)
                        ? Integer.valueOf(TaskUtils.toIntValue(denominator))
                        : "-"))
        );
    }

    public final int computePercent(
        Object value,
        Object maximum,
        int defaultMax
    ) {
        // A non-null maximum replaces defaultMax as the divisor.
        if (maximum != null)
            defaultMax = TaskUtils.toIntValue(maximum);
        // A null value gives 0, whatever the maximum.
        if (value != null) {
            defaultMax = TaskUtils.toIntValue(defaultMax);

            // The value is parsed from its toString as a float, divided and truncated by the int
            // cast. Value 3 over maximum 4 gives 0.75 * 100 = 75. A divisor of 0 makes the float
            // infinite or NaN, which the cast turns into Integer.MAX_VALUE, Integer.MIN_VALUE or
            // 0.
            defaultMax = ((int)((Float.parseFloat(value.toString()) / defaultMax) * 100));
        } else
            defaultMax = 0;

        return defaultMax;
    }
}
