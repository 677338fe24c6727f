/*
 * Builds axis label text for a chart from a replaceable AxisValueFormatter that is guarded by a
 * read-write lock. updateLabels reconfigures the formatter from the chart under the write lock,
 * then rebuilds the shared labels list from the legend's x values using b. Each a and b call takes
 * the read lock, so single-value formatting never overlaps p rewriting the formatter. formatLabel
 * and formatSecondaryLabel convert a Comparable to a double and route it to a and b.
 */
package app.chart.labels;

import android.support.v4.media.AxisValueFormatter;

import com.ixvevio.core.model.DoubleValues;

import chart.axis.ChartBase;

import axislabels.BaseLabelProvider;

import app.ble.command.CommonUtilsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AxisLabelProvider<T extends ChartBase> extends BaseLabelProvider<T> implements LabelFormatter {
    /**
     * Rebuilt in place by updateLabels and returned as-is by getLabels, so every caller sees the
     * same list change.
     */
    public final ArrayList<CharSequence> labels = new ArrayList<>();
    public final AxisValueFormatter formatter;
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    public AxisLabelProvider(Class<T> chartClass, AxisValueFormatter formatter) {
        super(chartClass);
        this.formatter = formatter;
    }

    @Override
    public void updateLabels() {
        lock.writeLock().lock();
        try {
            formatter.p(chart);
        } finally {
            lock.writeLock().unlock();
        }
        // Clearing happens whether or not new labels follow, so an empty value buffer or a
        // non-selectable chart leaves an empty list.
        labels.clear();
        DoubleValues values = (DoubleValues) chart.getLegend().getValueBuffer().xValues;
        // Example: a selectable chart with x values 1.0, 2.5 and 4.0 yields three labels, each
        // produced by b.
        if ((values.size() > 0) && chart.isSelectable()) {
            ArrayList<CharSequence> labels = this.labels;
            lock.readLock().lock();
            try {
                // The formatter must be present while the read lock is held.
                Objects.requireNonNull(formatter);
            } finally {
                lock.readLock().unlock();
            }
            int max = values.size();
            double[] items = values.getItemsArray();
            for (int i = 0; i < max; ++i) {
                // Each b call takes and releases the read lock on its own, so the lock is held per
                // label, not across the whole loop.
                labels.add(b(items[i]));
            }
        }
    }

    @Override
    public final List<CharSequence> getLabels() {
        return labels;
    }

    @Override
    public final CharSequence formatLabel(Comparable comparable) {
        // A null value gives an empty string without touching the formatter or the lock.
        return comparable != null ?
                a(CommonUtilsKt.toDoubleValue(comparable)) :
                "";
    }

    @Override
    public CharSequence a(double value) {
        lock.readLock().lock();
        try {
            return formatter.a(value);
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public CharSequence b(double value) {
        lock.readLock().lock();
        try {
            return formatter.b(value);
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public final CharSequence formatSecondaryLabel(Comparable comparable) {
        return comparable != null ?
                b(CommonUtilsKt.toDoubleValue(comparable)) :
                "";
    }
}
