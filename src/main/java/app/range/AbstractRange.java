/*
 * Base class for ranges that hold comparable lower and upper bounds and a RangeConverter, which
 * supplies subtraction, zero and conversion from double. Each bound change made through setBounds,
 * setLower or setRawBounds reaches observers through notifyObservers, carrying the old bounds, the
 * new bounds and a source code. expandBounds, setBoundsFrom and setBoundsFromDoubles all route
 * through setBounds. Subclasses supply scaleAndShift, cloneRange and the double accessors.
 */
package app.range;

import app.ble.command.CommonUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import util.ListUtil;

import numerics.RangeConverter;

import java.util.ArrayList;
import java.util.Objects;

public abstract class AbstractRange<T extends Comparable<T>> implements Range<T> {
   /**
    * addObserver, removeObserver and notifyObservers all guard this list with this object's
    * monitor. The bound fields themselves are read and written without that lock.
    */
   public final ArrayList<RangeObserver<T>> observers = new ArrayList<>();
   public T upper;
   public T lower;
   public final RangeConverter<T> converter;

   @Override
   public final RangeConverter<T> getConverter() {
      return this.converter;
   }

   @Override
   public final void addObserver(RangeObserver<T> observer) {
      Intrinsics.checkNotNullParameter(observer, "observer");
      synchronized(this) {
         ListUtil.addIfAbsent(this.observers, observer);
      }
   }

   @Override
   public final synchronized void removeObserver(RangeObserver<T> observer) {
      this.observers.remove(observer);
   }

   @Override
   public final T getUpper() {
      return this.upper;
   }

   @Override
   public final T getLower() {
      return this.lower;
   }

   @Override
   public T getSpan() {
      // The span is upper minus lower as computed by the converter; for example, bounds 2 and 10
      // give 8.
      return (T)this.converter.subtract(this.upper, this.lower);
   }

   @Override
   public boolean isZeroSpan() {
      // This is an exact comparison against the converter's zero. DoubleRange and VariantRange
      // override it with a tolerance for floating types.
      return this.getSpan().compareTo((T)this.converter.zero()) == 0;
   }

   @Override
   public boolean isFinite() {
      return CommonUtilsKt.isNotSentinel(this.lower) && CommonUtilsKt.isNotSentinel(this.upper);
   }

   @Override
   public final boolean isOrdered() {
      // Equal bounds count as ordered, so a zero-span range is ordered.
      return this.lower.compareTo(this.upper) <= 0;
   }

   @Override
   public final void setRawBounds(final double newStart, final double newEnd) {
      final Comparable newBoundStart = this.converter.fromDouble(newStart);
      final Comparable newBoundEnd = this.converter.fromDouble(newEnd);
      final T oldStart = this.lower;
      final T oldEnd = this.upper;
      this.lower = (T)newBoundStart;
      this.upper = (T)newBoundEnd;
      this.notifyObservers(oldStart, oldEnd, this.lower, this.upper, 0);
   }

   @Override
   public final void setBounds(final T newStart, final T newEnd) {
      // Objects.equals tolerates null bounds. Observers are told only when at least one bound
      // differs, with source 0.
      if (!Objects.equals(this.lower, newStart) || !Objects.equals(this.upper, newEnd)) {
         final T oldStart = this.lower;
         final T oldEnd = this.upper;
         this.lower = newStart;
         this.upper = newEnd;
         this.notifyObservers(oldStart, oldEnd, this.lower, this.upper, 0);
      }
   }

   @Override
   public final void setBoundsFrom(final Range<T> other) {
      this.setBounds(other.getLower(), other.getUpper());
   }

   /**
    * Only the lower bound changes; observers still receive the unchanged upper bound as both its
    * old and new value, with source 2.
    */
   public final void setLower(final T newLower) {
      if (!Objects.equals(this.lower, newLower)) {
         final T oldLower = this.lower;
         final T oldUpper = this.upper;
         this.lower = newLower;
         this.notifyObservers(oldLower, oldUpper, this.lower, this.upper, 2);
      }
   }

   @Override
   public final void expandBounds(T lowerCandidate, T upperCandidate) {
      // Each side keeps the wider value, and on a tie the candidate wins. For example, [5, 10]
      // with candidates 3 and 8 becomes [3, 10]. A null current bound throws here.
      T newLower = this.lower.compareTo(lowerCandidate) < 0 ? this.lower : lowerCandidate;
      T newUpper = this.upper.compareTo(upperCandidate) > 0 ? this.upper : upperCandidate;
      this.setBounds(newLower, newUpper);
   }

   @Override
   public abstract Range<T> cloneRange() throws CloneNotSupportedException;

   @Override
   public final void setBoundsFromDoubles(double newStart, double newEnd) {
      this.setBounds((T)this.converter.fromDouble(newStart), (T)this.converter.fromDouble(newEnd));
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj != null && this.getClass() == obj.getClass()) {
         AbstractRange rhs = (AbstractRange)obj;
         return this.upper.equals(rhs.upper) && this.lower.equals(rhs.lower);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int result = this.upper.hashCode();
      // This combines upper then lower with the factor 31, so swapping the bounds generally
      // changes the hash.
      result = result * 31 + this.lower.hashCode();
      return result;
   }

   public final synchronized void notifyObservers(T oldStart, T oldEnd, T newStart, T newEnd, int source) {
      int i = 0;

      // The size is read once before the loop, and the monitor is held across every callback, so
      // callbacks run one range change at a time.
      for(int size = this.observers.size(); i < size; ++i) {
         this.observers.get(i).onRangeChanged(oldStart, oldEnd, newStart, newEnd, source);
      }

   }

   @Override
   public String toString() {
      // This produces, for example, "class app.range.IntRange (Min = 0, Max = 5)"; null bounds
      // throw here.
      return String.format("%s (Min = %s, Max = %s)", this.getClass().toString(), this.lower.toString(), this.upper.toString());
   }

   @Override
   public Object clone() throws CloneNotSupportedException {
      return this.cloneRange();
   }

   /**
    * The constructor does not require lower <= upper. The default DateRange relies on this to
    * start inverted.
    */
   public AbstractRange(T lower, T upper, RangeConverter<T> converter) {
      super();
      this.upper = upper;
      this.lower = lower;
      this.converter = converter;
   }
}
