/*
 * Holds the arguments for CalendarHelpers.BackgroundsSection and repeats that call whenever it is
 * invoked with a Composer, so the section can be passed as a two-argument composable lambda. The
 * enabled flag, background style, title, image settings and seven callbacks are passed through
 * unchanged.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.compose.Composer;
import runtime.RecomposeFlags;
import sharing.ImageSettings;

public final class ShareSheetContent implements Function2 {
    public final boolean enabled;
    public final BackgroundStyle header;
    public final String title;
    public final ImageSettings shareData;
    public final Function1 onClose;
    public final Function0 onShare;
    public final Function0 onCopy;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final Function2 onConfirm;
    public final Function0 onExtra;

    public ShareSheetContent(boolean enabled, BackgroundStyle header, String title,
            ImageSettings shareData, Function1 onClose, Function0 onShare, Function0 onCopy,
            Function1 onSelect, Function0 onDismiss, Function2 onConfirm, Function0 onExtra,
            int unused) {
        this.enabled = enabled;
        this.header = header;
        this.title = title;
        this.shareData = shareData;
        this.onClose = onClose;
        this.onShare = onShare;
        this.onCopy = onCopy;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onExtra = onExtra;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer)composerValue;
        ((Integer)changedValue).getClass();
        // The changed value passed on always comes from the constant 1, so the caller's flags
        // never reach BackgroundsSection.
        int changed = RecomposeFlags.changedFlags((int)1);
        CalendarHelpers.BackgroundsSection(this.enabled, this.header, this.title, this.shareData, this.onClose, this.onShare, this.onCopy, this.onSelect, this.onDismiss, this.onConfirm, this.onExtra, composer, changed);
        return Unit.INSTANCE;
    }
}
