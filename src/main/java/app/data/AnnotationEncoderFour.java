/*
 * Defines a singleton ObjectEncoder whose encode input is cast to MarkerClassB. The static
 * initializer builds ProtoFieldTag annotations 1 through 4 with DefaultEnum.DEFAULT. Tags 1 to 3
 * are each placed in their own HashMap under their annotation type. Tag 4 is passed with a new
 * empty HashMap to AnnotationHelpers.register.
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

public final class AnnotationEncoderFour implements ObjectEncoder {
    /**
     * Shared instance created inside the static block; the class defines no other state.
     */
    public static final AnnotationEncoderFour INSTANCE;

    static {
        DefaultEnum defaultEnum = DefaultEnum.DEFAULT;
        INSTANCE = new AnnotationEncoderFour();
        // Builds a protobuf field tag annotation per field
        Annotation annotation = new ProtoFieldTag(1, defaultEnum);
        Map map = new HashMap<>();
        // The annotation type is the key, so each of these maps holds exactly one entry.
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
        ProtoFieldTag lastTag = new ProtoFieldTag(4, defaultEnum);
        HashMap lastMap = new HashMap<>();
        // Both argument pairs receive the same tag-4 object and the same empty map.
        AnnotationHelpers.register(lastTag, lastMap, lastTag, lastMap);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A non-null argument that is not a MarkerClassB fails here with ClassCastException.
        MarkerClassB entry = (MarkerClassB) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
