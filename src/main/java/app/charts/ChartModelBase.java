package app.charts;

import chartcore.ChartSeries;

public class ChartModelBase extends ChartSeries {
   /**
    * Passes null to ChartSeries. Only subclasses can construct it.
    */
   protected ChartModelBase() {
      super(null);
   }
}
