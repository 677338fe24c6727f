package chart.axis;

/**
 * Value type returned by ChartModel.getLabelPlacement for axis labels.
 */
public enum LabelPlacement2
{
	Inside, Left, Right, Top, Bottom, Auto
}
