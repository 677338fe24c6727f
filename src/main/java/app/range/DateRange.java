/*
 * A Date range whose default bounds are inverted: lower is DateLimits.maxDate and upper is
 * Date(Long.MIN_VALUE). scaleAndShift works in epoch milliseconds. It moves each bound by its
 * scale times the span, or by its scale times the bound's own value when the span is zero. It then
 * stores the results ordered, so that lower <= upper.
 */
package app.range;

import app.ble.command.CommonUtilsKt;

import app.watermark.DateLimits;

import numerics.RangeTypes;

import java.util.Date;

public class DateRange extends AbstractRange<Date> {
   public DateRange() {
      super(DateLimits.maxDate, new Date(Long.MIN_VALUE), RangeTypes.DATE);
   }

   public DateRange(AbstractRange<Date> copy) {
      // Only the bounds are copied; the copy starts with its own empty observer list.
      super(copy.getLower(), copy.getUpper(), RangeTypes.DATE);
   }

   @Override
   public void scaleAndShift(double lowerScale, double upperScale) {
      // Nothing happens unless both current bounds pass isValidDate.
      if (CommonUtilsKt.isValidDate(this.getLower()) && CommonUtilsKt.isValidDate(this.getUpper())) {
         long span = this.getSpan().getTime();
         boolean zero = this.isZeroSpan();
         // With a zero span, each bound scales by its own time value. For example, both bounds at
         // 1000 ms with scales 0.1 give a lower of 900 and an upper of 1100.
         long maxSpanToModify = zero ? this.getUpper().getTime() : span;
         long newUpper = (long)(upperScale * (double)maxSpanToModify + (double)this.getUpper().getTime());
         maxSpanToModify = zero ? this.getLower().getTime() : span;
         long newLower = (long)((double)this.getLower().getTime() - lowerScale * (double)maxSpanToModify);
         // These limits are checked on the unsorted results. If either check fails, the bounds are
         // left unchanged and observers hear nothing.
         if (newUpper <= 315555177599999L && newLower >= 0L) {
            if (newLower < newUpper) {
               long t = newLower;
               newLower = newUpper;
               newUpper = t;
            }

            // After the swap above, newUpper holds the smaller value, so it becomes the lower
            // bound.
            this.setBounds(new Date(newUpper), new Date(newLower));
         }
      }
   }

   @Override
   public double getUpperAsDouble() {
      return (double)this.getUpper().getTime();
   }

   @Override
   public double getLowerAsDouble() {
      return (double)this.getLower().getTime();
   }

   @Override
   public Range<Date> cloneRange() throws CloneNotSupportedException {
      return new DateRange(this);
   }

   @Override
   public Object clone() throws CloneNotSupportedException {
      return new DateRange(this);
   }
}
