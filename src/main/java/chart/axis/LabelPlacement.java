/*
 * Placement choices for axis tick labels that renderers switch on.
 */
package chart.axis;

public enum LabelPlacement {
    Right,
    Left,
    Top,
    Bottom,
    Auto
}
