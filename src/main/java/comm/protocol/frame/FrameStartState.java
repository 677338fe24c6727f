/*
 * Decoder state with two modes chosen by state: mode 0 stores payload bytes until a DLE, and any
 * other value handles the byte that follows a DLE inside the header.
 */
package comm.protocol.frame;

import app.error.AppException;

public class FrameStartState implements ByteConsumer  {

    public final int state;

    public FrameStartState(int state) {
        this.state = state;
    }

    @Override
    public void accept(byte byteData) throws AppException{

        switch (state) {
            case 0:
                if(byteData == 16){  // DLE inside payload
                    DecoderContext.handler = new FrameSyncState(0);
                }else{
                    DecoderContext.pushByte(byteData);
                }
                break;
            // Here a second DLE stores one literal 0x10 and resumes the header, STX (2) switches
            // to payload mode, and any other byte rejects the frame.
            default:
                if(byteData == 16){  // doubled DLE => literal 0x10 in header
                    DecoderContext.handler = new HeaderReadState(0);
                    DecoderContext.pushByte(byteData);
                }else if (byteData == 2) { // STX => payload starts
                    DecoderContext.handler = new FrameStartState(0);
                }else{
                    throw new AppException();
                }
        }
    }
}
