/*
 * Restart callback that redraws a metadata suggestion by calling MessageActionLambda.show again
 * with arguments captured earlier. Titles, callbacks, lists, modifier and flags are stored
 * unchanged; only changedA is adjusted before it is passed on.
 */
package app.calendar;

import app.compose.Composer;
import app.compose.ComposerKt;
import app.functions.Function2;
import app.functions.OneArgFunction;
import app.ui.Modifier;
import com.zalnelor.fireflybookdiary.data.MetadataSuggestionKind;

import java.util.List;

import kotlin.Unit;

public final class SuggestionContent implements Function2 {
    public final String title;
    public final OneArgFunction onSelect;
    public final String subtitle;
    public final MetadataSuggestionKind kind;
    public final List items;
    public final List alternatives;
    public final OneArgFunction onDismiss;
    public final Modifier modifier;
    /**
     * Passed through to show as the default mask, alongside the enabled flag.
     */
    public final int flags;
    public final boolean enabled;
    /**
     * changedA and changedB are change-flag words that go to show as its last two arguments.
     */
    public final int changedA;
    public final int changedB;

    public SuggestionContent(String str, OneArgFunction oneArgFunction, String str2, MetadataSuggestionKind metadataSuggestionKind, List list, List list2, OneArgFunction oneArgFunction2, Modifier modifier, int i, boolean z, int i2, int i3) {
        this.title = str;
        this.onSelect = oneArgFunction;
        this.subtitle = str2;
        this.kind = metadataSuggestionKind;
        this.items = list;
        this.alternatives = list2;
        this.onDismiss = oneArgFunction2;
        this.modifier = modifier;
        this.flags = i;
        this.enabled = z;
        this.changedA = i2;
        this.changedB = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changedA gets its low bit forced on before ComposerKt.key. changedB is passed as given,
        // and the composer argument comes from the lambda's first parameter.
        MessageActionLambda.show(this.title, this.onSelect, this.subtitle, this.kind, this.items, this.alternatives, this.onDismiss, this.modifier, this.flags, this.enabled, composer, ComposerKt.key(this.changedA | 1), this.changedB);
        return Unit.INSTANCE;
    }
}
