package app.data;

import app.remote.callbacks.RemoteViewUtils;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Encoder for R2Message with no fields of its own, so the shared INSTANCE serves every caller.
 */
public final class R2ProtoEncoder implements ObjectEncoder {


    public static final R2ProtoEncoder INSTANCE = new R2ProtoEncoder();

    @Override
    public void encode(Object object, Object input) throws IOException {
        R2Message value = (R2Message) object;
        ObjectEncoderContext context = (ObjectEncoderContext) input;

        throw null;
    }

    static {
        // Tags 1 to 3 are built in ascending order, each in its own single-entry map; tag 3 goes
        // to RemoteViewUtils.parseField.
        Annotation annotation = new IntAnnotation(1, DefaultEnum.DEFAULT);
        Map annotations = new HashMap<>();
        annotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(annotations));
        Annotation annotation2 = new IntAnnotation(2, DefaultEnum.DEFAULT);
        Map annotations2 = new HashMap<>();
        annotations2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(annotations2));
        IntAnnotation annotation3 = new IntAnnotation(3, DefaultEnum.DEFAULT);
        HashMap annotations3 = new HashMap<>();
        RemoteViewUtils.parseField(annotation3, annotations3, annotation3, annotations3);
    }
}
