/*
 * Supplies a single shared ObjectEncoder for FourFieldRecord values. The static block numbers four
 * EncodedValue descriptors 1 to 4, all using DefaultEnum.DEFAULT. The first three are each stored
 * in a map keyed by annotation type, and the last goes to RemoteViewUtils.putAnnotation with an
 * empty HashMap.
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

public final class FourFieldRecordEncoder implements ObjectEncoder {
    public static final FourFieldRecordEncoder INSTANCE;

    static {
        DefaultEnum encoding = DefaultEnum.DEFAULT;
        INSTANCE = new FourFieldRecordEncoder();
        Annotation annotation = new EncodedValue(1, encoding);
        Map map = new HashMap<>();
        // Keying by annotationType means a map holds at most one annotation per type; a second put
        // of the same type would replace the first.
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
        EncodedValue lastField = new EncodedValue(4, encoding);
        HashMap map6 = new HashMap<>();
        RemoteViewUtils.putAnnotation(lastField, map6, lastField, map6);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts fix the argument order: record first, encoder context second; swapped or other
        // types throw ClassCastException.
        FourFieldRecord record = (FourFieldRecord) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
