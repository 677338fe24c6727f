/*
 * Lists the axis orientations Horizontal, Vertical, VerticalFlipped and Auto.
 */
package chart.axis;

public enum Orientation
{
	Horizontal, Vertical, VerticalFlipped, Auto
}
