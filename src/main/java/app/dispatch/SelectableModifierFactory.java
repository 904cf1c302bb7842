/*
 * Builds a modifier inside a composed block. It reads the current indication from the composer and
 * remembers one InteractionSourceImpl only when that indication is not NoIndication. It then
 * passes the stored singleLine, enabled, Role and onClick values, along with the indication and
 * interaction source, to b_2.a. Replace groups open and close in matching pairs on both paths, so
 * the composer's group structure stays balanced.
 */
package app.dispatch;

import modifier.ModifierCompanion;
import modifier.Modifier;

import app.functions.Function0;
import app.functions.Function3;

import indication.Indication;
import indication.NoIndication;

import app.compose.ComposerEmpty;
import app.compose.Composer;

import interaction.InteractionSource;
import interaction.InteractionSourceImpl;

import semantics.Role;

public final class SelectableModifierFactory implements Function3 {

    public SelectableModifierFactory(boolean singleLine, boolean enabled,
            Role
            interactionSource, Function0 onClick) {
        this.singleLine = singleLine;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.onClick = onClick;
    }

    public final boolean singleLine;
    public final boolean enabled;
    public final Role interactionSource;
    public final Function0 onClick;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Modifier this$composed = (Modifier) p1;
        Composer $composer = (Composer) p2;
        ((Number) p3).intValue();
        $composer.startReplaceGroup(-2124609672);
        Indication indication =
                (Indication) $composer.consume(androidx.compose.foundation.d_2.a);
        InteractionSource interactionSourceImpl = null;
        // NoIndication leaves the interaction source null. Its empty group still keeps start and
        // end paired.
        if (indication instanceof NoIndication) {
            $composer.startReplaceGroup(686451247);
            $composer.endReplaceGroup();
        } else {
            $composer.startReplaceGroup(686583865);
            Object it = $composer.rememberedValue();
            if (it == ComposerEmpty.VALUE) {
                it = new InteractionSourceImpl();
                $composer.updateRememberedValue(it);
            }
            interactionSourceImpl = (InteractionSource) it;
            $composer.endReplaceGroup();
        }
        // The modifier is built from ModifierCompanion.INSTANCE, so the incoming p1 is not chained
        // in. The Role comes from the field named interactionSource.
        Modifier then =
                androidx.compose.foundation.selection.b_2.a(ModifierCompanion.INSTANCE, singleLine,
                        interactionSourceImpl, indication, enabled,
                        interactionSource, onClick);
        $composer.endReplaceGroup();
        return then;
    }
}
