package app.bluetooth;

import codec.CodecLookup;
import codec.CodecSelector;

import java.util.List;

/**
 * Maps state codes to names and passes codec lookups to CodecLookup.
 */
public final class ConnectionStateNames implements CodecSelector {

    public static final ConnectionStateNames instance = new ConnectionStateNames();

    public static String stateName(int state) {
        if (state == 1) {
            return "SET";
        }
        if (state == 2) {
            return "PENDING";
        }
        if (state == 3) {
            return "NONE";
        }
        // Any code other than 1, 2 or 3 gives the four-letter text "null", not a null reference.
        return "null";
    }

    @Override
    public List getCodecInfos(String type, boolean firstFlag, boolean secondFlag) throws CodecLookup.LookupException {
        return CodecLookup.getCodecInfos(type, firstFlag, secondFlag);
    }
}
