/*
 * Defines a singleton ObjectEncoder for CountLogEntry values. The static initializer builds two
 * ProtoFieldTag annotations, both using DefaultEnum.DEFAULT. Tag 1 goes into a HashMap keyed by
 * its annotation type. Tag 2 is passed to AnnotationHelpers.register together with an empty
 * HashMap.
 */
package app.data;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import util.AnnotationHelpers;

public final class AnnotationEncoderTen implements ObjectEncoder {
    /**
     * Shared instance, assigned once in the static block.
     */
    public static final AnnotationEncoderTen INSTANCE;

    static {
        DefaultEnum defaultEnum = DefaultEnum.DEFAULT;
        INSTANCE = new AnnotationEncoderTen();
        // Builds a protobuf field tag annotation per field
        Annotation annotation = new ProtoFieldTag(1, defaultEnum);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        ProtoFieldTag lastTag = new ProtoFieldTag(2, defaultEnum);
        HashMap lastMap = new HashMap<>();
        // Both argument pairs are given the same tag object and the same empty map.
        AnnotationHelpers.register(lastTag, lastMap, lastTag, lastMap);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Any non-null argument other than a CountLogEntry raises ClassCastException here.
        CountLogEntry entry = (CountLogEntry) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
