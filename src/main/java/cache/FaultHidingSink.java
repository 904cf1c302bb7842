/*
 * Forwards writes, flushes and closes to a wrapped sink but never lets an IOException out. Each
 * failure sets hasErrors and is passed to onError instead of being thrown. After the first
 * failure, writes drop their bytes, while flush and close still reach the wrapped sink and can
 * report further errors to onError.
 */
package cache;

import androidx.compose.foundation.layout.y0_2;

import java.io.IOException;

import fileio.Buffer;
import fileio.ForwardingSink;
import fileio.Sink;

public final class FaultHidingSink extends ForwardingSink {
    public final y0_2 onError;
    public boolean hasErrors;

    public FaultHidingSink(Sink sink, y0_2 invoke) {
        super(sink);
        this.onError = invoke;
    }

    @Override
    public final void write(Buffer source, long j) {
        if (this.hasErrors) {
            // Skipping still drains j bytes from the caller's buffer, so the caller sees the write
            // as done.
            source.skip(j);
            return;
        }
        try {
            // lets the compiler accept the IOException handler below
            if (false) {
                throw new IOException();
            }
            super.write(source, j);
        } catch (IOException e) {
            this.hasErrors = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void close() {
        try {
            // lets the compiler accept the IOException handler below
            if (false) {
                throw new IOException();
            }
            super.close();
        } catch (IOException e) {
            this.hasErrors = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void flush() {
        try {
            // lets the compiler accept the IOException handler below
            if (false) {
                throw new IOException();
            }
            super.flush();
        } catch (IOException e) {
            this.hasErrors = true;
            this.onError.invoke(e);
        }
    }
}
