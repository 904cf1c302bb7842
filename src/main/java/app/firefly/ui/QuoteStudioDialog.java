/*
 * Acts as a restart block for BookDetailComposables.showMainHeader. It keeps the thirteen
 * arguments of one call plus that call's changed flags, and when the composer invokes it with a
 * Composer it repeats the call with the same values. The second invoke argument is ignored. Text
 * fields, option lists and their change callbacks are passed through without being read or copied.
 */
package app.firefly.ui;

import app.compose.Composer;
import app.compose.ComposerKt;
import core.Unit;
import functions.Function2;
import functions.OneArgFunction;

import java.util.List;

public final class QuoteStudioDialog implements Function2 {

    public final String title;
    public final OneArgFunction onTitleChange;
    public final String subtitle;
    public final OneArgFunction onSubtitleChange;
    public final List options;
    public final List choices;
    public final OneArgFunction onSelect;
    public final String hint;
    public final OneArgFunction onHint;
    public final String label;
    public final OneArgFunction onLabel;
    public final int count;
    public final OneArgFunction onDismiss;
    /**
     * Holds the caller's original changed bits, which are reused on each repeat call rather than
     * recomputed.
     */
    public final int flags;

    public QuoteStudioDialog(String title, OneArgFunction onTitleChange, String subtitle, OneArgFunction onSubtitleChange, List options, List choices, OneArgFunction onSelect, String hint, OneArgFunction onHint, String label, OneArgFunction onLabel, int count, OneArgFunction onDismiss, int flags) {
        this.title = title;
        this.onTitleChange = onTitleChange;
        this.subtitle = subtitle;
        this.onSubtitleChange = onSubtitleChange;
        this.options = options;
        this.choices = choices;
        this.onSelect = onSelect;
        this.hint = hint;
        this.onHint = onHint;
        this.label = label;
        this.onLabel = onLabel;
        this.count = count;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String title = this.title;
        OneArgFunction onTitleChange = this.onTitleChange;
        String subtitle = this.subtitle;
        OneArgFunction onSubtitleChange = this.onSubtitleChange;
        List options = this.options;
        List choices = this.choices;
        OneArgFunction onSelect = this.onSelect;
        String hint = this.hint;
        OneArgFunction onHint = this.onHint;
        String label = this.label;
        OneArgFunction onLabel = this.onLabel;
        int count = this.count;
        OneArgFunction onDismiss = this.onDismiss;
        // Bit 0 is set before conversion. For example, stored flags 6 become 7, so the value
        // handed to updateChangedFlags always has bit 0 set.
        int changedFlags = ComposerKt.updateChangedFlags(this.flags | 1);
        // obj must be a Composer or the cast throws ClassCastException. The arguments keep the
        // constructor's order, so the order here must match showMainHeader's parameters.
        BookDetailComposables.showMainHeader(title, onTitleChange, subtitle, onSubtitleChange, options, choices, onSelect, hint, onHint, label, onLabel, count, onDismiss, (Composer) obj, changedFlags);
        return Unit.INSTANCE;
    }
}
