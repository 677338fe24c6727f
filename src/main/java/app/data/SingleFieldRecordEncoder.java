/*
 * Keeps one shared ObjectEncoder for SingleFieldRecord values. Its one descriptor is EncodedValue
 * 1 with the default encoding, registered through RemoteViewUtils.putAnnotation with an empty
 * HashMap.
 */
package app.data;

import java.io.IOException;
import java.util.HashMap;

import app.remote.callbacks.RemoteViewUtils;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

public final class SingleFieldRecordEncoder implements ObjectEncoder {
    /**
     * Created in its declaration, which runs before the static block because static initializers
     * execute in textual order.
     */
    public static final SingleFieldRecordEncoder INSTANCE = new SingleFieldRecordEncoder();

    static {
        DefaultEnum encoding = DefaultEnum.DEFAULT;
        EncodedValue field = new EncodedValue(1, encoding);
        HashMap map = new HashMap<>();
        RemoteViewUtils.putAnnotation(field, map, field, map);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A SingleFieldRecord and an ObjectEncoderContext are required; any other types throw
        // ClassCastException here.
        SingleFieldRecord record = (SingleFieldRecord) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
