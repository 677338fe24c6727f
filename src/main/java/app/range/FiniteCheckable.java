/*
 * A contract for reporting whether bounds are finite and whether a range is empty.
 */
package app.range;

public interface FiniteCheckable {
   boolean isFinite();

   boolean isEmptyRange();
}
