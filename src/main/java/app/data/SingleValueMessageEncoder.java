/*
 * Shared SingleValueMessage encoder; its static block builds one tag-1 IntAnnotation with
 * IntConverter.DEFAULT and passes it with a HashMap to MapHelpers.putAnnotation.
 */
package app.data;

import common.MapHelpers;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.HashMap;

public final class SingleValueMessageEncoder implements ObjectEncoder {
    /**
     * Field initializers run before the later static block, so INSTANCE is set before the
     * annotation is built.
     */
    public static final SingleValueMessageEncoder INSTANCE = new SingleValueMessageEncoder();

    static {
        IntConverter converter = IntConverter.DEFAULT;
        IntAnnotation intAnnotation = new IntAnnotation(1, converter);
        HashMap map = new HashMap<>();
        MapHelpers.putAnnotation(intAnnotation, map, intAnnotation, map);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Both casts fail with ClassCastException for any other message or context type.
        SingleValueMessage message = (SingleValueMessage) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
