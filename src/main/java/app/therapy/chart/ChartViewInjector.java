/*
 * Receives a BaseTherapyChartView so its dependencies can be injected into it.
 */
package app.therapy.chart;

public interface ChartViewInjector {
  void injectBaseTherapyChartView(BaseTherapyChartView baseTherapyChartView);
}
