/*
 * Receives bytes one at a time and throws AppException to reject one.
 */
package comm.protocol.frame;

import app.error.AppException;

public interface ByteConsumer {
    void accept(byte value) throws AppException;
}
