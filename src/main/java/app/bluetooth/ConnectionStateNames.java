/*
 * Maps the state codes 1, 2 and 3 to the names SET, PENDING and NONE, and returns the string
 * "null" for any other code. It also acts as a media codec selector that passes every decoder
 * query straight on to MediaCodecUtil.getDecoderInfos.
 */
package app.bluetooth;

import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.util.List;

public final class ConnectionStateNames implements MediaCodecSelector {

    /**
     * The class holds no state, so this single instance can serve every caller.
     */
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
        return "null";
    }

    @Override
    public List getDecoderInfos(String type, boolean firstFlag, boolean secondFlag) throws MediaCodecUtil.DecoderQueryException {
        return MediaCodecUtil.getDecoderInfos(type, firstFlag, secondFlag);
    }
}
