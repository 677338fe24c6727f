package callbacks;

/**
 * Result of one queued write or read on a device connection: onResult with the data and status 0
 * (or the failure status), onError when the operation could not run. Written from its implementer
 * app.ble.command.ChannelCallback and the connection classes that call it.
 */
public interface DataCallback {
    void onResult(byte[] data, int status);

    void onError(byte[] data, int status);
}
