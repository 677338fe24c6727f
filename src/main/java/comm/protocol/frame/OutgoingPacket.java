package comm.protocol.frame;

import app.codec.BigEndianCodec;
import app.error.AppException;

public class OutgoingPacket extends Packet {

    public byte[] encoded;

    /**
     * Frame layout: DLE SOH, escaped 3-byte address, DLE STX, escaped payload, DLE ETX, then two
     * checksum bytes that are not escaped.
     */
    public final void encode() throws AppException {

        // A null payload is framed like an empty one, as the header alone.
        int totalBytes = payload != null ? payload.length + 3 : 3;
        byte[] data = new byte[totalBytes];

        // 3-byte big-endian address header
        try {
            // Bits above 24 are dropped, so address 0x010203 becomes 01 02 03.
            data[0] = (byte) ((address >>> 16) & 0xff);
            data[1] = (byte) ((address >>> 8) & 0xff);
            data[2] = (byte) (address & 0xff);
        } catch (Exception ex) {
            throw new AppException();
        }

        // append payload to header
        if (payload != null) {
            ByteUtils.copyBytes(payload, 0, data, 3, payload.length);
        }

        // every DLE in header and payload is doubled in the frame
        int escapedBytes = 0;
        for (int i = 0; i < totalBytes; ++i) {
            if (data[i] == 16) {
                ++escapedBytes;
            }
        }
        // The 8 covers the DLE SOH, DLE STX and DLE ETX pairs plus 2 checksum bytes. For example,
        // address 0x000010 with an empty payload gives 3 + 8 + 1 = 12 bytes.
        FrameWriter.buffer = new byte[totalBytes + 8 + escapedBytes]; // total size of the frame
        FrameWriter.position = 0;
        FrameWriter.writeEscaped(data, 0, 3, (byte) 1);
        FrameWriter.writeEscaped(data, 3, data.length, (byte) 2);
        FrameWriter.buffer[FrameWriter.position++] = 16; // DLE ETX => end of data
        FrameWriter.buffer[FrameWriter.position++] = 3;

        // checksum over the unescaped header and payload follows the trailer
        BigEndianCodec.writeShort(FrameChecksum.checksum(data, (short)totalBytes), FrameWriter.buffer, FrameWriter.position);
        encoded = FrameWriter.buffer;
    }

    public OutgoingPacket(int address) throws AppException {
        super(address);
        // Every constructor encodes, so encoded reflects the fields at construction. Later changes
        // to payload are not re-encoded.
        encode();
    }

    public OutgoingPacket(int address, boolean valid) throws AppException {
        super(address, valid, new byte[0]);
        encode();
    }

    public OutgoingPacket(int address, boolean  valid, byte[] payload) throws AppException {
        super(address, valid, payload);
        encode();
    }
}
