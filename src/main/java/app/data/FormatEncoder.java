/*
 * Writes a KeyHolder as a single field named "format" that carries protobuf tag 1. The descriptor
 * is built once in the static initializer and reused for every encode call.
 */
package app.data;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;
import maps.PropertyMaps;

public final class FormatEncoder implements ObjectEncoder {
    public static final FormatEncoder INSTANCE = new FormatEncoder();
    public static final FieldDescriptor formatField;

    static {
        EncodingFormat encodingFormat = EncodingFormat.DEFAULT;
        Annotation annotation = new ProtobufTag(1, encodingFormat);
        HashMap map = new HashMap();
        map.put(annotation.annotationType(), annotation);
        formatField = new FieldDescriptor("format", PropertyMaps.unmodifiableCopy(map), null);
    }

    /**
     * Passes the holder's value to the context's add together with formatField. Any object that is
     * not a KeyHolder fails the cast.
     */
    @Override // encoders.ObjectEncoder
    public final void encode(Object obj, Object context) throws IOException {
        ((ObjectEncoderContext) context).add(formatField, ((KeyHolder) obj).value);
    }
}
