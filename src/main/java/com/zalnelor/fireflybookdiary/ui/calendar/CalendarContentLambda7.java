/*
 * Holds the arguments of one ReadingDayContent call and replays that call with them whenever it is
 * invoked with a composer and an Integer.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import java.util.List;

public final class CalendarContentLambda7 implements kh.p_2 {
    public final List $items;
    public final boolean $showHeader;
    public final String $subtitle;
    public final String $title;
    public final kh.a_2 $onAction;
    public final kh.l_2 $onSelect;
    public final Integer $selectedIndex;
    public final boolean $enabled;
    public final int $$changed;

    /**
     * Parameters arrive in the order ReadingDayContent takes them, which differs from the field
     * declaration order, so keep the constructor, the fields and the call in step when adding a
     * parameter.
     */
    public CalendarContentLambda7(List list, Integer num, String str, boolean showHeader, boolean enabled, String str2, kh.a_2 onAction, kh.l_2 onSelect, int i) {
        this.$items = list;
        this.$selectedIndex = num;
        this.$title = str;
        this.$showHeader = showHeader;
        this.$enabled = enabled;
        this.$subtitle = str2;
        this.$onAction = onAction;
        this.$onSelect = onSelect;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n2.v_2 $composer = (n2.v_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of the captured flags is forced on before n2.b_2.t transforms them, so a captured
        // 6 is passed on as 7.
        int $changed = n2.b_2.t(this.$$changed | 1);
        CalendarScreenKt2.ReadingDayContent(this.$items, this.$selectedIndex, this.$title, this.$showHeader, this.$enabled, this.$subtitle, this.$onAction, this.$onSelect, $composer, $changed);
        return qg.m0_2.a;
    }
}
