package chart.factory;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * What the chart builders are made with: a context and its display metrics (pens and sizes are
 * given in dp and converted with them).
 */
public class ChartFactory {
    public final Context context;
    public final DisplayMetrics displayMetrics;

    public ChartFactory(Context context) {
        this.context = context;
        this.displayMetrics = context.getResources().getDisplayMetrics();
    }
}
