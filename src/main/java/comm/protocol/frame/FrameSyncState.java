package comm.protocol.frame;

import app.error.AppException;

/**
 * State 0 follows a DLE inside the payload. Any other state follows the opening DLE.
 */
public class FrameSyncState implements ByteConsumer {
    public final int state;

    public FrameSyncState(int state) {
        this.state = state;
    }

    @Override
    public void accept(byte data) throws AppException{
        switch (state) {
            case 0:  // after a DLE inside the payload
                if(data == 16){  // doubled DLE => literal 0x10 in payload
                    DecoderContext.handler = new FrameStartState(0);
                    DecoderContext.pushByte(data);
                } else if (data == 3) {
                    DecoderContext.handler = new HeaderReadState(1); // ETX => checksum bytes follow
                }else{
                    throw new AppException();
                }
                break;
            default: // after the opening DLE: SOH starts the header, further DLEs are skipped
                if(data == 1) {
                    DecoderContext.handler = new HeaderReadState(0); // SOH => header starts
                    // Only position is cleared. Old bytes past it are overwritten and are not
                    // checksummed, because the checksum covers only bytes below position.
                    DecoderContext.position = 0;  // start a new frame
                }else if(data != 16){
                    throw new AppException();
                }
        }
    }
}
