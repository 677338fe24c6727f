/*
 * Base for packets that carry an address, a validity flag that starts true, and a payload; the
 * address-only constructor supplies an empty payload.
 */
package comm.protocol.frame;

public abstract class Packet {

    public  boolean valid = true;
    public int address;
    public byte[] payload;

    public Packet() {

    }

    public Packet(int address) {
        this(address, true, new byte[0]);
    }

    public Packet(int address, boolean valid, byte[] payload) {

        this.address = address;
        this.valid = valid;
        this.payload = payload;
    }
}
