/*
 * Keeps per-class encoder registrations, a separate delegate map and a fallback encoder.
 */
package app.data;

import encoders.ObjectEncoder;
import encoders.config.EncoderConfig;
import java.util.HashMap;
import java.util.Map;

public final class EncoderRegistry implements EncoderConfig {
    public static final int DEFAULT_VERSION = 0;
    public final Map encoders = new HashMap();
    public final Map delegates = new HashMap();
    public final ObjectEncoder fallbackEncoder = UnsupportedTypeEncoder.INSTANCE;

    @Override // encoders.config.EncoderConfig
    public final EncoderConfig registerEncoder(Class cls, ObjectEncoder objectEncoder) {
        // Registering a class replaces any earlier encoder for it and drops its delegate entry, so
        // the latest registration wins. Returning this allows chained calls.
        this.encoders.put(cls, objectEncoder);
        this.delegates.remove(cls);
        return this;
    }
}
