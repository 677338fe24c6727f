/*
 * Shared TwoFieldMessage encoder exposed as INSTANCE. The static block assigns INSTANCE, then
 * creates IntAnnotation objects for field tags 1 and 2 with IntConverter.DEFAULT. Tag 1 is put
 * into a fresh HashMap keyed by annotationType() and copied into a read-only map, and tag 2 goes
 * with its map to MapHelpers.putAnnotation.
 */
package app.data;

import common.MapHelpers;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TwoFieldMessageEncoder implements ObjectEncoder {
    public static final TwoFieldMessageEncoder INSTANCE;

    static {
        IntConverter converter = IntConverter.DEFAULT;
        INSTANCE = new TwoFieldMessageEncoder();
        // one annotation per field tag
        Annotation firstIntAnnotation = new IntAnnotation(1, converter);
        Map firstMap = new HashMap<>();
        firstMap.put(firstIntAnnotation.annotationType(), firstIntAnnotation);
        // The map is wrapped around a copy, so later changes to firstMap do not show through it.
        Collections.unmodifiableMap(new HashMap<>(firstMap));
        IntAnnotation secondIntAnnotation = new IntAnnotation(2, converter);
        HashMap secondMap = new HashMap<>();
        // Tag 2 goes through MapHelpers.putAnnotation instead of the inline put-and-copy steps
        // used for tag 1.
        MapHelpers.putAnnotation(secondIntAnnotation, secondMap, secondIntAnnotation, secondMap);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Both casts fail with ClassCastException for any other message or context type.
        TwoFieldMessage message = (TwoFieldMessage) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
