/*
 * Encoder singleton for TokenValue objects. The static initializer creates INSTANCE first. It then
 * builds default-format protobuf tag annotations numbered 1 to 3, each keyed by its annotation
 * type in its own map. Tag 3 goes with a fresh map to RemoteViewUtils.putAnnotation.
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

public final class TokenEncoder implements ObjectEncoder {
    public static final TokenEncoder INSTANCE;

    static {
        EncodingFormat encodingFormat = EncodingFormat.DEFAULT;
        INSTANCE = new TokenEncoder();
        Annotation annotation = new ProtobufTag(1, encodingFormat);
        Map map = new HashMap();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(map));
        Annotation secondAnnotation = new ProtobufTag(2, encodingFormat);
        Map secondMap = new HashMap();
        secondMap.put(secondAnnotation.annotationType(), secondAnnotation);
        Collections.unmodifiableMap(new HashMap(secondMap));
        ProtobufTag lastTag = new ProtobufTag(3, encodingFormat);
        HashMap lastMap = new HashMap();
        RemoteViewUtils.putAnnotation(lastTag, lastMap, lastTag, lastMap);
    }

    @Override // encoders.ObjectEncoder
    public final void encode(Object obj, Object context) throws IOException {
        // The casts fix the accepted types: an argument that is not a TokenValue, or a context
        // that is not an ObjectEncoderContext, raises ClassCastException.
        TokenValue tokenValue = (TokenValue) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
