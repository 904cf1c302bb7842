/*
 * Lets callers register an encoder for a given class; the method returns a registry.
 */
package encoding;

import com.google.firebase.encoders.e_2;

public interface EncoderRegistry<T extends EncoderRegistry<T>> {
    EncoderRegistry registerEncoder(Class cls, e_2 encoder);
}
