/*
 * Holds the strings, a cancelable flag and two actions for a confirmation prompt, and draws it
 * when called with a composer. Which constructor was used sets kind: kind 0 draws
 * DashboardComposables.ActionButton and kind 1 draws DialogComposables.ConfirmationDialog, each
 * with the same stored fields.
 */
package app.firefly.ui;

import app.firefly.dialogs.DialogComposables;

public final class ConfirmDialogContent implements kh.p_2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final boolean cancelable;
    public final String message;
    public final kh.a_2 onConfirm;
    public final kh.a_2 onDismiss;

    /**
     * Selected when the boolean comes fourth; it sets kind 0. The trailing int is not stored.
     */
    public ConfirmDialogContent(String str, String str2, String str3, boolean z, kh.a_2 function0, kh.a_2 function02, int i) {
        this.kind = 0;
        this.title = str;
        this.subtitle = str2;
        this.message = str3;
        this.cancelable = z;
        this.onConfirm = function0;
        this.onDismiss = function02;
    }

    /**
     * Selected when the boolean comes third; it sets kind 1. Both constructors store the three
     * strings in the same field order.
     */
    public ConfirmDialogContent(String str, String str2, boolean z, String str3, kh.a_2 function0, kh.a_2 function02, int i) {
        this.kind = 1;
        this.title = str;
        this.subtitle = str2;
        this.cancelable = z;
        this.message = str3;
        this.onConfirm = function0;
        this.onDismiss = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                n2.v_2 composer = (n2.v_2) obj;
                ((Number) obj2).intValue();
                DashboardComposables.ActionButton(n2.b_2.t(1), this.title, this.subtitle, this.message, this.onConfirm, this.onDismiss, composer, this.cancelable);
                return qg.m0_2.a;
            default:
                n2.v_2 composer2 = (n2.v_2) obj;
                ((Number) obj2).intValue();
                // The dialog receives the flags built by n2.b_2.t from 1572865, while the button
                // branch uses 1.
                DialogComposables.ConfirmationDialog(n2.b_2.t(1572865), this.title, this.subtitle, this.message, this.onConfirm, this.onDismiss, composer2, this.cancelable);
                return qg.m0_2.a;
        }
    }
}
