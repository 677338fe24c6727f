/*
 * Fallback encoder that rejects every value by throwing an EncodingException that names the
 * value's class.
 */
package app.data;

import encoders.EncodingException;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

public final class UnsupportedTypeEncoder implements ObjectEncoder {
    public static final UnsupportedTypeEncoder INSTANCE = new UnsupportedTypeEncoder();

    @Override
    public final void encode(Object value, Object context) {
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // touches the class so that it is initialized
        int mode = EncoderDefaults.mode;
        // getCanonicalName returns null for anonymous and local classes, and String.valueOf turns
        // that into the text null; a null value fails earlier, at getClass.
        String typeName = String.valueOf(value.getClass().getCanonicalName());
        throw new EncodingException(typeName.length() != 0 ? "Couldn't find encoder for type ".concat(typeName) : new String("Couldn't find encoder for type "));
    }
}
