/*
 * A ChartSeries subtype that only subclasses or the package can construct; it passes null upward.
 */
package app.charts;

import series.ChartSeries;

public class ChartModelBase extends ChartSeries {
   protected ChartModelBase() {
      super(null);
   }
}
