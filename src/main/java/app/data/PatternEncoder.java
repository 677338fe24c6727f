/*
 * Holds the shared ObjectEncoder that EncoderConfig registers for CacheKeyThree, and sets up six
 * field tags with DEFAULT integer encoding at class load. Tags 1 to 5 each take the same three
 * steps: make an IntAnnotation, put it in a fresh map under its annotation type, and wrap a copy
 * as unmodifiable. Tag 6 goes through AnnotationMaps.putAnnotation instead.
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

public final class PatternEncoder implements ObjectEncoder {
    public static final PatternEncoder INSTANCE;

    // Builds the property maps for field tags 1 to 6; the results are not kept.
    static {
        IntEncoding encoding = IntEncoding.DEFAULT;
        INSTANCE = new PatternEncoder();
        Annotation annotation = new IntAnnotation(1, encoding);
        Map map = new HashMap<>();
        // Keying by annotationType means one map can hold only one IntAnnotation, hence a fresh
        // map per tag.
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = new IntAnnotation(2, encoding);
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation2 = new IntAnnotation(3, encoding);
        Map map4 = new HashMap<>();
        map4.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map4));
        Annotation annotation3 = new IntAnnotation(4, encoding);
        Map map6 = new HashMap<>();
        map6.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(map6));
        Annotation annotation4 = new IntAnnotation(5, encoding);
        Map map8 = new HashMap<>();
        map8.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap<>(map8));
        IntAnnotation fieldAnnotation = new IntAnnotation(6, encoding);
        HashMap map10 = new HashMap<>();
        // Passes the same annotation and map for both pairs of arguments.
        AnnotationMaps.putAnnotation(fieldAnnotation, map10, fieldAnnotation, map10);
    }

    // Always throws a NullPointerException.
    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        // The casts run before the throw, so a non-CacheKeyThree argument fails with
        // ClassCastException.
        CacheKeyThree remoteConfig = (CacheKeyThree) obj;
        ObjectEncoderContext objectEncoderContext2 = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
