/*
 * Re-issues a diary composable for a `ProMenuItem` and an enabled flag: kind 0 draws
 * `CalendarItemCard`, and other kinds draw `DayBadge`. The flags passed on are always
 * `updateChangedFlags(1)`, and the incoming flags are only unboxed.
 */
package app.firefly.ui;

import app.compose.Composer;
import app.compose.ComposerKt;
import app.functions.Function2;
import core.Unit;

public final class ToggleComposable implements Function2 {
    public final int kind;
    public final ProMenuItem source;
    public final boolean enabled;

    /**
     * `ignoredFlags` is not stored, so the flags given to either composable never depend on it.
     */
    public ToggleComposable(ProMenuItem proMenuItem, boolean enabled, int ignoredFlags, int kind) {
        this.kind = kind;
        this.source = proMenuItem;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        switch (kind) {
            case 0:
                int cardFlags = ComposerKt.updateChangedFlags(1);
                DiaryScreens.CalendarItemCard(this.source, this.enabled, composer, cardFlags);
                return Unit.INSTANCE;
            default:
                int badgeFlags = ComposerKt.updateChangedFlags(1);
                DiaryScreens.DayBadge(this.source, this.enabled, composer, badgeFlags);
                return Unit.INSTANCE;
        }
    }
}
