package device.protocol;

import app.codec.BigEndianCodec;
import app.error.AppException;

public class StatusPacket {
    public int ventilatorStatus;
    public int ventilatorFlowPattern;
    public int treatmentMode;

    /**
     * Needs exactly 16 bytes, read as eight big-endian 16-bit words; only the second, third and
     * fourth are kept.
     */
    public StatusPacket(byte[] data) throws AppException {
        if (data.length != 16) {
            throw new AppException();
        }
        // The first word is decoded and dropped.
        BigEndianCodec.readShort(new byte[]{data[0], data[1]});
        this.ventilatorStatus = BigEndianCodec.readShort(new byte[]{data[2], data[3]});
        this.ventilatorFlowPattern = BigEndianCodec.readShort(new byte[]{data[4], data[5]});
        this.treatmentMode = BigEndianCodec.readShort(new byte[]{data[6], data[7]});
        // The remaining words are decoded but not kept
        BigEndianCodec.readShort(new byte[]{data[8], data[9]});
        BigEndianCodec.readShort(new byte[]{data[10], data[11]});
        BigEndianCodec.readShort(new byte[]{data[12], data[13]});
        BigEndianCodec.readShort(new byte[]{data[14], data[15]});
    }

    /**
     * The ramp-pressure range query (53009, RampPressureUseCase) reads the same three kept words as
     * its lowest value, highest value and step, in hundredths of cmH2O.
     */
    public int getFirstValue() {
        return ventilatorStatus;
    }

    public int getSecondValue() {
        return ventilatorFlowPattern;
    }

    public int getThirdValue() {
        return treatmentMode;
    }
}
