package sorting;

import app.ble.command.CommonUtilsKt;

import java.util.List;

/**
 * Clears the sorted flag when an appended X value is below the one before it, and the finite flag
 * when it is NaN, infinite or the type's extreme value.
 */
public class DefaultSeriesInfo extends SeriesInfo {
    @Override
    public <T extends Comparable<T>> void onAppend(List<T> values, T x, boolean fromBulk) {
        int size = values.size();
        if (sorted && size > 1 && values.get(size - 2).compareTo(x) > 0) {
            sorted = false;
        }
        if (finite && !CommonUtilsKt.isNotSentinel(x)) {
            finite = false;
        }
    }
}
