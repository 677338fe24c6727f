/*
 * A contract for a mutable, observable pair of comparable bounds. It covers span and shape
 * queries, setting bounds from typed values, doubles or another range, widening, scaling and
 * cloning.
 */
package app.range;

import numerics.RangeConverter;

public interface Range<T extends Comparable<T>> extends Cloneable {
   RangeConverter<T> getConverter();

   void addObserver(RangeObserver<T> observer);

   void removeObserver(RangeObserver<T> observer);

   double getUpperAsDouble();

   double getLowerAsDouble();

   boolean isZeroSpan();

   boolean isFinite();

   boolean isOrdered();

   T getSpan();

   Range<T> cloneRange() throws CloneNotSupportedException;

   void setBounds(T lower, T upper);

   void setRawBounds(double lower, double upper);

   void setBoundsFrom(Range<T> other);

   void expandBounds(T lower, T upper);

   /**
    * Implementations take the scales as fractions of the current span; for example, a scale of 0.5
    * moves a bound by half the span.
    */
   void scaleAndShift(double lowerScale, double upperScale);

   void setBoundsFromDoubles(double lower, double upper);

   T getLower();

   T getUpper();
}
