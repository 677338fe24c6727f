/*
 * Singleton ObjectEncoder for Action values. Its static block builds two IntAnnotation tags, 1 and
 * 2, in the default encoding format. Tag 2 goes through AnnotationMaps.putAnnotation.
 */
package app.data;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import support.AnnotationMaps;

public final class ActionEncoder implements ObjectEncoder {
    /**
     * This instance is created before the static block runs, because static initializers run in
     * text order.
     */
    public static final ActionEncoder INSTANCE = new ActionEncoder();

    static {
        EncodingFormat encodingFormat = EncodingFormat.DEFAULT;
        // Field annotations are built here; the resulting maps are not kept.
        Annotation annotation = new IntAnnotation(1, encodingFormat);
        // The map is keyed by annotationType(), so it holds only one annotation of each annotation
        // type.
        Map annotations = new HashMap<>();
        annotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(annotations));
        IntAnnotation lastAnnotation = new IntAnnotation(2, encodingFormat);
        HashMap lastAnnotations = new HashMap<>();
        AnnotationMaps.putAnnotation(lastAnnotation, lastAnnotations, lastAnnotation, lastAnnotations);
    }

    @Override
    public final void encode(Object object, Object encoderContext) throws IOException {
        // An argument of any other type fails one of these casts with ClassCastException.
        Action action = (Action) object;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
