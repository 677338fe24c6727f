/*
 * Provides one shared ObjectEncoder for EmptyMarker2 values. Its static setup builds EncodedValue
 * descriptors numbered 1, 2 and 3 with the default encoding. The first two are each put in a map
 * keyed by annotation type, and the third goes with a fresh HashMap to
 * RemoteViewUtils.putAnnotation.
 */
package app.data;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.remote.callbacks.RemoteViewUtils;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

public final class EmptyMarkerEncoder implements ObjectEncoder {
    public static final EmptyMarkerEncoder INSTANCE;

    static {
        DefaultEnum encoding = DefaultEnum.DEFAULT;
        // INSTANCE is assigned first in the static block, so it exists before any descriptor is
        // built.
        INSTANCE = new EmptyMarkerEncoder();
        Annotation annotation = new EncodedValue(1, encoding);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = new EncodedValue(2, encoding);
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        EncodedValue lastField = new EncodedValue(3, encoding);
        HashMap map4 = new HashMap<>();
        RemoteViewUtils.putAnnotation(lastField, map4, lastField, map4);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException if the caller passes any other types.
        EmptyMarker2 emptyMarker2 = (EmptyMarker2) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
