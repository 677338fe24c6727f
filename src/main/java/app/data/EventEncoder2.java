/*
 * Singleton ObjectEncoder for Event values. Its static block builds one IntAnnotation, tag 1 in
 * the default encoding format, and passes it through AnnotationMaps.putAnnotation.
 */
package app.data;

import java.io.IOException;
import java.util.HashMap;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import support.AnnotationMaps;

public final class EventEncoder2 implements ObjectEncoder {
    public static final EventEncoder2 INSTANCE = new EventEncoder2();

    static {
        EncodingFormat encodingFormat = EncodingFormat.DEFAULT;
        // Field annotation is built here; the resulting map is not kept.
        IntAnnotation annotation = new IntAnnotation(1, encodingFormat);
        HashMap annotations = new HashMap<>();
        AnnotationMaps.putAnnotation(annotation, annotations, annotation, annotations);
    }

    @Override
    public final void encode(Object object, Object encoderContext) throws IOException {
        // A non-Event object, or a context of another type, fails these casts with
        // ClassCastException.
        Event event = (Event) object;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
