/*
 * Holds an input stream together with a ReadJob.
 */
package app.bluetooth;

import java.io.InputStream;

public class StreamPair {
    public static final int NONE = 0;
    public final InputStream input;
    public final ReadJob callback;

    public StreamPair(InputStream in, ReadJob callback) {
        this.input = in;
        this.callback = callback;
    }
}
