/*
 * A numeric range that stores either Float or Short bounds, chosen by the type field, and switches
 * its arithmetic on that field. The Float path scales in float arithmetic. The Short path scales
 * in double and truncates back to short. Neither path reorders its results. Each constructor fixes
 * type to match the bound class and converter it passes up, and cloning keeps the same type.
 */
package app.range;

import kotlin.jvm.internal.DefaultConstructorMarker;

import mathutil.DoubleUtils;

import numerics.RangeTypes;

// Holds Float bounds when type is 0 and Short bounds when type is 1.
public class VariantRange extends NumericRange {
   /**
    * Only 0 (Float) and 1 (Short) occur. Changing this field without matching bounds makes the
    * casts below throw ClassCastException.
    */
   public int type;

   @Override
   public boolean isZeroSpan() {
      switch(this.type) {
      case 0:
         // Float spans use a tolerance, while Short spans use the inherited exact comparison with
         // zero.
         return DoubleUtils.isZero(((Float)this.getSpan()).floatValue());
      default:
         return super.isZeroSpan();
      }
   }

   @Override
   public void scaleAndShift(double lowerScale, double upperScale) {
      switch(this.type) {
      case 0: {
         Float span = (Float)this.getSpan();
         boolean zero = this.isZeroSpan();
         // With a zero span, each bound scales by its own value. Otherwise it scales by the span;
         // for example, [1, 3] with a scale of 0.5 gives a lower of 0.
         float newLower = (Float)this.getLower() - (zero ? (Float)this.getLower() : span) * (float)lowerScale;
         float upper = (Float)this.getUpper();
         float newUpper = (zero ? (Float)this.getUpper() : span) * (float)upperScale + upper;
         this.setBounds(newLower, newUpper);
         return;
      }
      default: {
         short span = (Short)this.getSpan();
         // The short values are promoted to double, so lower 10, upper 20 and lowerScale 0.5 give
         // 10 - 5.0 = 5. Results outside the short range wrap when narrowed.
         short newLower = (short)((int)(((Short)this.getLower()).shortValue() - (span == 0 ? (double)((Short)this.getLower()).shortValue() : span) * lowerScale));
         double upper = ((Short)this.getUpper()).shortValue();
         // The same example with an upperScale of 0.5 gives 10 * 0.5 + 20 = 25.
         short newUpper = (short)((int)((span == 0 ? (double)((Short)this.getUpper()).shortValue() : span) * upperScale + upper));
         this.setBounds(newLower, newUpper);
         return;
      }
      }
   }

   @Override
   public Range cloneRange() {
      // The DefaultConstructorMarker argument only selects the Short copy constructor; passing
      // null is enough.
      switch(this.type) {
      case 0:
         return new VariantRange(this);
      default:
         return new VariantRange(this, null);
      }
   }

   @Override
   public Object clone() {
      switch(this.type) {
      case 0:
         return this.cloneRange();
      default:
         return this.cloneRange();
      }
   }

   public VariantRange(int type) {
      // Any type other than 1, for example 5, produces a Float range with type 0.
      super(type != 1 ? (Number)Float.valueOf(0.0F) : Short.valueOf((short)0),
            type != 1 ? (Number)Float.valueOf(0.0F) : Short.valueOf((short)0),
            type != 1 ? RangeTypes.FLOAT : RangeTypes.SHORT);
      this.type = type != 1 ? 0 : 1;
   }

   public VariantRange(Float lower, Float upper) {
      super(lower, upper, RangeTypes.FLOAT);
      this.type = 0;
   }

   public VariantRange(Short lower, Short upper) {
      super(lower, upper, RangeTypes.SHORT);
      this.type = 1;
   }

   public VariantRange(VariantRange copy) {
      // The copy is always built as Float, so only a Float source is valid here.
      super(copy, RangeTypes.FLOAT);
      this.type = 0;
   }

   public VariantRange(VariantRange copy, DefaultConstructorMarker marker) {
      // The copy is always built as Short, so only a Short source is valid here.
      super(copy, RangeTypes.SHORT);
      this.type = 1;
   }
}
