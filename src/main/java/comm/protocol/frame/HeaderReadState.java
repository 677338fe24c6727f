/*
 * In mode 0 it stores header bytes until a DLE hands control to FrameStartState(1). In any other
 * mode, entered after DLE ETX, it saves the first checksum byte and passes the next byte to
 * ChecksumVerifyState.
 */
package comm.protocol.frame;

import app.error.AppException;

public class HeaderReadState implements ByteConsumer {

    public final int state;

    public HeaderReadState(int state) {
        this.state = state;
    }

    @Override
    public void accept(byte data) throws AppException {
        switch (state) {
            case 0:
                if (data == 16) { // DLE inside header
                    DecoderContext.handler = new FrameStartState(1);
                }else{
                    DecoderContext.pushByte(data);
                }
                break;
            default:
                DecoderContext.headerBuffer[0] = data;
                DecoderContext.handler = new ChecksumVerifyState();
        }
    }
}
