/*
 * Adapts two stats composables from BookDetailComposables to the two-argument composable form.
 * Mode 0 calls showStats and any other mode calls showStatsHeadline. Both forward the stored model
 * and modifier, and both ignore the integer passed to invoke, sending the stored changed value
 * with its low bit set instead.
 */
package app.firefly.ui;

import app.compose.Composer;
import app.compose.ComposerKt;
import app.functions.Function2;
import app.lang.Unit;

public final class ScreenWrapper implements Function2 {

    public final int mode;

    public final BookReadingStats model;
    public final ReadingForecast modifier;
    public final int changed;

    /**
     * changed is captured at construction and reused on every invoke, so each call forwards the
     * same flags.
     */
    public ScreenWrapper(BookReadingStats model, ReadingForecast modifier, int changed, int mode) { this.mode = mode; this.model = model; this.modifier = modifier; this.changed = changed; }

@Override

    public final Object invoke(Object p1, Object p2) {

        switch (mode) {
            case 0:
                Unit unit = renderStats(model, modifier, changed, (Composer) p1, ((Integer) p2).intValue());  return unit;
            default:
                Unit unit2 = renderStatsHeadline(model, modifier, changed, (Composer) p1, ((Integer) p2).intValue());  return unit2;
        }

    }

    private static Unit renderStats(BookReadingStats model, ReadingForecast modifier, int changed, Composer composer, int it) {

        BookDetailComposables.showStats(model, modifier, composer, ComposerKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;

    }

    private static Unit renderStatsHeadline(BookReadingStats model, ReadingForecast modifier, int changed, Composer composer, int it) {

        BookDetailComposables.showStatsHeadline(model, modifier, composer, ComposerKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;

    }
}
