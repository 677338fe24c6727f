/*
 * Base class keeping an Android context and the display metrics of its resources, read once at
 * construction for subclasses.
 */
package chart.builder;

import android.content.Context;
import android.util.DisplayMetrics;

public abstract class MetricsContext {

    public final Context context;
    public final DisplayMetrics metrics;

    public MetricsContext(Context context) {
        this.context = context;
        this.metrics = context.getResources().getDisplayMetrics();
    }
}
