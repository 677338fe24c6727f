/*
 * Supplies the shared ObjectEncoder registered for Timer; at class load it sets up field tag 1
 * with DEFAULT encoding through AnnotationMaps.putAnnotation.
 */
package app.data;

import app.encoding.ObjectEncoder;
import app.encoding.ObjectEncoderContext;
import app.fields.AnnotationMaps;

import java.io.IOException;
import java.util.HashMap;

public final class TimerEncoder implements ObjectEncoder {
    /**
     * Set by its initializer before the static block, which follows it in textual order.
     */
    public static final TimerEncoder INSTANCE = new TimerEncoder();

    // Builds the property map for field tag 1; the result is not kept.
    static {
        IntEncoding encoding = IntEncoding.DEFAULT;
        IntAnnotation fieldAnnotation = new IntAnnotation(1, encoding);
        HashMap map = new HashMap<>();
        AnnotationMaps.putAnnotation(fieldAnnotation, map, fieldAnnotation, map);
    }

    // Always throws a NullPointerException.
    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        // The casts come before the throw, so a non-Timer argument raises ClassCastException.
        Timer oracleMessage = (Timer) obj;
        ObjectEncoderContext objectEncoderContext2 = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
