/*
 * Supplies the shared ObjectEncoder registered for Session. At class load it sets up field tags 1
 * and 2 with DEFAULT integer encoding: tag 1 in a one-entry map keyed by annotation type, tag 2
 * through AnnotationMaps.putAnnotation.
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

public final class SessionEncoder implements ObjectEncoder {
    public static final SessionEncoder INSTANCE;

    // Builds the property maps for field tags 1 and 2; the results are not kept.
    static {
        IntEncoding encoding = IntEncoding.DEFAULT;
        INSTANCE = new SessionEncoder();
        Annotation annotation = new IntAnnotation(1, encoding);
        Map map = new HashMap<>();
        // Keyed by annotation type, so the map holds a single annotation.
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        IntAnnotation fieldAnnotation = new IntAnnotation(2, encoding);
        HashMap map2 = new HashMap<>();
        AnnotationMaps.putAnnotation(fieldAnnotation, map2, fieldAnnotation, map2);
    }

    // Always throws a NullPointerException.
    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        // The casts come before the throw, so a wrong argument type raises ClassCastException
        // first.
        Session sessionCaptureMessageOrBuilder = (Session) obj;
        ObjectEncoderContext objectEncoderContext2 = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
