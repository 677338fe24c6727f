/*
 * Defines a singleton ObjectEncoder for ImageLogEntry values, with no per-instance state. The
 * static initializer creates ProtoFieldTag annotations for field numbers 1, 2, 4, 5 and 6, all
 * using DefaultEnum.DEFAULT. The first four each go into a separate HashMap keyed by annotation
 * type. Field 6 is the last tag, and it goes to AnnotationHelpers.register together with a fresh
 * empty map.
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

public final class AnnotationEncoderFive implements ObjectEncoder {
    /**
     * The one instance callers share; it is assigned before any tag annotation is built.
     */
    public static final AnnotationEncoderFive INSTANCE;

    static {
        DefaultEnum defaultEnum = DefaultEnum.DEFAULT;
        INSTANCE = new AnnotationEncoderFive();
        // Builds a protobuf field tag annotation per field; tag 3 is not used
        Annotation annotation = new ProtoFieldTag(1, defaultEnum);
        Map map = new HashMap<>();
        // annotationType() serves as the key, so a map holds one entry per annotation type.
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = new ProtoFieldTag(2, defaultEnum);
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation2 = new ProtoFieldTag(4, defaultEnum);
        Map map4 = new HashMap<>();
        map4.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map4));
        Annotation annotation3 = new ProtoFieldTag(5, defaultEnum);
        Map map6 = new HashMap<>();
        map6.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(map6));
        // Numbering continues at 6 after tag 5, matching the gap already noted above.
        ProtoFieldTag lastTag = new ProtoFieldTag(6, defaultEnum);
        HashMap lastMap = new HashMap<>();
        // The same tag and the same empty map fill both argument pairs.
        AnnotationHelpers.register(lastTag, lastMap, lastTag, lastMap);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Any non-null input other than an ImageLogEntry throws ClassCastException here.
        ImageLogEntry entry = (ImageLogEntry) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
