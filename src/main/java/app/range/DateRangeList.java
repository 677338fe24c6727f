package app.range;

import java.util.Date;

public interface DateRangeList extends RangeList<Date> {
   /**
    * Exports the dates as a primitive long array.
    */
   long[] toLongArray();
}
