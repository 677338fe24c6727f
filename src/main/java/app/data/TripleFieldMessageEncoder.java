/*
 * Shared TripleFieldMessage encoder exposed as INSTANCE. The static block assigns INSTANCE, then
 * creates IntAnnotation objects for field tags 1 to 3 with IntConverter.DEFAULT. Tags 1 and 2 are
 * each put into a fresh HashMap keyed by annotationType() and copied into a read-only map; tag 3
 * and its map go to MapHelpers.putAnnotation.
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

public final class TripleFieldMessageEncoder implements ObjectEncoder {
    public static final TripleFieldMessageEncoder INSTANCE;

    static {
        IntConverter converter = IntConverter.DEFAULT;
        INSTANCE = new TripleFieldMessageEncoder();
        // one annotation per field tag
        Annotation firstIntAnnotation = new IntAnnotation(1, converter);
        Map firstMap = new HashMap<>();
        firstMap.put(firstIntAnnotation.annotationType(), firstIntAnnotation);
        // The map is wrapped around a copy, so later changes to firstMap do not show through it.
        Collections.unmodifiableMap(new HashMap<>(firstMap));
        Annotation secondIntAnnotation = new IntAnnotation(2, converter);
        Map secondMap = new HashMap<>();
        secondMap.put(secondIntAnnotation.annotationType(), secondIntAnnotation);
        Collections.unmodifiableMap(new HashMap<>(secondMap));
        IntAnnotation thirdIntAnnotation = new IntAnnotation(3, converter);
        HashMap thirdMap = new HashMap<>();
        // Tag 3, the last, goes through MapHelpers.putAnnotation rather than the inline
        // put-and-copy steps used for tags 1 and 2.
        MapHelpers.putAnnotation(thirdIntAnnotation, thirdMap, thirdIntAnnotation, thirdMap);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Both casts fail with ClassCastException for any other message or context type.
        TripleFieldMessage message = (TripleFieldMessage) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
