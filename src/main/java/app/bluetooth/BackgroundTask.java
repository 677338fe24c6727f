/*
 * Runs one of two jobs on a worker thread, chosen by kind. Kind 0 sends a null UUID and null data
 * to the listener of the write task's connection. Kind 1 reads once from a stream pair and hands
 * the bytes, or an error code, to the pair's callback. Any other kind does nothing.
 */
package app.bluetooth;

import java.io.IOException;
import java.util.Arrays;

public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object target;

    public BackgroundTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((CharacteristicWriteTask)target).connection.listener.handleResponse(null, null);
                break;
            case 1:
                StreamPair streams = (StreamPair) target;
                try {
                    byte[] buffer = new byte[256];
                    // This is one blocking read of at most 256 bytes. A negative length means end
                    // of stream, and then no callback is made at all.
                    final int length = streams.input.read(buffer, 0, 256);
                    if (length >= 0) {
                        final byte[] data = new byte[length];
                        System.arraycopy(buffer, 0, data, 0, length);
                        Arrays.toString(data);
                        streams.callback.writeBytes(data, 0);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    // An IOException is reported as 2010 and any other exception as 1, both with
                    // null data.
                    streams.callback.writeBytes(null, e instanceof IOException ? 2010 : 1);
                }
                break;
            // The other kinds of this shrunk runnable belonged to the media player and a notifier.
            default:
                break;
        }
    }
}
