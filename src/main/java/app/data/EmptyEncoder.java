/*
 * Encoder singleton for EmptyRecord objects. INSTANCE is set in its field initializer, before the
 * static block builds a single default-format protobuf tag numbered 1 and passes it to
 * RemoteViewUtils.putAnnotation.
 */
package app.data;

import app.remote.callbacks.RemoteViewUtils;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.HashMap;

public final class EmptyEncoder implements ObjectEncoder {
    public static final EmptyEncoder INSTANCE = new EmptyEncoder();

    static {
        EncodingFormat encodingFormat = EncodingFormat.DEFAULT;
        ProtobufTag tag = new ProtobufTag(1, encodingFormat);
        HashMap map = new HashMap();
        RemoteViewUtils.putAnnotation(tag, map, tag, map);
    }

    @Override // encoders.ObjectEncoder
    public final void encode(Object obj, Object context) throws IOException {
        // The cast enforces the EmptyRecord argument type.
        EmptyRecord emptyRecord = (EmptyRecord) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
