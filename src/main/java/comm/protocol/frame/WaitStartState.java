/*
 * First decoder state: it accepts only a DLE and then waits for SOH in FrameSyncState(1). Any
 * other byte throws AppException.
 */
package comm.protocol.frame;

import app.error.AppException;

public class WaitStartState implements ByteConsumer  {
    @Override
    public void accept(byte data) throws AppException{
        if(data != 16){
            throw new AppException();
        }
        DecoderContext.handler = new FrameSyncState(1);
    }
}
