/*
 * Immutable value holding one processing input: a required size, input and output formats, a
 * virtual-camera flag, an optional ImageReaderProxyProvider, an optional postview size and format,
 * and two processing e_2 values. The constructor rejects a null size. The equals, hashCode and
 * toString methods all cover the same nine constructor fields, so two instances built from equal
 * arguments compare and hash alike. The fields a and b are not part of that identity.
 */
package androidx.camera.core.imagecapture;

import android.util.Size;

import androidx.camera.core.impl.p1_2;

import camera.ImageReaderProxyProvider;

public final class a_2 {
    /**
     * b starts null and a is never set by the constructor; both stay mutable, unlike the nine
     * final fields.
     */
    public p1_2 b = null;
    public p1_2 a;
    public final ImageReaderProxyProvider g;
    public final int d;
    public final androidx.camera.core.processing.e_2 j;
    public final Size c;
    public final androidx.camera.core.processing.e_2 k;
    public final int e;
    public final Size h;
    public final int i;
    public final boolean f;

    public a_2(Size size, int inputFormat, int outputFormat, boolean virtualCamera,
            ImageReaderProxyProvider imageReaderProxyProvider, Size postviewSize, int postviewImageFormat,
            androidx.camera.core.processing.e_2 requestEdge, androidx.camera.core.processing.e_2 errorEdge) {
        // A null size never yields an instance: after the call with the message, throw null raises
        // a NullPointerException if that call returns.
        if (size != null) {
            this.c = size;
            this.d = inputFormat;
            this.e = outputFormat;
            this.f = virtualCamera;
            this.g = imageReaderProxyProvider;
            this.h = postviewSize;
            this.i = postviewImageFormat;
            this.j = requestEdge;
            this.k = errorEdge;
        } else {
            com.google.gson.a_2.t("Null size");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        // The same instance returns true at once; any other object must match every field, with g
        // and h equal only to another null when they are null themselves.
        if (other != this) {
            if (other instanceof a_2) {
                a_2 processingInput = (a_2) other;
                if (this.c.equals(processingInput.c) && this.d == processingInput.d && this.e == processingInput.e && this.f == processingInput.f) {
                    ImageReaderProxyProvider provider = this.g;
                    if (provider != null ? provider.equals(processingInput.g) : processingInput.g == null) {
                        Size postviewSize = this.h;
                        Size otherPostviewSize = processingInput.h;
                        if ((postviewSize != null ? postviewSize.equals(otherPostviewSize) : otherPostviewSize == null) && this.i == processingInput.i && this.j.equals(processingInput.j) && this.k.equals(processingInput.k)) {
                            return result;
                        }
                    }
                }
            }
            // Reached on a wrong type or on the first field that differs.
            result = false;
            return result;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int providerHash;
        // Each step is h = (h * 1000003) ^ field, starting from c.hashCode() ^ 1000003, in int
        // arithmetic that wraps on overflow. The boolean maps to 1231 for true and 1237 for false.
        int hashCode = (((((((this.c.hashCode() ^ 1000003) * 1000003) ^ this.d) * 1000003) ^ this.e) * 1000003) ^ (this.f ? 1231 : 1237)) * 1000003;
        ImageReaderProxyProvider provider = this.g;
        // A null provider or null postview size contributes 0, matching equals, where two nulls
        // count as equal.
        int postviewHash = 0;
        if (provider == null) {
            providerHash = 0;
        } else {
            providerHash = provider.hashCode();
        }
        int combined = (hashCode ^ providerHash) * 1000003;
        Size postviewSize = this.h;
        if (postviewSize != null) {
            postviewHash = postviewSize.hashCode();
        }
        return ((((((combined ^ postviewHash) * 1000003) ^ this.i) * 1000003) ^ this.j.hashCode()) * 1000003) ^ this.k.hashCode();
    }

    @Override
    public final String toString() {
        return "In{size=" + this.c + ", inputFormat=" + this.d + ", outputFormat=" + this.e + ", virtualCamera=" + this.f + ", imageReaderProxyProvider=" + this.g + ", postviewSize=" + this.h + ", postviewImageFormat=" + this.i + ", requestEdge=" + this.j + ", errorEdge=" + this.k + "}";
    }
}
