/*
 * Scan settings built from a mode and a list of service-UUID strings. The timeout is fixed and the
 * UUIDs are parsed into ParcelUuid filters.
 */
package app.bluetooth;

import android.os.ParcelUuid;

import java.util.ArrayList;
import java.util.List;

public class ScanConfig {
    public final List<ParcelUuid> serviceUuids = new ArrayList<>();
    /**
     * The same 30-second timeout applies to every config. The builder cannot change it.
     */
    public final long timeoutMillis = 30000L;
    public final int mode;

    private ScanConfig(final Builder builder) {
        this.mode = builder.mode;
        // ParcelUuid.fromString throws IllegalArgumentException on a malformed string, so build
        // fails for the whole config.
        for (String UUID : builder.uuidStrings) {
            this.serviceUuids.add(ParcelUuid.fromString(UUID));
        }
    }

    public static Builder builder(final int mode) {
        return new Builder(mode);
    }

    public static class Builder {
        public int mode;
        public List<String> uuidStrings;

        public Builder(final int mode) {
            this.mode = mode;
        }

        public ScanConfig build() {
            // A null list becomes empty. An empty list leads LeScanner to scan without filters.
            if (uuidStrings == null) {
                uuidStrings = new ArrayList<>();
            }
            return new ScanConfig(this);
        }
    }
}
