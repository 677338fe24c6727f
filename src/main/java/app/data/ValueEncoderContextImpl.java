/*
 * Value context that accepts at most one value and forwards it to a ValueWriter under the current
 * fieldDescriptor, passing the inline flag along.
 */
package app.data;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ValueEncoderContext;
import java.io.IOException;

public final class ValueEncoderContextImpl implements ValueEncoderContext {
    public FieldDescriptor fieldDescriptor;
    public final ValueWriter delegate;
    /**
     * Set by the first add. Nothing in this class clears it, so reusing an instance needs the flag
     * reset from outside.
     */
    public boolean hasValue = false;
    public boolean inline = false;

    public ValueEncoderContextImpl(ValueWriter valueWriter) {
        this.delegate = valueWriter;
    }

    @Override // encoders.ValueEncoderContext
    public final ValueEncoderContext add(boolean z) throws IOException {
        if (this.hasValue) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.hasValue = true;
        // A boolean is written as the integer 1 for true and 0 for false.
        this.delegate.writeInt(this.fieldDescriptor, z ? 1 : 0, this.inline);
        return this;
    }

    @Override // encoders.ValueEncoderContext
    public final ValueEncoderContext add(String str) throws IOException {
        if (this.hasValue) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.hasValue = true;
        this.delegate.writeObject(this.fieldDescriptor, str, this.inline);
        return this;
    }
}
