/*
 * An Integer range that starts at [0, 0] and scales both bounds by their span, or by their own
 * values when the span is zero.
 */
package app.range;

import numerics.RangeTypes;

public class IntRange extends NumericRange<Integer> {
   public IntRange() {
      super(0, 0, RangeTypes.INTEGER);
   }

   public IntRange(IntRange copy) {
      super(copy, RangeTypes.INTEGER);
   }

   @Override
   public void scaleAndShift(double lowerScale, double upperScale) {
      int span = this.getSpan().intValue();
      // With a zero span, each bound scales by its own value instead of the span.
      double delta = span == 0 ? (double)this.getLower().intValue() : (double)span;
      delta *= lowerScale;
      // The cast truncates toward zero: [0, 10] with lowerScale 0.25 gives a delta of 2.5, cast to
      // 2, so the new lower is -2.
      int newLower = this.getLower().intValue() - (int)delta;
      delta = span == 0 ? (double)this.getUpper().intValue() : (double)span;
      delta *= upperScale;
      int newUpper = this.getUpper().intValue() + (int)delta;
      // Results are not reordered, so negative scales can leave lower above upper.
      this.setBounds(newLower, newUpper);
   }

   @Override
   public Range<Integer> cloneRange() throws CloneNotSupportedException {
      return new IntRange(this);
   }

   @Override
   public Object clone() throws CloneNotSupportedException {
      return new IntRange(this);
   }
}
