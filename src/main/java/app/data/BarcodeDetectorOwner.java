/*
 * Holds a telemetry client and an atomic record of the most recent failed request id.
 */
package app.data;

import android.content.Context;
import clients.TelemetryClientImpl;
import telemetry.TelemetryClient;
import telemetry.TelemetryOptions;

import java.util.concurrent.atomic.AtomicLong;

public final class BarcodeDetectorOwner {
    public final TelemetryClient client;
    /**
     * Starts at -1 before any failure. DetectorFailureCallback overwrites it with the request id
     * of each failure.
     */
    public final AtomicLong lastId = new AtomicLong(-1);

    public BarcodeDetectorOwner(Context context) {
        TelemetryOptions options = new TelemetryOptions("mlkit:vision");
        this.client = new TelemetryClientImpl(context, options);
    }
}
