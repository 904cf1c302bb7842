/*
 * Adapts one of four label composables to a two-argument callback whose first argument is the
 * composer. The constructor chosen fixes kind, and invoke dispatches to ExportOptionsUi,
 * DashboardComposables, RewardsUi or ProScreens with the stored index, modifier and label.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import app.firefly.ui.DashboardComposables;
import app.firefly.ui.RewardsUi;
import app.ui3.ProScreens;

public final class CalendarLayoutInvoker implements kh.p_2 {
    public final int kind;
    public final int index;
    public final String label;
    public final b3.s_2 modifier;

    /**
     * Kind 3 (ProScreens). All four constructors differ only in parameter order and kind, and the
     * trailing int argument is not stored.
     */
    public CalendarLayoutInvoker(b3.s_2 modifier, int index, String label, int ignored) {
        this.kind = 3;
        this.modifier = modifier;
        this.index = index;
        this.label = label;
    }

    public CalendarLayoutInvoker(String label, int index, b3.s_2 modifier, int ignored) {
        this.kind = 2;
        this.label = label;
        this.index = index;
        this.modifier = modifier;
    }

    public CalendarLayoutInvoker(int index, String label, b3.s_2 modifier, int ignored) {
        this.kind = 0;
        this.index = index;
        this.label = label;
        this.modifier = modifier;
    }

    public CalendarLayoutInvoker(int index, b3.s_2 modifier, String label) {
        this.kind = 1;
        this.label = label;
        this.modifier = modifier;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = this.index;
        b3.s_2 modifier = this.modifier;
        String label = this.label;
        n2.v_2 composer = (n2.v_2) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0: {
                int changed = n2.b_2.t(1);
                ExportOptionsUi.optionLabel(index, changed, modifier, label, composer);
                break;
            }
            case 1:
                // Kind 1 is the only branch that folds index into the value passed to n2.b_2.t
                // (index | 1); the other branches pass index separately and give t the constant 1.
                DashboardComposables.titleText(n2.b_2.t(index | 1), modifier, label, composer);
                break;
            case 2: {
                int changed = n2.b_2.t(1);
                RewardsUi.rewardLabel(index, changed, modifier, label, composer);
                break;
            }
            default: {
                int changed = n2.b_2.t(1);
                ProScreens.proLabel(index, changed, modifier, label, composer);
                break;
            }
        }
        return qg.m0_2.a;
    }
}
