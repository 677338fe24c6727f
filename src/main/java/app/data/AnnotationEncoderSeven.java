/*
 * Defines a singleton ObjectEncoder for ErrorLogEntry values. The static initializer builds
 * ProtoFieldTag annotations 1, 2 and 3, all with DefaultEnum.DEFAULT. Tags 1 and 2 each go into a
 * HashMap keyed by annotation type. Tag 3 is handed to AnnotationHelpers.register along with a
 * fresh empty map.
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

public final class AnnotationEncoderSeven implements ObjectEncoder {
    /**
     * Shared instance, set once in the static block by the implicit public constructor.
     */
    public static final AnnotationEncoderSeven INSTANCE;

    static {
        DefaultEnum defaultEnum = DefaultEnum.DEFAULT;
        INSTANCE = new AnnotationEncoderSeven();
        // Builds a protobuf field tag annotation per field
        Annotation annotation = new ProtoFieldTag(1, defaultEnum);
        Map map = new HashMap<>();
        // Using annotationType() as the key limits each map to one annotation per type.
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = new ProtoFieldTag(2, defaultEnum);
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        ProtoFieldTag lastTag = new ProtoFieldTag(3, defaultEnum);
        HashMap lastMap = new HashMap<>();
        // Both argument pairs receive the same tag object and the same empty map.
        AnnotationHelpers.register(lastTag, lastMap, lastTag, lastMap);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // ClassCastException is thrown here for any non-null input that is not an ErrorLogEntry.
        ErrorLogEntry entry = (ErrorLogEntry) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
