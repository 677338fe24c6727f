/*
 * Tags a plot area type as an axis marker without adding members.
 */
package chart.axis;

import annotations.PlotArea;

public interface AxisMarker extends PlotArea
{
}
