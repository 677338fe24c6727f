/*
 * Records one timed sample and decides whether to flush. run adds the key and value to the
 * detector's per-metric-type collector in pendingLogs, creating a ListCollector on first use. It
 * then asks shouldLog with the current elapsed realtime. If shouldLog agrees, run stores that time
 * in lastSentTimes and queues a PercentileTask on the shared TaskExecutor.
 */
package app.data;

import android.os.SystemClock;

public final class RecordTask implements Runnable {
    public final BarcodeDetector barcodeDetector;
    public final MetricType metricType;
    public final Object key;
    public final long value;
    public final common.Options options;

    public RecordTask(BarcodeDetector barcodeDetector, MetricType metricType, Object key, long value, common.Options options) {
        this.barcodeDetector = barcodeDetector;
        this.metricType = metricType;
        this.key = key;
        this.value = value;
        this.options = options;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BarcodeDetector barcodeDetector = this.barcodeDetector;
        MetricType metricType = this.metricType;
        Object key = this.key;
        long value = this.value;
        common.Options options = this.options;
        if (!barcodeDetector.pendingLogs.containsKey(metricType)) {
            barcodeDetector.pendingLogs.put(metricType, new ListCollector());
        }
        ((ListMultimap) barcodeDetector.pendingLogs.get(metricType)).putEntry(key, value);
        // elapsedRealtime counts from boot and is unaffected by wall-clock changes.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (barcodeDetector.shouldLog(metricType, elapsedRealtime)) {
            // The send time is stored before the PercentileTask is queued, so it is already in
            // place when the aggregate runs.
            barcodeDetector.lastSentTimes.put(metricType, elapsedRealtime);
            Object registry = executors.ExecutorRegistry.instance;
            executors.TaskExecutor.INSTANCE.execute(new PercentileTask(barcodeDetector, metricType, options));
        }
    }
}
