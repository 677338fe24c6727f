/*
 * Names three axis choices: X only, Y only, or both.
 */
package axis;

public enum AxisDirection {
    XDirection,
    YDirection,
    XyDirection,
}
