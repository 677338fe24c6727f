/*
 * Three vertical alignment choices: top, centre and bottom.
 */
package annotations;

public enum VerticalAlignment {
	Top,
	Center,
	Bottom

}
