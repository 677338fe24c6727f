/*
 * Shared SevenFieldMessage encoder exposed as INSTANCE. The static block assigns INSTANCE, then
 * creates IntAnnotation objects for field tags 1 to 7, all with IntConverter.DEFAULT. Tags 1 to 6
 * are each put into a fresh HashMap keyed by annotationType() and copied into a read-only map; tag
 * 7 and its map go to MapHelpers.putAnnotation.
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

public final class SevenFieldMessageEncoder implements ObjectEncoder {
    public static final SevenFieldMessageEncoder INSTANCE;

    static {
        // A single converter instance serves all seven tags.
        IntConverter converter = IntConverter.DEFAULT;
        // Assigned first in the block, ahead of the annotation setup.
        INSTANCE = new SevenFieldMessageEncoder();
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
        Annotation fifthIntAnnotation = new IntAnnotation(5, converter);
        Map fifthMap = new HashMap<>();
        fifthMap.put(fifthIntAnnotation.annotationType(), fifthIntAnnotation);
        Collections.unmodifiableMap(new HashMap<>(fifthMap));
        Annotation sixthIntAnnotation = new IntAnnotation(6, converter);
        Map sixthMap = new HashMap<>();
        sixthMap.put(sixthIntAnnotation.annotationType(), sixthIntAnnotation);
        Collections.unmodifiableMap(new HashMap<>(sixthMap));
        IntAnnotation seventhIntAnnotation = new IntAnnotation(7, converter);
        HashMap seventhMap = new HashMap<>();
        // Tag 7 and its still-empty map go to MapHelpers.putAnnotation instead of the inline
        // put-and-copy steps used for tags 1 to 6.
        MapHelpers.putAnnotation(seventhIntAnnotation, seventhMap, seventhIntAnnotation, seventhMap);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Both casts fail with ClassCastException for any other message or context type.
        SevenFieldMessage message = (SevenFieldMessage) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
