/*
 * Lists six axis placements: Inside, the four sides, and Auto.
 */
package chart.axis;

public enum AxisAlignment
{
	Inside, Left, Right, Top, Bottom, Auto
}
