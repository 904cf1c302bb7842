/*
 * Writes one field value through the owning object encoder context: `field` and `inline` are
 * public and read on every `add`, so they must be set before writing. The first `add` sets
 * `valueWritten`, and any later `add` then throws until something resets it.
 */
package app.core;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class StreamValueEncoderContext implements ValueEncoderContext {
    public boolean valueWritten = false;
    public boolean inline = false;
    public final StreamObjectEncoderContext writer;
    public com.google.firebase.encoders.d_2 field;

    public StreamValueEncoderContext(StreamObjectEncoderContext writer) {
        this.writer = writer;
    }

    @Override
    public final ValueEncoderContext add(boolean z) throws IOException {
        if (this.valueWritten) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueWritten = true;
        // Booleans are written as the integers 1 and 0.
        this.writer.writeInt(this.field, z ? 1 : 0, this.inline);
        return this;
    }

    @Override
    public final ValueEncoderContext add(String str) throws IOException {
        if (this.valueWritten) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueWritten = true;
        this.writer.writeString(this.field, str, this.inline);
        return this;
    }
}
