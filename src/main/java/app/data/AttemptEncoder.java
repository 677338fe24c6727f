/*
 * Provides the single shared ObjectEncoder for Attempt values and sets up three field tags when
 * the class loads. The static block makes IntAnnotation tags 1 and 2 with DEFAULT encoding. Each
 * goes into a one-entry map keyed by annotation type, wrapped in an unmodifiable copy. Tag 3 is
 * handed to AnnotationMaps.putAnnotation.
 */
package app.data;

import app.encoding.ObjectEncoder;
import app.encoding.ObjectEncoderContext;
import app.fields.AnnotationMaps;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AttemptEncoder implements ObjectEncoder {
    public static final AttemptEncoder INSTANCE;

    // Builds the property maps for field tags 1 to 3; the results are not kept.
    static {
        IntEncoding encoding = IntEncoding.DEFAULT;
        INSTANCE = new AttemptEncoder();
        Annotation annotation = new IntAnnotation(1, encoding);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = new IntAnnotation(2, encoding);
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        IntAnnotation fieldAnnotation = new IntAnnotation(3, encoding);
        HashMap map4 = new HashMap<>();
        AnnotationMaps.putAnnotation(fieldAnnotation, map4, fieldAnnotation, map4);
    }

    // Always throws a NullPointerException.
    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        // Both casts run before the throw, so an argument of the wrong type fails with
        // ClassCastException instead.
        Attempt consumerMessageSourceInfoLite = (Attempt) obj;
        ObjectEncoderContext objectEncoderContext2 = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
