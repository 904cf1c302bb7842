/*
 * Two fixed canvas sizes; 432×640 is 0.4 times 1080×1600, keeping the same 27:40 proportion.
 */
package app.stats.ui;

import app.render.CanvasSize;

public abstract class ImageSizes {
    public static final CanvasSize largeImageSize = new CanvasSize(1080, 1600);
    public static final CanvasSize smallImageSize = new CanvasSize(432, 640);
}
