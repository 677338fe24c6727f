/*
 * Exposes a stateless ObjectEncoder for IeMessage values through INSTANCE. At class load, the
 * static block builds IntAnnotation descriptors for field numbers 1 to 5, each with
 * DefaultEnum.DEFAULT. The first four are placed one per map, keyed by annotation type. Only
 * number 5 is handed to RemoteViewUtils.parseField.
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

public final class IeProtoEncoder implements ObjectEncoder {


    public static final IeProtoEncoder INSTANCE = new IeProtoEncoder();

    @Override
    public void encode(Object object, Object input) throws IOException {
        // Any argument other than an IeMessage and an ObjectEncoderContext causes a
        // ClassCastException here.
        IeMessage value = (IeMessage) object;
        ObjectEncoderContext context = (ObjectEncoderContext) input;

        throw null;
    }

    static {
        // Descriptors 1 through 4 repeat one pattern: create the annotation, put it in a new map
        // under annotationType(), then copy that map into an unmodifiable view.
        Annotation annotation = new IntAnnotation(1, DefaultEnum.DEFAULT);
        Map annotations = new HashMap<>();
        annotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(annotations));
        Annotation annotation2 = new IntAnnotation(2, DefaultEnum.DEFAULT);
        Map annotations2 = new HashMap<>();
        annotations2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(annotations2));
        Annotation annotation3 = new IntAnnotation(3, DefaultEnum.DEFAULT);
        Map annotations3 = new HashMap<>();
        annotations3.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(annotations3));
        // Descriptor 4 is the last to get its own map. Adding a field before the final one means
        // repeating this block with the next number.
        Annotation annotation4 = new IntAnnotation(4, DefaultEnum.DEFAULT);
        Map annotations4 = new HashMap<>();
        annotations4.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap<>(annotations4));
        IntAnnotation annotation5 = new IntAnnotation(5, DefaultEnum.DEFAULT);
        HashMap annotations5 = new HashMap<>();
        // Descriptor 5, the highest number, goes to RemoteViewUtils.parseField with an empty map
        // in both argument pairs.
        RemoteViewUtils.parseField(annotation5, annotations5, annotation5, annotations5);
    }
}
