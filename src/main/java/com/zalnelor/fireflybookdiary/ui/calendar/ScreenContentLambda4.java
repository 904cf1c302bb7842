/*
 * Captures the arguments for CalendarImage and calls it with them whenever it is invoked with a
 * composer and an Integer.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import content.QuoteData;
import imaging.BitmapSource;

public final class ScreenContentLambda4 implements kh.p_2 {
    public final QuoteData $model;
    public final BitmapSource $section;
    public final boolean $loading;
    public final kh.q_2 $onItemClick;
    public final kh.a_2 $onBack;

    public ScreenContentLambda4(QuoteData model, BitmapSource section, boolean loading, kh.q_2 onItemClick, kh.a_2 onBack, int i) {
        this.$model = model;
        this.$section = section;
        this.$loading = loading;
        this.$onItemClick = onItemClick;
        this.$onBack = onBack;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n2.v_2 $composer = (n2.v_2) obj;
        ((Integer) obj2).getClass();
        // The flags come from the constant 73, so every invocation passes the same value no matter
        // what was captured.
        int $changed = n2.b_2.t(73);
        CalendarImageKt.CalendarImage(this.$model, this.$section, this.$loading, this.$onItemClick, this.$onBack, $composer, $changed);
        return qg.m0_2.a;
    }
}
