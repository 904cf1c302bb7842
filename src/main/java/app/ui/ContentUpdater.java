/*
 * Captures every argument of a TextField call and, when invoked as a two-argument function with a
 * Composer and an Integer, calls TextFieldKt.TextField again with those same captured values and
 * the supplied Composer. All fields are final and set only in the constructor, so each invocation
 * repeats an identical call apart from the composer.
 */
package app.ui;

import app.compose.Composer;
import app.compose.ComposerKt;
import app.core.Unit;
import app.functions.Function1;
import app.functions.Function2;
import app.modifier.Modifier;
import app.ui.premium.ResultHolder;
import app.ui.premium.TextStyle2;

import java.util.Map;

public final class ContentUpdater implements Function2 {
    public final ResultHolder layoutInput;
    public final Modifier fontResolver;
    public final TextStyle2 selectionRange;
    public final Function1 onChange;
    public final int maxLines;
    public final boolean softWrap;
    public final int overflow;
    public final int minLines;
    public final Map placeholders;
    public final int flags;
    public final int changedFlags;
    public final int extraFlags;

    public ContentUpdater(ResultHolder layoutInput, Modifier fontResolver, TextStyle2 selectionRange,
                          Function1 onChange, int maxLines, boolean softWrap, int overflow, int minLines,
                          Map placeholders, int flags, int changedFlags, int extraFlags) {
        this.layoutInput = layoutInput;
        this.fontResolver = fontResolver;
        this.selectionRange = selectionRange;
        this.onChange = onChange;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.minLines = minLines;
        this.placeholders = placeholders;
        this.flags = flags;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object content, Object offset) {
        // The first argument must be a Composer and the second a non-null Integer; getClass on the
        // Integer throws NullPointerException when it is null, and its value is otherwise ignored.
        Composer composer = (Composer) ((Composer) content);
        ((Integer) offset).getClass();
        // Only flags gets 1 ORed in before updateChangedFlags; changedFlags is converted as is and
        // extraFlags is passed raw.
        int dirty0 = ComposerKt.updateChangedFlags(this.flags | 1);
        int dirty1 = ComposerKt.updateChangedFlags(this.changedFlags);
        TextFieldKt.TextField(this.layoutInput, this.fontResolver, this.selectionRange, this.onChange,
                this.maxLines, this.softWrap, this.overflow, this.minLines, this.placeholders,
                composer, dirty0, dirty1, this.extraFlags);
        return Unit.INSTANCE;
    }
}
