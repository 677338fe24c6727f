/*
 * Takes the second checksum byte and pairs it with the first one saved earlier in headerBuffer. It
 * throws AppException unless the short read from those two bytes equals FrameChecksum over the
 * bytes buffered so far.
 */
package comm.protocol.frame;

import app.codec.BigEndianCodec;
import app.error.AppException;

public class ChecksumVerifyState implements ByteConsumer {

    @Override
    public void accept(byte data) throws AppException{
        DecoderContext.headerBuffer[1] = data;
        if (BigEndianCodec.readShortAt(DecoderContext.headerBuffer, 0) !=
                FrameChecksum.checksum(DecoderContext.buffer, DecoderContext.position)) {
            throw new AppException();
        }
    }
}
