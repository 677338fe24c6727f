/*
 * Mutable holder of flags and sizes that AxisCore creates once as layoutFlags.
 */
package chart.axis;

public class AxisFlags
{
	public boolean reversed;
	public boolean rotated;
	public boolean wrapLabels;
	public int spacing;
	public int margin;
}
