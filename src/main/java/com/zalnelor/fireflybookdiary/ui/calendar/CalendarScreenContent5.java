/*
 * Holds the arguments for one CalendarHelpers.SetupSummary call and replays it as a two-argument
 * callback. invoke casts the first argument to the Composer, ignores the second, and passes the
 * sixteen stored values in constructor order, then the composer and a flags value. Since every
 * field is final, each invocation renders from the same captured values.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import app.compose.Composer;
import app.compose.ComposerKt;
import app.functions.Function0;
import app.functions.Function2;
import util.Unit;

public final class CalendarScreenContent5 implements Function2 {
    /**
     * Field names do not follow their types: layout holds the ShareFormat, shape the
     * BackgroundStyle and actions the RichnessLevel. The seven booleans are passed by position, so
     * their order must stay aligned with SetupSummary's parameters.
     */
    public final CalendarTheme config;
    public final ShareFormat layout;
    public final PaperTone style;
    public final ColorTheme colors;
    public final String title;
    public final BackgroundStyle shape;
    public final String subtitle;
    public final RichnessLevel actions;
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean showWeekNumbers;
    public final boolean compact;
    public final boolean dark;
    public final boolean highlightToday;
    public final boolean enabled;
    public final Function0 onDismiss;

    public CalendarScreenContent5(CalendarTheme calendarTheme, ShareFormat shareFormat, PaperTone paperTone, ColorTheme colorTheme, String string, BackgroundStyle backgroundStyle, String string2, RichnessLevel richnessLevel, boolean bl, boolean bl2, boolean bl3, boolean bl4, boolean bl5, boolean bl6, boolean bl7, Function0 function0, int n) {
        this.config = calendarTheme;
        this.layout = shareFormat;
        this.style = paperTone;
        this.colors = colorTheme;
        this.title = string;
        this.shape = backgroundStyle;
        this.subtitle = string2;
        this.actions = richnessLevel;
        this.showHeader = bl;
        this.showFooter = bl2;
        this.showWeekNumbers = bl3;
        this.compact = bl4;
        this.dark = bl5;
        this.highlightToday = bl6;
        this.enabled = bl7;
        this.onDismiss = function0;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        // The flags come from the constant 1 alone, so every call receives the same value.
        int changed = ComposerKt.changedFlags(1);
        CalendarHelpers.SetupSummary(this.config, this.layout, this.style, this.colors, this.title, this.shape, this.subtitle, this.actions, this.showHeader, this.showFooter, this.showWeekNumbers, this.compact, this.dark, this.highlightToday, this.enabled, this.onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
