/*
 * Frees a bitmap on request: release recycles the held Bitmap only when it is non-null and not yet
 * recycled, so a second call does nothing.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import android.graphics.Bitmap;

import compose.Releasable;

public final class BitmapReleaser implements Releasable {
    public final int kind;
    public final Bitmap bitmap;

    public BitmapReleaser(Bitmap bitmap, int kind) {
        this.kind = kind;
        this.bitmap = bitmap;
    }

    @Override
    public final void release() {
        int i = this.kind;
        Bitmap bitmap = this.bitmap;
        // Every kind, including values other than 0 and 1, runs the same recycle check, so kind
        // does not change what release does.
        switch (i) {
            case 0:
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                    break;
                }
                break;
            case 1:
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                    break;
                }
                break;
            default:
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                    break;
                }
                break;
        }
    }
}
