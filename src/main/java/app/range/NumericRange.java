/*
 * Adds double accessors for Number-typed bounds on top of AbstractRange. The copy constructor
 * takes its bounds from another range and its converter from the caller.
 */
package app.range;

import numerics.RangeConverter;

public abstract class NumericRange<T extends Number & Comparable<T>> extends AbstractRange<T> {
   @Override
   public final double getUpperAsDouble() {
      return this.getUpper().doubleValue();
   }

   @Override
   public final double getLowerAsDouble() {
      return this.getLower().doubleValue();
   }

   public NumericRange(T lower, T upper, RangeConverter<T> converter) {
      super(lower, upper, converter);
   }

   public NumericRange(NumericRange<T> copy, RangeConverter<T> converter) {
      // Only the bounds are copied; the converter comes from the argument, and the observer list
      // starts empty.
      super(copy.getLower(), copy.getUpper(), converter);
   }
}
