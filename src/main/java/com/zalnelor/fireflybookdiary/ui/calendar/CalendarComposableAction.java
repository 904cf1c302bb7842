/*
 * Wraps one of four composable draw calls as a callback that takes a Composer and a changed-flags
 * Integer, so the same arguments can be replayed each time the content is redrawn. The constructor
 * used fixes the variant, and the variant picks the target: CalendarHelpers.showExportSettings,
 * CatalogComponents.statusCard, AppSection.draw or AppButton.draw. Each constructor stores its
 * arguments into the shared generic fields in its own order. invoke casts them back in the branch
 * for that variant, so a field's type depends on the variant.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.compose.Composer;
import runtime.RecomposeFlags;
import app.material.AppButton;
import app.material.AppSection;
import material.ButtonStyle;
import material.SectionStyle;
import app.calendar.CatalogComponents;
import androidx.compose.foundation.layout.PaddingValues;
import ui.Modifier;
import sharing.AspectRatio;
import sharing.ExportQuality;
import sharing.ImageFormat;
import shape.SelectionState;
import vector.IconResource;

public final class CalendarComposableAction implements Function2 {
    /**
     * Only the constructors set it, to 0 to 3. Variant 3 runs through the default branch, so any
     * other value would also be drawn as a button.
     */
    public final int variant;
    public final Object state;
    public final Object handler;
    public final boolean enabled;
    public final Object model;
    public final Object extra;
    public final Object extraTwo;
    public final Object extraThree;
    /**
     * For variants 1 to 3 it is merged with bit 1 and passed through RecomposeFlags.changedFlags.
     * Variant 0 passes it unchanged as a regular argument to showExportSettings.
     */
    public final int flagsOne;
    /**
     * Final argument of the draw call for variants 1 to 3; for variant 0 it is a regular argument.
     */
    public final int flagsTwo;

    // variant 2: redraws AppSection.draw
    public CalendarComposableAction(Function2 state, Function0 handler, Modifier model,
            Function2 extra, boolean enabled, SectionStyle extraTwo,
            PaddingValues extraThree, int flagsOne, int flagsTwo) {
        this.variant = 2;
        this.state = state;
        this.handler = handler;
        this.model = model;
        this.extra = extra;
        this.enabled = enabled;
        this.extraTwo = extraTwo;
        this.extraThree = extraThree;
        this.flagsOne = flagsOne;
        this.flagsTwo = flagsTwo;
    }

    // variant 3: redraws AppButton.draw
    public CalendarComposableAction(Function0 state, Modifier handler, boolean enabled,
            SelectionState model, ButtonStyle extra, PaddingValues extraTwo,
            Function3 extraThree, int flagsOne, int flagsTwo) {
        this.variant = 3;
        this.state = state;
        this.handler = handler;
        this.enabled = enabled;
        this.model = model;
        this.extra = extra;
        this.extraTwo = extraTwo;
        this.extraThree = extraThree;
        this.flagsOne = flagsOne;
        this.flagsTwo = flagsTwo;
    }

    // variant 0: redraws CalendarHelpers.showExportSettings
    public CalendarComposableAction(boolean enabled,
            AspectRatio state, ImageFormat handler,
            ExportQuality model, int flagsOne, int flagsTwo,
            Function1 extra, Function1 extraTwo, Function1 extraThree, int unused) {
        this.variant = 0;
        this.enabled = enabled;
        this.state = state;
        this.handler = handler;
        this.model = model;
        this.flagsOne = flagsOne;
        this.flagsTwo = flagsTwo;
        this.extra = extra;
        this.extraTwo = extraTwo;
        this.extraThree = extraThree;
    }

    // variant 1: redraws CatalogComponents.statusCard
    public CalendarComposableAction(boolean enabled,
            String state, IconResource handler, Function0 model,
            Modifier extra, Integer extraTwo, Integer extraThree, int flagsOne, int flagsTwo) {
        this.variant = 1;
        this.enabled = enabled;
        this.state = state;
        this.handler = handler;
        this.model = model;
        this.extra = extra;
        this.extraTwo = extraTwo;
        this.extraThree = extraThree;
        this.flagsOne = flagsOne;
        this.flagsTwo = flagsTwo;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.variant) {
            case 0: {
                AspectRatio state = (AspectRatio)this.state;
                ImageFormat handler = (ImageFormat)this.handler;
                ExportQuality model = (ExportQuality)this.model;
                Function1 extra = (Function1)this.extra;
                Function1 extraTwo = (Function1)this.extraTwo;
                Function1 extraThree = (Function1)this.extraThree;
                Composer composer = (Composer)composerValue;
                ((Integer)changedValue).getClass();
                // Variant 0 always passes the low bit alone, so its changed value never depends on
                // either stored flag.
                int changed = RecomposeFlags.changedFlags((int)1);
                CalendarHelpers.showExportSettings(this.enabled, state, handler, model, this.flagsOne, this.flagsTwo, extra, extraTwo, extraThree, composer, changed);
                break;
            }
            case 1: {
                String state = (String)this.state;
                IconResource handler = (IconResource)this.handler;
                Function0 model = (Function0)this.model;
                Modifier extra = (Modifier)this.extra;
                Integer extraTwo = (Integer)this.extraTwo;
                Integer extraThree = (Integer)this.extraThree;
                Composer composer = (Composer)composerValue;
                ((Integer)changedValue).getClass();
                // The low bit is always forced on: flagsOne 6 becomes 7, and flagsOne 7 stays 7,
                // before changedFlags.
                int changed = RecomposeFlags.changedFlags((int)(this.flagsOne | 1));
                CatalogComponents.statusCard(this.enabled, state, handler, model, extra, extraTwo, extraThree, composer, changed, this.flagsTwo);
                break;
            }
            case 2: {
                Function2 state = (Function2)this.state;
                Function0 handler = (Function0)this.handler;
                Modifier model = (Modifier)this.model;
                Function2 extra = (Function2)this.extra;
                SectionStyle extraTwo = (SectionStyle)this.extraTwo;
                PaddingValues extraThree = (PaddingValues)this.extraThree;
                Composer composer = (Composer)composerValue;
                ((Integer)changedValue).getClass();
                int changed = RecomposeFlags.changedFlags((int)(this.flagsOne | 1));
                // Here enabled is the fifth argument, after both lambdas, the modifier and the
                // content.
                AppSection.draw(state, handler, model, extra, this.enabled, extraTwo, extraThree, composer, changed, this.flagsTwo);
                break;
            }
            default: {
                Function0 state = (Function0)this.state;
                Modifier handler = (Modifier)this.handler;
                SelectionState model = (SelectionState)this.model;
                ButtonStyle extra = (ButtonStyle)this.extra;
                PaddingValues extraTwo = (PaddingValues)this.extraTwo;
                Function3 extraThree = (Function3)this.extraThree;
                Composer composer = (Composer)composerValue;
                ((Integer)changedValue).getClass();
                int changed = RecomposeFlags.changedFlags((int)(this.flagsOne | 1));
                // The default branch handles variant 3, the only constructor left.
                AppButton.draw(state, handler, this.enabled, model, extra, extraTwo, extraThree, composer, changed, this.flagsTwo);
            }
        }
        return Unit.INSTANCE;
    }
}
