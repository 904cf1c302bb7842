/*
 * Stores a text, an enabled flag and a content value, and on invoke passes all three to a call
 * chosen by mode. Modes 0 to 4 each forward to one named function in another class. Any other
 * mode, which the second constructor always sets, calls u1.h8_2.x with
 * ComposableSingletons.cachedLambda9 when a check on the second argument passes. Every branch
 * returns qg.m0_2.a.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import app.firefly.ui.BookScreens;
import app.firefly.ui.CalendarScreensKt;
import app.firefly.ui.ComposableSingletons;
import app.firefly.ui.QuotesUi;
import app.firefly.ui.ShelfUi;

/**
 * Composable lambda that draws a labelled button or chip; the mode picks which one.
 */
public final class CalendarActionLambda3 implements kh.p_2 {

    /**
     * Read on each invoke: 0 to 4 select a named function, and any other value falls to the
     * default branch.
     */
    public final int mode;

    public final String text;

    public final boolean enabled;

    public final kh.a_2 content;

    /**
     * left is stored as content and right as enabled.
     */
    public CalendarActionLambda3(int mode, int predicate, String text, kh.a_2 left, boolean right) {
        this.mode = mode;
        this.text = text;
        this.enabled = right;
        this.content = left;
    }

    public CalendarActionLambda3(kh.a_2 content, String text, boolean enabled) {
        this.mode = 5;
        this.content = content;
        this.text = text;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object content, Object value) {
        // Cases 0 to 4 share one shape: cast the first argument, check the second is an Integer,
        // compute n2.b_2.t(1), and pass text, enabled, content and those two values in that order.
        switch (mode) {
            case 0: {
                n2.v_2 a = (n2.v_2) content;
                ((Integer) value).getClass();
                int b = n2.b_2.t(1);
                CalendarScreenKt2.ActionButton(text, enabled, this.content, a, b);
                break;
            }
            case 1: {
                n2.v_2 a = (n2.v_2) content;
                ((Integer) value).getClass();
                int b = n2.b_2.t(1);
                BookScreens.PillButton(text, enabled, this.content, a, b);
                break;
            }
            case 2: {
                n2.v_2 a = (n2.v_2) content;
                ((Integer) value).getClass();
                int b = n2.b_2.t(1);
                QuotesUi.ActiveFilterLabel(text, enabled, this.content, a, b);
                break;
            }
            case 3: {
                n2.v_2 a = (n2.v_2) content;
                ((Integer) value).getClass();
                int b = n2.b_2.t(1);
                ShelfUi.SortOptionChip(text, enabled, this.content, a, b);
                break;
            }
            case 4: {
                n2.v_2 a = (n2.v_2) content;
                ((Integer) value).getClass();
                int b = n2.b_2.t(1);
                CalendarScreensKt.FilterChip(text, enabled, this.content, a, b);
                break;
            }
            default: {
                n2.v_2 composer = (n2.v_2) content;
                int value2 = (Integer) value;
                n2.v_2 safeComposer = composer;
                // The arguments come from the two low bits of value2: 2 gives (0, false) and 3
                // gives (1, true).
                boolean justify_ret = safeComposer.E(value2 & 1, (value2 & 3) != 2);
                if (justify_ret) {
                    n2.v_2 action = composer;
                    // Enabled only when the text is not blank and the flag is off.
                    boolean inner_disabled = !kotlin.text.o_2.h0(this.text) && !this.enabled;
                    u1.h8_2.x(this.content, null, inner_disabled, null, null, null, ComposableSingletons.cachedLambda9, action, 805306368, 506);
                } else {
                    // When that check is false, u1.h8_2.x is not called and only composer.y()
                    // runs.
                    composer.y();
                }
                break;
            }
        }
        return qg.m0_2.a;
    }
}
