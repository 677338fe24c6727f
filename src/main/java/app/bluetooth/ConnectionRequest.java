/*
 * Carries the parameters for one connection attempt, copied from a Builder: timeout, address list,
 * retry count, session, operation type and UUID. The request's address list is a new ArrayList
 * filled from the builder's list, so later changes to the builder's list do not reach the request,
 * and a null builder list gives an empty one.
 */
package app.bluetooth;


import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ConnectionRequest {

    public final long timeoutMillis;

    public final List<String> addresses;

    public final int retryCount;

    /**
     * GattConnector.onResult casts this to BleDeviceSession.
     */
    public final BaseDeviceConnection session;

    /**
     * GattConnector.onConnected branches on this value, treating 1 and 2 differently from other
     * types.
     */
    public final int operationType;

    public final UUID uuid;

    public ConnectionRequest(Builder builder, Object token) {
        this.timeoutMillis = builder.timeoutMillis;
        this.addresses = new ArrayList<>();
        List<String> list = builder.addresses;
        if (list != null) {
            this.addresses.addAll(list);
        }
        this.retryCount = builder.retryCount;
        this.session = builder.session;
        this.operationType = builder.operationType;
        this.uuid = builder.uuid;
    }

    public static class Builder {

        public long timeoutMillis;

        public List<String> addresses;

        public int retryCount;

        public final BaseDeviceConnection session;

        public UUID uuid;

        public final int operationType;

        public Builder(int operationType, BaseDeviceConnection session, ConnectionStateNames marker) {
            // Builder defaults are a 30000 ms timeout, an empty address list and a retryCount of
            // -1.
            this.timeoutMillis = 30000L;
            this.addresses = new ArrayList<>();
            this.retryCount = -1;
            this.session = session;
            this.operationType = operationType;
            // Standard Serial Port Profile UUID.
            this.uuid = BleUuids.parseUuid("00001101-0000-1000-8000-00805f9b34fb");
        }
    }
}
