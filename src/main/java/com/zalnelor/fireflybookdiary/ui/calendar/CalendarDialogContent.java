/*
 * Captures every argument of one CalendarHelpers.eventCard call so it can be run again as a
 * two-argument callback. invoke casts the first argument to the Composer and ignores the second.
 * It then passes the captured values in constructor order, followed by the composer and the
 * adjusted flags.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import app.compose.Composer;
import app.compose.ComposerKt;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import imaging.ImageSettings;
import util.Unit;

public final class CalendarDialogContent implements Function2 {
    public final int flags;
    public final boolean visible;
    public final String title;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final ImageSettings pickerState;
    public final Function1 onSelect;
    public final Function0 onCancel;
    public final Function2 content;
    public final Function0 onClose;

    public CalendarDialogContent(boolean bl, String string, Function0 function0, Function0 function02, ImageSettings imageSettings, Function1 function1, Function0 function03, Function2 function2, Function0 function04, int n) {
        this.visible = bl;
        this.title = string;
        this.onConfirm = function0;
        this.onDismiss = function02;
        this.pickerState = imageSettings;
        this.onSelect = function1;
        this.onCancel = function03;
        this.content = function2;
        this.onClose = function04;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        // The low bit is set on a copy before changedFlags converts it, so each replay passes the
        // same value and the stored flags stay unchanged.
        int changed = ComposerKt.changedFlags(this.flags | 1);
        CalendarHelpers.eventCard(this.visible, this.title, this.onConfirm, this.onDismiss, this.pickerState, this.onSelect, this.onCancel, this.content, this.onClose, composer, changed);
        return Unit.INSTANCE;
    }
}
