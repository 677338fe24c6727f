/*
 * Exposes INSTANCE, a stateless ObjectEncoder for FfMessage values. Its static block runs once, at
 * class load, and creates IntAnnotation descriptors for field numbers 1 and 2 with
 * DefaultEnum.DEFAULT.
 */
package app.data;

import app.remote.callbacks.RemoteViewUtils;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FfProtoEncoder implements ObjectEncoder {


    public static final FfProtoEncoder INSTANCE = new FfProtoEncoder();

    @Override
    public void encode(Object object, Object input) throws IOException {
        // Passing anything but an FfMessage and an ObjectEncoderContext fails here with
        // ClassCastException.
        FfMessage value = (FfMessage) object;
        ObjectEncoderContext context = (ObjectEncoderContext) input;

        throw null;
    }

    static {
        Annotation annotation = new IntAnnotation(1, DefaultEnum.DEFAULT);
        Map annotations = new HashMap<>();
        // Descriptor 1 is keyed by its annotation type, so the map holds exactly one entry.
        annotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(annotations));
        IntAnnotation annotation2 = new IntAnnotation(2, DefaultEnum.DEFAULT);
        HashMap annotations2 = new HashMap<>();
        // Descriptor 2 is handed to RemoteViewUtils.parseField together with a fresh empty
        // HashMap.
        RemoteViewUtils.parseField(annotation2, annotations2, annotation2, annotations2);
    }
}
