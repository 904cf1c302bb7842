/*
 * A two-argument composable callback that renders one of three composables with a fixed modifier
 * and content lambda. Tag a picks which one: case 0 calls h0_2.d, case 1 draws a progress bar, and
 * any other tag shows the export scope option.
 */
package androidx.compose.foundation.text.selection;

import base.UnitValue;
import app.calendar.ExportScopeOption;
import compose.ComposerHandle;
import compose.FlagUtils;
import functions.Fn2;
import lambda.ContentLambda;
import modifier.ModifierChain;
import widgets.ProgressComposables;

public final class c1_2 implements Fn2 {
    public final int a;
    public final ModifierChain b;
    public final ContentLambda c;

    public c1_2(ModifierChain modifier, ContentLambda contentLambda, int i, int i2) {
        // Only i2 is kept as the tag, and the third argument i is dropped.
        this.a = i2;
        this.b = modifier;
        this.c = contentLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.a;
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Cases 0 and 2 pass 49 to updateFlags and case 1 passes 55. The result becomes
                // the flags argument of each callee.
                int updatedFlags = FlagUtils.updateFlags(49);
                h0_2.d(this.b, this.c, composer, updatedFlags);
                break;
            case 1:
                int updatedFlags2 = FlagUtils.updateFlags(55);
                ProgressComposables.drawProgressBar(this.b, this.c, composer, updatedFlags2);
                break;
            default:
                int updatedFlags3 = FlagUtils.updateFlags(49);
                ExportScopeOption.show(this.b, this.c, composer, updatedFlags3);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
