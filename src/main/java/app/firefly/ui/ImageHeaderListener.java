/*
 * An ImageDecoder header listener with two behaviors chosen by kind. Both kinds reject null
 * arguments and pass the decoder to androidx.core.text.a_2.C. Any kind other than 0 also passes
 * the decoder to a_2.r afterward.
 */
package app.firefly.ui;

import android.graphics.ImageDecoder;

public final class ImageHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final int kind;

    public ImageHeaderListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        switch (this.kind) {
            case 0:
                // getClass() throws NullPointerException on a null argument, so these three calls
                // act as non-null checks.
                decoder.getClass();
                info.getClass();
                source.getClass();
                androidx.core.text.a_2.C(decoder);
                return;
            default:
                decoder.getClass();
                info.getClass();
                source.getClass();
                androidx.core.text.a_2.C(decoder);
                androidx.core.text.a_2.r(decoder);
                return;
        }
    }
}
