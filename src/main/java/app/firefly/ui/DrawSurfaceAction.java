/*
 * Re-invokable render step that redraws BookDetailComposables.showRatingBar on the composer it is
 * given, using its captured rating, change callback, weight, top height and count.
 */
package app.firefly.ui;

import app.compose.Composer;
import app.compose.ComposerKt;
import app.functions.Function1;
import app.functions.Function2;
import app.results.Unit;

public final class DrawSurfaceAction implements Function2 {
    public final int $rating;
    public final Function1 $onChange;
    public final float $weight;
    public final float $topHeight;
    public final int $count;

    public DrawSurfaceAction(int rating, Function1 onChange, float weight, float topHeight, int count, int i) {
        this.$rating = rating;
        this.$onChange = onChange;
        this.$weight = weight;
        this.$topHeight = topHeight;
        this.$count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags come from a fixed constant rather than stored state, so every invoke passes
        // the same value.
        int changed = ComposerKt.updateChangedFlags(3457);
        BookDetailComposables.showRatingBar(this.$rating, this.$onChange, this.$weight, this.$topHeight, this.$count, composer, changed);
        return Unit.INSTANCE;
    }
}
