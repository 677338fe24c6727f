package callbacks;

import app.bluetooth.BaseDeviceConnection;

/**
 * Told the outcome of a connect request: the connection and 0, or an error code (2001...2014).
 * Written from its implementer app.bluetooth.ConnectResultHandler and its callers.
 */
public interface ConnectionListener {
    void onResult(BaseDeviceConnection connection, int status);

    /** The connection is up and ready for commands. */
    void onConnected(BaseDeviceConnection connection);
}
