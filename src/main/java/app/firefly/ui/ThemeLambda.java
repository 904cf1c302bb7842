/*
 * Restart block for BookDetailComposables.showRatingStars that captures a color index, two offsets
 * and a page count and calls it again with them. The flag word is always built from the constant
 * 433, whatever the caller passes. The constructor takes the offsets before the index and the
 * count, while the call takes the index first; its last int is ignored.
 */
package app.firefly.ui;

import app.compose.Composer;
import app.compose.ComposerKt;
import app.functions.Function2;
import app.kotlin.Unit;

public final class ThemeLambda implements Function2 {
    public final int colorIndex;
    public final float startOffset;
    public final float endOffset;
    public final int pageCount;

    public ThemeLambda(float startOffset, float endOffset, int colorIndex, int pageCount, int ignored) {
        this.colorIndex = colorIndex;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.pageCount = pageCount;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changed = ComposerKt.updateChangedFlags(433);
        BookDetailComposables.showRatingStars(this.colorIndex, this.startOffset, this.endOffset, this.pageCount, composer, changed);
        return Unit.INSTANCE;
    }
}
