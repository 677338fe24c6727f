/*
 * Three horizontal alignment choices: left, centre and right.
 */
package annotations;

public enum HorizontalAlignment {
	Left,
	Center,
	Right

}
