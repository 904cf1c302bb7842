/*
 * Draws one of two footer-style buttons from a text and a click callback. Variant 0 calls
 * PremiumScreensKt.ManageButton and any other variant calls ProScreens.showFooterAction. Both
 * receive the stored flags with bit 0 forced on, passed through updateChangedFlags.
 */
package app.firefly.ui;

import core.Unit;
import app.functions.Function0;
import functions.Function2;
import app.ui3.ProScreens;
import app.compose.Composer;
import runtime.RecomposeFlags;

public final class SectionContent3 implements Function2 {
    public final int variant;
    public final Function0 content;
    public final int flags;
    public final String text;

    /**
     * The first int is stored as the flags and the second as the variant, the reverse of their
     * field declaration order.
     */
    public SectionContent3(int i, int i2, String str, Function0 function0) {
        this.variant = i2;
        this.text = str;
        this.content = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Flags 2 reach updateChangedFlags as 3.
                PremiumScreensKt.ManageButton(this.text, this.content, composer, RecomposeFlags.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ProScreens.showFooterAction(this.text, this.content, composer2, RecomposeFlags.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
