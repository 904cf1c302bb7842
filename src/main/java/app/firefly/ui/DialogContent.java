/*
 * Deferred composable call that stores twenty arguments for a progress section. When invoked with
 * a composer, it passes them unchanged to BookDetailComposables.showProgressSection. The two
 * stored flag words go through ComposerKt.updateChangedFlags on every call, so the same instance
 * can be invoked repeatedly.
 */
package app.firefly.ui;

import app.compose.Composer;
import app.compose.ComposerKt;
import app.core.Unit;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;

public final class DialogContent implements Function2 {

    public final String name;
    public final String label;
    public final Function1 onChange;
    public final String hint;
    public final Function1 onSelect;
    public final String text;
    public final Function1 onDismiss;
    public final String subtitle;
    public final Function1 onConfirm;
    public final String details;
    public final Function1 onCancel;
    public final String footer;
    public final Function1 onExtra;
    /**
     * minValue and maxValue are boxed Long and are forwarded as they are, so a null bound reaches
     * showProgressSection as null.
     */
    public final Long minValue;
    public final Long maxValue;
    public final Function0 onStart;
    public final Function0 onEnd;
    public final Function0 onRetry;
    public final Function0 onClose;
    public final String tag;
    /**
     * flagsA and flagsB are captured at construction; invoke uses these instead of the integer it
     * receives.
     */
    public final int flagsA;
    public final int flagsB;

    public DialogContent(String name, String label, Function1 onChange, String hint, Function1 onSelect, String text, Function1 onDismiss, String subtitle, Function1 onConfirm, String details, Function1 onCancel, String footer, Function1 onExtra, Long minValue, Long maxValue, Function0 onStart, Function0 onEnd, Function0 onRetry, Function0 onClose, String tag, int flagsA, int flagsB) {
        this.name = name;
        this.label = label;
        this.onChange = onChange;
        this.hint = hint;
        this.onSelect = onSelect;
        this.text = text;
        this.onDismiss = onDismiss;
        this.subtitle = subtitle;
        this.onConfirm = onConfirm;
        this.details = details;
        this.onCancel = onCancel;
        this.footer = footer;
        this.onExtra = onExtra;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.onRetry = onRetry;
        this.onClose = onClose;
        this.tag = tag;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is only cast to Integer and checked for null, since getClass throws
        // NullPointerException; its value is not used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only flagsA has its lowest bit forced on before the update, so flagsA 4 becomes 5;
        // flagsB is updated as stored.
        int updatedFlagsA = ComposerKt.updateChangedFlags(this.flagsA | 1);
        BookDetailComposables.showProgressSection(this.name, this.label, this.onChange, this.hint, this.onSelect, this.text, this.onDismiss, this.subtitle, this.onConfirm, this.details, this.onCancel, this.footer, this.onExtra, this.minValue, this.maxValue, this.onStart, this.onEnd, this.onRetry, this.onClose, this.tag, composer, updatedFlagsA, ComposerKt.updateChangedFlags(this.flagsB));
        return Unit.INSTANCE;
    }
}
