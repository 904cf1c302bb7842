/*
 * Stores every argument of one ExportChoiceRow call except its changed flags, and replays that
 * call when invoked as a two-argument function. invoke takes the Composer from its first argument,
 * ignores the second, passes updateChangedFlags(1) as the changed flags together with the stored
 * defaultFlags, and returns Unit.
 */
package app.export;

import app.compose.Composer;
import app.compose.ComposerKt;

import core.Unit;

import app.functions.Function0;
import app.functions.Function2;

import icons.IconResource;

public final class ExportButtonLambda implements Function2 {
    public final String subtitle;
    public final String shareLabel;
    public final String saveLabel;
    public final boolean busy;
    public final boolean shareEnabled;
    public final boolean locked;
    public final String lockedLabel;
    public final IconResource icon;
    public final Function0 onShare;
    public final Function0 onSave;
    public final int defaultFlags;

    /**
     * changedFlags is accepted but not kept; invoke derives fresh flags from updateChangedFlags(1)
     * on every call instead.
     */
    public ExportButtonLambda(String subtitle, String shareLabel, String saveLabel, boolean busy, boolean shareEnabled,
            boolean locked, String lockedLabel, IconResource icon, Function0 onShare, Function0 onSave,
            int changedFlags, int defaultFlags) {
        this.subtitle = subtitle;
        this.shareLabel = shareLabel;
        this.saveLabel = saveLabel;
        this.busy = busy;
        this.shareEnabled = shareEnabled;
        this.locked = locked;
        this.lockedLabel = lockedLabel;
        this.icon = icon;
        this.onShare = onShare;
        this.onSave = onSave;
        // Kept as given and handed back as the last ExportChoiceRow argument on every invoke.
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changedFlags = ComposerKt.updateChangedFlags(1);
        NotesExportKt.ExportChoiceRow(subtitle, shareLabel, saveLabel, busy, shareEnabled, locked, lockedLabel, icon,
                onShare, onSave, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
