/*
 * Encodes Detection objects field by field into an ObjectEncoderContext. The static block builds
 * one FieldDescriptor per field, pairing its name with an IntAnnotation tag in the default format:
 * xMin 1, yMin 2, xMax 3, yMax 4, confidenceScore 5. encode then adds the five Float values in
 * that tag order.
 */
package app.data;

import java.io.IOException;
import java.util.HashMap;
import common.Annotations;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

public final class DetectionEncoder implements ObjectEncoder {
    /**
     * The order in which these descriptors are declared has no effect, because each one's tag is
     * fixed in the static block.
     */
    public static final FieldDescriptor xMaxDescriptor;
    public static final FieldDescriptor yMinDescriptor;
    public static final FieldDescriptor xMinDescriptor;

    public static final FieldDescriptor yMaxDescriptor;

    public static final FieldDescriptor confidenceScoreDescriptor;

    public static final DetectionEncoder INSTANCE;

    static {
        EncodingFormat encodingFormat = EncodingFormat.DEFAULT;
        // INSTANCE is assigned here, inside the static block, before any descriptor is built.
        INSTANCE = new DetectionEncoder();
        IntAnnotation intEncoding = new IntAnnotation(1, encodingFormat);
        // Each descriptor gets a new map, because a map keyed by annotationType() can hold only
        // one tag per annotation type.
        HashMap annotations = new HashMap();
        annotations.put(intEncoding.annotationType(), intEncoding);
        xMinDescriptor = new FieldDescriptor("xMin", Annotations.fromMap(annotations), null);

        intEncoding = new IntAnnotation(2, encodingFormat);
        annotations = new HashMap();
        annotations.put(intEncoding.annotationType(), intEncoding);
        yMinDescriptor = new FieldDescriptor("yMin", Annotations.fromMap(annotations), null);

        intEncoding = new IntAnnotation(3, encodingFormat);
        annotations = new HashMap();
        annotations.put(intEncoding.annotationType(), intEncoding);
        xMaxDescriptor = new FieldDescriptor("xMax", Annotations.fromMap(annotations), null);

        intEncoding = new IntAnnotation(4, encodingFormat);
        annotations = new HashMap();
        annotations.put(intEncoding.annotationType(), intEncoding);
        yMaxDescriptor = new FieldDescriptor("yMax", Annotations.fromMap(annotations), null);

        intEncoding = new IntAnnotation(5, encodingFormat);
        annotations = new HashMap();
        annotations.put(intEncoding.annotationType(), intEncoding);
        confidenceScoreDescriptor = new FieldDescriptor("confidenceScore", Annotations.fromMap(annotations), null);
    }

    @Override
    public final void encode(Object object, Object encoderContext) throws IOException {
        Detection detection = (Detection) object;
        // Null Float fields are passed to the context unchanged, since this method does no null
        // check.
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // The adds run in tag order, so yMin is added before xMax even though Detection declares
        // xMax first.
        context.add(xMinDescriptor, detection.xMin);
        context.add(yMinDescriptor, detection.yMin);
        context.add(xMaxDescriptor, detection.xMax);
        context.add(yMaxDescriptor, detection.yMax);
        context.add(confidenceScoreDescriptor, detection.confidenceScore);
    }
}
