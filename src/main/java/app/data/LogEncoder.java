/*
 * Encoder singleton for LogRecord objects. Its static initializer creates INSTANCE and then builds
 * default-format protobuf tag annotations numbered 1 and 2. Tag 2 is passed, with a fresh map, to
 * RemoteViewUtils.putAnnotation.
 */
package app.data;

import app.remote.callbacks.RemoteViewUtils;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class LogEncoder implements ObjectEncoder {
    public static final LogEncoder INSTANCE;

    static {
        EncodingFormat encodingFormat = EncodingFormat.DEFAULT;
        INSTANCE = new LogEncoder();
        Annotation annotation = new ProtobufTag(1, encodingFormat);
        Map map = new HashMap();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(map));
        ProtobufTag lastTag = new ProtobufTag(2, encodingFormat);
        HashMap lastMap = new HashMap();
        RemoteViewUtils.putAnnotation(lastTag, lastMap, lastTag, lastMap);
    }

    @Override // encoders.ObjectEncoder
    public final void encode(Object obj, Object context) throws IOException {
        // The casts fix the accepted types: an argument that is not a LogRecord, or a context that
        // is not an ObjectEncoderContext, raises ClassCastException.
        LogRecord logRecord = (LogRecord) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
