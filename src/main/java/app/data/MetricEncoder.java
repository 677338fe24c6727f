/*
 * Encoder singleton for CacheKeyFour objects. The static initializer creates INSTANCE before
 * anything else. It then builds default-format protobuf tag annotations numbered 1 to 4, each in
 * its own map keyed by annotation type. Tag 4 is passed with a fresh map to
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

public final class MetricEncoder implements ObjectEncoder {
    public static final MetricEncoder INSTANCE;

    static {
        EncodingFormat encodingFormat = EncodingFormat.DEFAULT;
        INSTANCE = new MetricEncoder();
        Annotation annotation = new ProtobufTag(1, encodingFormat);
        Map map = new HashMap();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(map));
        Annotation secondAnnotation = new ProtobufTag(2, encodingFormat);
        Map secondMap = new HashMap();
        secondMap.put(secondAnnotation.annotationType(), secondAnnotation);
        Collections.unmodifiableMap(new HashMap(secondMap));
        Annotation thirdAnnotation = new ProtobufTag(3, encodingFormat);
        Map thirdMap = new HashMap();
        thirdMap.put(thirdAnnotation.annotationType(), thirdAnnotation);
        Collections.unmodifiableMap(new HashMap(thirdMap));
        // Tag 4 is the last of the four numbers and the only one given to putAnnotation.
        ProtobufTag lastTag = new ProtobufTag(4, encodingFormat);
        HashMap lastMap = new HashMap();
        RemoteViewUtils.putAnnotation(lastTag, lastMap, lastTag, lastMap);
    }

    @Override // encoders.ObjectEncoder
    public final void encode(Object obj, Object context) throws IOException {
        // The casts fix the accepted types: an argument that is not a CacheKeyFour, or a context
        // that is not an ObjectEncoderContext, raises ClassCastException.
        CacheKeyFour cacheKeyFour = (CacheKeyFour) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
