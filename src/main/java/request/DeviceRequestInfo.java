package request;

/**
 * One pending device request: the connection it was sent on and the command id its reply answers.
 * Written from its callers (RaspRequestCompletionModel, BleConnections, the reply callbacks), which
 * read connection and requestId.
 */
public class DeviceRequestInfo {
    public final Object connection;
    public final int requestId;

    public DeviceRequestInfo(Object connection, int requestId) {
        this.connection = connection;
        this.requestId = requestId;
    }

    @Override
    public String toString() {
        return "DeviceRequestInfo{connection=" + connection + ", requestId=" + requestId + '}';
    }
}
