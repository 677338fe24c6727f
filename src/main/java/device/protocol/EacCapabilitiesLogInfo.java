/*
 * Immutable record of one log's capability entry: a one-byte id, a size and a crucial-data flag,
 * stored as given with no checks and printed by toString.
 */
package device.protocol;

public class EacCapabilitiesLogInfo {
    public final byte logId;
    public final int logSize;
    public final boolean crucialData;

    public EacCapabilitiesLogInfo(byte logId, int logSize, boolean crucialData) {
        this.logId = logId;
        this.logSize = logSize;
        this.crucialData = crucialData;
    }

    @Override
    public String toString() {
        return "EACapabilitiesLogInfo{" +
                "LogId=" + logId +
                ", LogSize=" + logSize +
                ", CrucialData=" + crucialData +
                '}';
    }
}
