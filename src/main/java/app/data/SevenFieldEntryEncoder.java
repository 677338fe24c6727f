/*
 * Defines the shared ObjectEncoder for SevenFieldEntry values. The static block creates seven
 * EncodedValue descriptors numbered 1 through 7, all with DefaultEnum.DEFAULT. Descriptors 1 to 6
 * are each put into their own single-entry map keyed by annotation type. Descriptor 7 is handed to
 * RemoteViewUtils.putAnnotation with a fresh HashMap.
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

public final class SevenFieldEntryEncoder implements ObjectEncoder {
    public static final SevenFieldEntryEncoder INSTANCE;

    static {
        DefaultEnum encoding = DefaultEnum.DEFAULT;
        // The singleton is created before the descriptors, at the top of the static block.
        INSTANCE = new SevenFieldEntryEncoder();
        Annotation annotation = new EncodedValue(1, encoding);
        Map map = new HashMap<>();
        // Each map is keyed by annotation type, so it holds one annotation of that type; the
        // unmodifiable map wraps a new HashMap copied from map rather than map itself.
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = new EncodedValue(2, encoding);
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation2 = new EncodedValue(3, encoding);
        Map map4 = new HashMap<>();
        map4.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map4));
        Annotation annotation3 = new EncodedValue(4, encoding);
        Map map6 = new HashMap<>();
        map6.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(map6));
        Annotation annotation4 = new EncodedValue(5, encoding);
        Map map8 = new HashMap<>();
        map8.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap<>(map8));
        Annotation annotation5 = new EncodedValue(6, encoding);
        Map map10 = new HashMap<>();
        map10.put(annotation5.annotationType(), annotation5);
        Collections.unmodifiableMap(new HashMap<>(map10));
        // The seventh descriptor takes a different path from the first six: it goes through
        // RemoteViewUtils.putAnnotation, passed twice along with the same empty map.
        EncodedValue lastField = new EncodedValue(7, encoding);
        HashMap map12 = new HashMap<>();
        RemoteViewUtils.putAnnotation(lastField, map12, lastField, map12);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast up front; a mismatched type throws ClassCastException before
        // anything else happens.
        SevenFieldEntry entry = (SevenFieldEntry) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
