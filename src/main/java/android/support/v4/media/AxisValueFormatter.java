package android.support.v4.media;

import chart.axis.ChartBase;

/**
 * The chart engine's number formatter for axis labels (kept under its shrunk name, as its callers
 * use it): a() gives the primary text of a value, b() the secondary (tick label) text, p() lets it
 * follow the axis it formats for (its scale mode, its range).
 */
public abstract class AxisValueFormatter {
    public abstract CharSequence a(double value);

    public abstract CharSequence b(double value);

    public abstract void p(ChartBase chart);
}
