/*
 * An Integer range that starts at [0, 0]. Its isFinite additionally requires both bounds to be
 * non-negative. scaleAndShift scales each bound by the span, or by the bound's own value when the
 * span is zero, and then stores the results ordered so that lower <= upper.
 */
package app.range;

import numerics.RangeTypes;

public class NonNegativeIntRange extends NumericRange<Integer> {
   public NonNegativeIntRange() {
      super(0, 0, RangeTypes.INTEGER);
   }

   public NonNegativeIntRange(NonNegativeIntRange copy) {
      super(copy, RangeTypes.INTEGER);
   }

   @Override
   public boolean isFinite() {
      // Negative bounds only make the range non-finite; nothing here clamps them.
      return super.isFinite() && this.getLower().intValue() >= 0 && this.getUpper().intValue() >= 0;
   }

   @Override
   public void scaleAndShift(double lowerScale, double upperScale) {
      int span = this.getSpan().intValue();
      boolean zero = this.isZeroSpan();
      int minSpanToModify = zero ? this.getLower().intValue() : span;
      // The delta is truncated toward zero before subtraction; for example, a scale of 0.5 on a
      // span of 3 gives 1.
      int delta = (int)(lowerScale * (double)minSpanToModify);
      int newLower = this.getLower().intValue() - delta;
      int maxSpanToModify = zero ? this.getUpper().intValue() : span;
      delta = (int)(upperScale * (double)maxSpanToModify);
      int newUpper = this.getUpper().intValue() + delta;
      // For example, [4, 8] with both scales 0.5 gives 2 and 10. They are swapped here to 10 and
      // 2, and setBounds then receives them as 2 and 10.
      if (newLower < newUpper) {
         int t = newLower;
         newLower = newUpper;
         newUpper = t;
      }

      this.setBounds(newUpper, newLower);
   }

   @Override
   public Range<Integer> cloneRange() throws CloneNotSupportedException {
      return new NonNegativeIntRange(this);
   }

   @Override
   public Object clone() throws CloneNotSupportedException {
      return new NonNegativeIntRange(this);
   }
}
