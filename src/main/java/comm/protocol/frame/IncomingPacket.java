/*
 * Splits a decoded frame into a 24-bit address, a trailer byte and the remaining payload, and
 * rejects frames shorter than four bytes.
 */
package comm.protocol.frame;

import app.error.AppException;

public class IncomingPacket  extends  Packet {

       public byte trailer;

    public IncomingPacket(byte[] data) throws AppException {

        super();
        if(data.length < 4){
            throw new AppException();
        }

        try{
           address = ((data[0] & 0xff)<< 16) | ((data[1] & 0xff) << 8) | (data[2] & 0xff);  // first three bytes -> i.e. address
        }catch(Exception e){
            throw  new AppException();
        }
        trailer=data[3];  // 4th byte

        // With exactly four bytes, payload stays null because the no-argument Packet constructor
        // sets none.
        if(data.length> 4){
            payload = new byte[data.length-4];
            ByteUtils.copyBytes(data, 4, payload, 0, payload.length);
        }
    }
}
