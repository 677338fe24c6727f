/*
 * Summarises the samples collected for one metric type. run takes that type's multimap from the
 * detector's shared pendingLogs map. For each key it builds average, minimum, quartile, median and
 * maximum figures plus a sample count. It wraps these with the key's ModelInfo and a thin or thick
 * device type in a request and sends it through sendLog. Finally it removes the type from
 * pendingLogs.
 */
package app.data;

import ui.coordinator.ImageConfig;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class PercentileTask implements Runnable {
    public final BarcodeDetector barcodeDetector;
    public final MetricType metricType;
    public final common.Options options;

    public PercentileTask(BarcodeDetector barcodeDetector, MetricType metricType, common.Options options) {
        this.barcodeDetector = barcodeDetector;
        this.metricType = metricType;
        this.options = options;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int count;
        BarcodeDetector barcodeDetector = this.barcodeDetector;
        MetricType metricType = this.metricType;
        common.Options options = this.options;
        ListMultimap listMultimap = (ListMultimap) barcodeDetector.pendingLogs.get(metricType);
        // When there is no entry for this metric type, run does nothing and leaves pendingLogs
        // unchanged.
        if (listMultimap != null) {
            Iterator it = listMultimap.keySet().iterator();
            while (it.hasNext()) {
                Object key = it.next();
                // Sorting a copy leaves the multimap's own value order untouched; the sorted list
                // is what percentileValue receives for every rank.
                ArrayList arrayList = new ArrayList(listMultimap.valuesFor(key));
                Collections.sort(arrayList);
                BarcodeFields barcodeFields = new BarcodeFields();
                long total = 0;
                Iterator values = arrayList.iterator();
                while (true) {
                    if (!values.hasNext()) {
                        break;
                    } else {
                        total += ((Long) values.next()).longValue();
                    }
                }
                // Integer division truncates the mean; for example, samples 3, 4 and 6 give a
                // total of 13 and an average of 4.
                long average = total / ((long) arrayList.size());
                // Masking with Long.MAX_VALUE clears the sign bit, so a negative result such as -1
                // becomes Long.MAX_VALUE; non-negative values pass through unchanged.
                barcodeFields.average = Long.valueOf(average).longValue() & Long.MAX_VALUE;
                // Ranks 100, 75, 50, 25 and 0 fill maximum, p75, median, p25 and minimum in turn.
                barcodeFields.maximum = Long.valueOf(BarcodeDetector.percentileValue(arrayList, 100.0d)).longValue() & Long.MAX_VALUE;
                barcodeFields.p75 = Long.valueOf(BarcodeDetector.percentileValue(arrayList, 75.0d)).longValue() & Long.MAX_VALUE;
                barcodeFields.median = Long.valueOf(BarcodeDetector.percentileValue(arrayList, 50.0d)).longValue() & Long.MAX_VALUE;
                barcodeFields.p25 = Long.valueOf(BarcodeDetector.percentileValue(arrayList, 25.0d)).longValue() & Long.MAX_VALUE;
                barcodeFields.minimum = Long.valueOf(BarcodeDetector.percentileValue(arrayList, 0.0d)).longValue() & Long.MAX_VALUE;
                BarcodeValues barcodeValues = new BarcodeValues(barcodeFields);
                count = arrayList.size();
                ImageConfig imageConfig = (ImageConfig) options.config;
                ModelInfo modelInfo = (ModelInfo) key;
                common.ModelMetrics modelMetrics = new common.ModelMetrics();
                RequestBuilder requestBuilder = new RequestBuilder();
                requestBuilder.deviceType = imageConfig.thickClient ? DeviceType.TYPE_THICK : DeviceType.TYPE_THIN;
                modelMetrics.count = Integer.valueOf(count).intValue() & Integer.MAX_VALUE;
                modelMetrics.modelInfo = modelInfo;
                modelMetrics.values = barcodeValues;
                requestBuilder.payload = new RequestPayload(modelMetrics);
                barcodeDetector.sendLog(LogSerializer.create(requestBuilder), metricType, barcodeDetector.getModelName());
            }
            // Removal happens only after every key has been sent, so the next RecordTask for this
            // type starts a new ListCollector.
            barcodeDetector.pendingLogs.remove(metricType);
        }
    }
}
