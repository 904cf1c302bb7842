/*
 * Gives a background image a reduced decode size once its header is read. The image's width and
 * height, with the requested size, go to CalendarShareRenderer.computeSampleSize, and any factor
 * above 1 is set on the decoder.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import android.graphics.ImageDecoder;

public final class BackgroundImageDecoder implements ImageDecoder.OnHeaderDecodedListener {
    public final CalendarShareRenderer renderer;
    public final int requestedWidth;
    public final int requestedHeight;
    public BackgroundImageDecoder(final CalendarShareRenderer renderer, final int requestedWidth, final int requestedHeight) {
        this.renderer = renderer;
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
    }
    @Override
    public final void onHeaderDecoded(final ImageDecoder imageDecoder, final ImageDecoder.ImageInfo imageInfo, final ImageDecoder.Source source) {
        final CalendarShareRenderer renderer = this.renderer;
        final int requestedWidth = this.requestedWidth;
        final int requestedHeight = this.requestedHeight;
        // The getClass calls throw NullPointerException on a null argument before any decoder
        // setting is changed.
        imageDecoder.getClass();
        imageInfo.getClass();
        source.getClass();
        androidx.core.text.a_2.r(imageDecoder);
        final int computeSampleSize = CalendarShareRenderer.computeSampleSize(renderer, imageInfo.getSize().getWidth(), imageInfo.getSize().getHeight(), requestedWidth, requestedHeight, false);
        // A factor of 1 or less leaves full resolution; a factor of 4 decodes each side at a
        // quarter of the source size.
        if (computeSampleSize > 0x1) {
            imageDecoder.setTargetSampleSize(computeSampleSize);
        }
    }
}
