/*
 * Four coordinate modes, with no fields or behavior beyond the constants.
 */
package annotations;

public enum CoordinateMode {

   Absolute,
   Relative,
   RelativeX,
   RelativeY;

   CoordinateMode() {
   }

}
