/*
 * Two fixed canvas sizes, 1080×1350 and 432×540, both in a 4:5 ratio.
 */
package app.summary;

import app.render.CanvasSize;

public abstract class SummaryCardSizes {
    public static final CanvasSize portraitCardSize = new CanvasSize(1080, 1350);

    public static final CanvasSize previewCardSize = new CanvasSize(432, 540);
}
