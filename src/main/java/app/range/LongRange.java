/*
 * A Long range that starts at [0, 0] and scales both bounds by their span, or by their own values
 * when the span is zero.
 */
package app.range;

import numerics.RangeTypes;

public class LongRange extends NumericRange<Long> {
   public LongRange() {
      super(0L, 0L, RangeTypes.LONG);
   }

   public LongRange(LongRange copy) {
      super(copy, RangeTypes.LONG);
   }

   @Override
   public void scaleAndShift(double lowerScale, double upperScale) {
      long span = this.getSpan().longValue();
      // With a zero span, each bound scales by its own value. The scaling is done in double, so
      // very large longs lose precision before the cast back.
      double delta = span == 0L ? (double)this.getLower().longValue() : (double)span;
      delta *= lowerScale;
      // The cast truncates toward zero; for example, a delta of 7.9 moves the bound by 7.
      long newLower = this.getLower().longValue() - (long)delta;
      delta = span == 0L ? (double)this.getUpper().longValue() : (double)span;
      delta *= upperScale;
      long newUpper = this.getUpper().longValue() + (long)delta;
      // Results are not reordered, so negative scales can leave lower above upper.
      this.setBounds(newLower, newUpper);
   }

   @Override
   public Range<Long> cloneRange() throws CloneNotSupportedException {
      return new LongRange(this);
   }

   @Override
   public Object clone() throws CloneNotSupportedException {
      return new LongRange(this);
   }
}
