/*
 * The two coordinate systems a CoordinateSystemProvider can report: Cartesian and Polar.
 */
package app.charts;

public enum CoordinateSystem {
   Cartesian,
   Polar;
}
