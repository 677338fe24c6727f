/*
 * A Double range that starts at [0, 0] and uses DoubleUtils.isZero for its zero-span test instead
 * of exact equality.
 */
package app.range;

import mathutil.DoubleUtils;

import numerics.RangeTypes;

public class DoubleRange extends NumericRange<Double> {
   public DoubleRange() {
      super(0.0, 0.0, RangeTypes.DOUBLE);
   }

   public DoubleRange(DoubleRange copy) {
      super(copy, RangeTypes.DOUBLE);
   }

   public DoubleRange(Double lower, Double upper) {
      super(lower, upper, RangeTypes.DOUBLE);
   }

   @Override
   public boolean isZeroSpan() {
      return DoubleUtils.isZero(this.getSpan().doubleValue());
   }

   @Override
   public void scaleAndShift(double lowerScale, double upperScale) {
      double span = this.getSpan().doubleValue();
      boolean zero = this.isZeroSpan();
      // With a zero span, each bound moves by its scale times its own value instead of the span.
      double minSpanToModify = zero ? this.getLower().doubleValue() : span;
      double delta = lowerScale * minSpanToModify;
      // For example, [2, 6] with scales 0.5 and 0.25 has a span of 4, so lower becomes 2 - 2 = 0
      // and upper becomes 6 + 1 = 7.
      double newLower = this.getLower().doubleValue() - delta;
      double maxSpanToModify = zero ? this.getUpper().doubleValue() : span;
      delta = upperScale * maxSpanToModify;
      double newUpper = this.getUpper().doubleValue() + delta;
      // Results that cross are swapped, so the stored range stays ordered even for negative
      // scales.
      if (newLower >= newUpper) {
         double t = newUpper;
         newUpper = newLower;
         newLower = t;
      }

      // A range that collapses onto zero, such as [0, 0] with any scales, cannot grow from its own
      // values, so it is replaced by [-1, 1].
      if (DoubleUtils.isZero(newLower - newUpper) && DoubleUtils.isZero(newLower)) {
         newLower = -1.0D;
         newUpper = 1.0D;
      }

      this.setBounds(newLower, newUpper);
   }

   @Override
   public Range<Double> cloneRange() throws CloneNotSupportedException {
      return new DoubleRange(this);
   }

   @Override
   public Object clone() throws CloneNotSupportedException {
      return new DoubleRange(this);
   }
}
