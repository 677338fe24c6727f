/*
 * A single-method contract for objects that report their current CoordinateSystem.
 */
package app.charts;

public interface CoordinateSystemProvider {

   CoordinateSystem getCoordinateSystem();

}
