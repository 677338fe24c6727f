/*
 * Shared FiveFieldMessage encoder exposed as INSTANCE. The static block assigns INSTANCE, then
 * creates IntAnnotation objects for field tags 1 to 5, all with IntConverter.DEFAULT. Tags 1 to 4
 * are each put into a fresh HashMap keyed by annotationType() and copied into a read-only map; tag
 * 5 and its map go to MapHelpers.putAnnotation.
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

public final class FiveFieldMessageEncoder implements ObjectEncoder {
    public static final FiveFieldMessageEncoder INSTANCE;

    static {
        // A single converter instance serves all five tags.
        IntConverter converter = IntConverter.DEFAULT;
        INSTANCE = new FiveFieldMessageEncoder();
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
        Annotation thirdIntAnnotation = new IntAnnotation(3, converter);
        Map thirdMap = new HashMap<>();
        thirdMap.put(thirdIntAnnotation.annotationType(), thirdIntAnnotation);
        Collections.unmodifiableMap(new HashMap<>(thirdMap));
        Annotation fourthIntAnnotation = new IntAnnotation(4, converter);
        Map fourthMap = new HashMap<>();
        fourthMap.put(fourthIntAnnotation.annotationType(), fourthIntAnnotation);
        Collections.unmodifiableMap(new HashMap<>(fourthMap));
        IntAnnotation fifthIntAnnotation = new IntAnnotation(5, converter);
        HashMap fifthMap = new HashMap<>();
        // The last tag, 5, is stored through MapHelpers.putAnnotation instead of the inline
        // put-and-copy steps used for tags 1 to 4.
        MapHelpers.putAnnotation(fifthIntAnnotation, fifthMap, fifthIntAnnotation, fifthMap);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Both casts fail with ClassCastException for any other message or context type.
        FiveFieldMessage message = (FiveFieldMessage) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
