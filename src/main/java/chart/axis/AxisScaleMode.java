/*
 * Lists the axis scale modes None, Normalized, E and LogarithmicBase.
 */
package chart.axis;

public enum AxisScaleMode
{
	None, Normalized, E, LogarithmicBase
}
