/*
 * Acts as a restart block for the premium settings screen. It keeps every argument of a
 * PremiumSettings call, and when the composer invokes it with a Composer it calls PremiumSettings
 * again with the same values. The second invoke argument is ignored.
 */
package app.firefly.ui;

import app.compose.Composer;
import app.compose.ComposerKt;
import core.Unit;
import functions.Function2;
import functions.NoArgFunction;

public final class PresetSaveAction implements Function2 {
    public final String name;

    public final String style;

    public final String font;

    public final boolean showCover;

    public final boolean showPage;

    public final boolean showBranding;

    public final String formatKey;

    public final boolean showDate;

    public final NoArgFunction onSave;

    public final NoArgFunction onCancel;

    public final boolean showHint;

    public final NoArgFunction onHint;

    public final NoArgFunction onDismiss;

    public final NoArgFunction onReset;

    public PresetSaveAction(String name, String style, String font, boolean showCover, boolean showPage, boolean showBranding, String formatKey, boolean showDate, NoArgFunction onSave, NoArgFunction onCancel, boolean showHint, NoArgFunction onHint, NoArgFunction onDismiss, NoArgFunction onReset, int i) {
        this.name = name;
        this.style = style;
        this.font = font;
        this.showCover = showCover;
        this.showPage = showPage;
        this.showBranding = showBranding;
        this.formatKey = formatKey;
        this.showDate = showDate;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.showHint = showHint;
        this.onHint = onHint;
        this.onDismiss = onDismiss;
        this.onReset = onReset;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed flags are rebuilt from the constant 1 rather than carried over from an
        // earlier call.
        int flags = ComposerKt.updateChangedFlags(1);
        // The arguments follow the constructor's order. Adding a parameter to PremiumSettings
        // needs a matching field and constructor argument here, or this call no longer compiles.
        PremiumScreensKt.PremiumSettings(this.name, this.style, this.font, this.showCover, this.showPage, this.showBranding, this.formatKey, this.showDate, this.onSave, this.onCancel, this.showHint, this.onHint, this.onDismiss, this.onReset, composer, flags);
        return Unit.INSTANCE;
    }
}
