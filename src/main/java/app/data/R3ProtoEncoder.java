package app.data;

import app.remote.callbacks.RemoteViewUtils;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.HashMap;

/**
 * Encoder for R3Message with no fields of its own, so INSTANCE is shared.
 */
public final class R3ProtoEncoder implements ObjectEncoder {
    public static final R3ProtoEncoder INSTANCE = new R3ProtoEncoder();

    @Override
    public void encode(Object object, Object input) throws IOException {
        R3Message value = (R3Message) object;
        ObjectEncoderContext context = (ObjectEncoderContext) input;

        throw null;
    }

    static {
        // The only tag, 1, goes straight to RemoteViewUtils.parseField.
        IntAnnotation annotation = new IntAnnotation(1, DefaultEnum.DEFAULT);
        HashMap annotations = new HashMap<>();
        RemoteViewUtils.parseField(annotation, annotations, annotation, annotations);
    }
}
