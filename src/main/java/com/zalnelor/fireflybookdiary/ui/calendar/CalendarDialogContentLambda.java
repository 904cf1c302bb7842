/*
 * Forwards stored arguments to CalendarHelpers.selectableChip when invoked with a composer. The
 * incoming int is read but not used; the flags passed on are derived from the stored $$changed
 * with bit 1 forced on.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import compose.ChangedFlags;
import compose.UiComposer;
import core.UnitValue;
import functions.Action;
import functions.BiCallback;

public final class CalendarDialogContentLambda implements BiCallback {
    public final int $$changed;
    public final BackgroundStyle dialogState;
    public final boolean enabled;
    public final Action onDismiss;
    public final boolean showCancel;
    public final String title;

    public CalendarDialogContentLambda(BackgroundStyle dialogState, String title, boolean showCancel, boolean enabled, Action onDismiss, int changed) {
        this.dialogState = dialogState;
        this.title = title;
        this.showCancel = showCancel;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).intValue();
        // Forcing bit 1 before updateChangedFlags means that, for example, a stored value of 0 is
        // converted as 1.
        int flags = ChangedFlags.updateChangedFlags(this.$$changed | 1);

        CalendarHelpers.selectableChip(this.dialogState, this.title, this.showCancel, this.enabled, this.onDismiss, composer, flags);
        return UnitValue.INSTANCE;
    }
}
