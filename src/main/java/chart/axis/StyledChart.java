/*
 * Adds a scale mode accessor to the chart axis contract.
 */
package chart.axis;

public interface StyledChart extends ChartBase
{
	AxisScaleMode getScaleMode();
}
