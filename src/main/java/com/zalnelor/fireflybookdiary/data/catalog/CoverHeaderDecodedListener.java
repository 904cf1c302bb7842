/*
 * Sizes a cover image while it decodes. Once ImageDecoder has read the header, the original width
 * and height go to the preparer's targetSize, and the pair it returns becomes the decoded width
 * and height.
 */
package com.zalnelor.fireflybookdiary.data.catalog;

import android.graphics.ImageDecoder;

public final class CoverHeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    public final LocalCoverUploadPreparer preparer;

    public CoverHeaderDecodedListener(LocalCoverUploadPreparer preparer) {
        this.preparer = preparer;
    }

    @Override // android.graphics.ImageDecoder.OnHeaderDecodedListener
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        kotlin.Pair<Integer, Integer> size = this.preparer.targetSize(info.getSize().getWidth(), info.getSize().getHeight());
        decoder.setTargetSize(size.getFirst(), size.getSecond());
        // Software allocation makes the decoder produce a bitmap in ordinary memory rather than a
        // hardware bitmap, whose pixels can't be read or changed.
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
