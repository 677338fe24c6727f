/*
 * Positions a label can take relative to its annotation, including Axis and Auto.
 */
package annotations;

public enum LabelPlacement {

	Right,

	TopRight,

	BottomRight,

	Bottom,

	Left,

	TopLeft,

	BottomLeft,

	Top,

	Axis,

	Auto
}
