/*
 * Maps boxed value classes to factories that create new ranges. Double, Integer and Long get their
 * own range classes, Float and Short get VariantRange with types 0 and 1, and Date gets DateRange.
 * createRangeFor looks up the exact class and returns a new range on every call, or null when the
 * class has no entry.
 */
package app.range;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import functional.Factory;

public class RangeFactory {
   /**
    * The map is filled once in the static initializer, so it is complete before createRangeFor can
    * run.
    */
   public static final Map<Class<? extends Comparable>, Factory<Range>> factories;

   public RangeFactory() {
   }

   public static <T extends Comparable<T>> Range<T> createRangeFor(Class<T> type) {
      // The lookup uses exact Class keys. Primitive classes such as int.class and unregistered
      // types find no entry and yield null.
      Factory factory = factories.get(type);
      Range<T> range;
      if (factory != null) {
         // The factory result is cast without a check; each registered factory produces a range
         // whose bound type matches its key.
         range = (Range<T>)factory.create();
      } else {
         range = null;
      }

      return range;
   }

   static {
      Factory doubleFactory = new Factory() {
         @Override
         public Object create() {
            return new DoubleRange();
         }
      };
      Factory floatFactory = new Factory() {
         @Override
         public Object create() {
            // Type 0 makes a Float VariantRange starting at [0, 0].
            return new VariantRange(0);
         }
      };
      Factory intFactory = new Factory() {
         @Override
         public Object create() {
            return new IntRange();
         }
      };
      Factory shortFactory = new Factory() {
         @Override
         public Object create() {
            // Type 1 makes a Short VariantRange starting at [0, 0].
            return new VariantRange(1);
         }
      };
      Factory longFactory = new Factory() {
         @Override
         public Object create() {
            return new LongRange();
         }
      };
      // Unlike the numeric ranges, a new DateRange starts inverted (lower at DateLimits.maxDate,
      // upper at the earliest date), so the first expansion takes both bounds from the data.
      Factory dateFactory = new Factory() {
         @Override
         public Object create() {
            return new DateRange();
         }
      };
      factories = new HashMap<>();
      factories.put(Double.class, doubleFactory);
      factories.put(Float.class, floatFactory);
      factories.put(Integer.class, intFactory);
      factories.put(Short.class, shortFactory);
      factories.put(Long.class, longFactory);
      factories.put(Date.class, dateFactory);
   }
}
