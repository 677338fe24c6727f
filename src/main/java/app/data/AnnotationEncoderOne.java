/*
 * Defines a singleton ObjectEncoder for SessionLogEntry values, with no instance fields. The
 * static initializer creates ProtoFieldTag annotations 1 through 6, each using
 * DefaultEnum.DEFAULT. Tags 1 to 5 are each put into a separate HashMap keyed by annotation type.
 * Tag 6 is passed to AnnotationHelpers.register together with a newly created empty HashMap.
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

public final class AnnotationEncoderOne implements ObjectEncoder {
    /**
     * The instance callers share; the static block sets it before building any tags.
     */
    public static final AnnotationEncoderOne INSTANCE;

    static {
        DefaultEnum defaultEnum = DefaultEnum.DEFAULT;
        INSTANCE = new AnnotationEncoderOne();
        // Builds a protobuf field tag annotation per field
        Annotation annotation = new ProtoFieldTag(1, defaultEnum);
        Map map = new HashMap<>();
        // Each map receives a single entry, keyed by the annotation's type.
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = new ProtoFieldTag(2, defaultEnum);
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation2 = new ProtoFieldTag(3, defaultEnum);
        Map map4 = new HashMap<>();
        map4.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map4));
        Annotation annotation3 = new ProtoFieldTag(4, defaultEnum);
        Map map6 = new HashMap<>();
        map6.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(map6));
        // Tag 5 is the last one stored in its own map. Numbering then continues with the final
        // tag, 6.
        Annotation annotation4 = new ProtoFieldTag(5, defaultEnum);
        Map map8 = new HashMap<>();
        map8.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap<>(map8));
        ProtoFieldTag lastTag = new ProtoFieldTag(6, defaultEnum);
        HashMap lastMap = new HashMap<>();
        // The same tag-6 object and the same empty map are given for both argument pairs.
        AnnotationHelpers.register(lastTag, lastMap, lastTag, lastMap);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A non-null argument of another class throws ClassCastException at this cast.
        SessionLogEntry entry = (SessionLogEntry) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
