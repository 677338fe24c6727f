/*
 * Base for a chart series with typed x and y values, holding a converter and a reusable Range for
 * each axis, built from the classes given to the constructor. Subclasses supply the x bounds
 * through fillData; getXSeries and getYSeries refill the cached ranges under the read side of lock
 * and return the same instances each time. Listeners live in a list guarded by lockObject and hear
 * of changes through notifyListeners, which does nothing while UpdateSuspender reports suspenders
 * on this series.
 */
package app.chart.series;

import app.range.Range;
import app.range.RangeFactory;
import numerics.RangeConverter;
import numerics.RangeTypes;
import util.ListUtil;
import locking.ReadWriteResource;
import locking.Resource;
import observable.UpdateSuspender;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> implements DataSeries<TX, TY>, SeriesObservable {

    /**
     * Guarded by lockObject in addListener, removeListener and notifyListeners.
     */
    public final List<SeriesChangeListener> listeners = new ArrayList<>();
    public final Object lockObject = new Object();
    public final AtomicInteger updateSuspenders = new AtomicInteger();
    public final Resource lock = new ReadWriteResource();
    public final Class<TX> xType;
    public final Class<TY> yType;
    public final RangeConverter<TX> xConverter;
    public final RangeConverter<TY> yConverter;
    public final Range<TX> xSeries;
    public final Range<TY> ySeries;

    public BaseDataSeries(Class<TX> xType, Class<TY> yType) {
        this.xType = xType;
        this.yType = yType;
        this.xConverter = RangeTypes.converterFor(xType);
        this.yConverter = RangeTypes.converterFor(yType);
        this.xSeries = RangeFactory.createRangeFor(xType);
        this.ySeries = RangeFactory.createRangeFor(yType);
    }

    @Override
    public final void addListener(SeriesChangeListener listener) {
        synchronized (lockObject) {
            ListUtil.addIfAbsent(listeners, listener);
        }
    }

    @Override
    public final void removeListener(SeriesChangeListener listener) {
        synchronized (lockObject) {
            listeners.remove(listener);
        }
    }

    @Override
    public final String getSeriesName() {
        // Always null, and the method is final, so subclasses cannot change it.
        return null;
    }

    public abstract void fillData(Range<TX> target);

    @Override
    public final Range<TX> getXSeries() {
        // The same xSeries object is refilled on each call, so a caller holding an earlier result
        // sees its bounds change.
        Range<TX> series = xSeries;
        Resource lock = getLock();
        lock.acquireRead();
        try {
            fillData(series);
        } finally {
            lock.releaseRead();
        }
        return xSeries;
    }

    @Override
    public final Range<TY> getYSeries() {
        Range<TY> series = ySeries;
        Resource lock = getLock();
        lock.acquireRead();
        // The y bounds are read from the FifoDataSeries y list into the cached ySeries.
        try {
            ((FifoDataSeries) this).yValues.addRange(series);
        } finally {
            lock.releaseRead();
        }
        return ySeries;
    }

    /** The largest y value (the upper bound of getYSeries()). */
    public final TY getYMax() {
        return getYSeries().getUpper();
    }

    @Override
    public final Resource getLock() {
        return lock;
    }

    @Override
    public void releaseSuspender(UpdateSuspender suspender) {
        if (suspender.active) {
            // Listeners get code -1 from here, against code 1 from FifoDataSeries.append.
            notifyListeners(-1);
        }
    }

    public final void notifyListeners(int what) {
        if (!UpdateSuspender.hasSuspenders(this)) {
            synchronized (lockObject) {
                int size = listeners.size();
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        // Listeners run in the order added, on the calling thread, while
                        // lockObject is held.
                        listeners.get(i).onSeriesChanged(this, what);
                    }
                }
            }
        }
    }

    @Override
    public final AtomicInteger getUpdateSuspenderCount() {
        return updateSuspenders;
    }

    @Override
    public final UpdateSuspender getSuspender() {
        // A new suspender object is created on every call.
        return new UpdateSuspender(this);
    }

    public TY getLastY() {
        // Returns the upper bound of the refilled y range, the same value getYMax gives.
        return getYSeries().getUpper();
    }

    @Override
    public final Class<TX> getXType() {
        return xType;
    }

    @Override
    public final Class<TY> getYType() {
        return yType;
    }
}
