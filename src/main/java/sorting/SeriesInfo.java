package sorting;

import java.util.List;

/**
 * What a data series knows about its X values: whether they are all finite and whether they are in
 * ascending order. Kept up to date as values are appended.
 */
public abstract class SeriesInfo {
    public boolean finite = true;
    public boolean sorted = true;

    /**
     * Called after x was appended to values; fromBulk tells an append of many values at once.
     */
    public abstract <T extends Comparable<T>> void onAppend(List<T> values, T x, boolean fromBulk);
}
