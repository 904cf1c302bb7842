/*
 * Two-argument composable content whose mode picks the variant: mode 0 draws an Icon whose image
 * depends on enabled, and any other mode draws a Switch showing enabled. Both take the Composer
 * and an int of change flags from the arguments. They call skipToGroupEnd instead of drawing when
 * shouldExecute returns false.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import app.compose.Composer;
import app.functions.Function2;
import app.material.IconComposables;
import material.SwitchComposables;
import media.AudioQuoteIcons;
import util.Unit;

public final class CalendarTwoArgAction implements Function2 {
    public final int mode;
    public final boolean enabled;

    public CalendarTwoArgAction(boolean bl, int n) {
        this.mode = n;
        this.enabled = bl;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                if (composer.shouldExecute(n & 1, (n & 3) != 2)) {
                    IconComposables.Icon(this.enabled ? androidx.work.impl.r_2.u() : AudioQuoteIcons.secondaryIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        Composer composer = (Composer)object;
        int n = ((Number)object2).intValue();
        if (composer.shouldExecute(n & 1, (n & 3) != 2)) {
            // The flags int is no longer needed at this point, so object2 is reused to hold the
            // Switch singleton.
            object2 = SwitchComposables.INSTANCE;
            ((SwitchComposables)object2).Switch(this.enabled, null, composer, 3072);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
