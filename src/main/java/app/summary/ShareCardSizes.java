/*
 * Fixed pixel sizes for the share card: 1080×1350 for the portrait card and 432×540 for a
 * thumbnail, both in a 4:5 ratio.
 */
package app.summary;

import app.render.CanvasSize;

public abstract class ShareCardSizes {
    public static final CanvasSize portraitSize = new CanvasSize(1080, 1350);
    public static final CanvasSize thumbnailSize = new CanvasSize(432, 540);
}
