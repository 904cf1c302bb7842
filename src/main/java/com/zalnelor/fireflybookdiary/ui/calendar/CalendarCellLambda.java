/*
 * Captures twelve values for the palettes section at construction. On invoke it forwards them
 * unchanged and in field order to CalendarImageKt.sharePalettesSection, followed by the first
 * invoke argument and n2.b_2.t(1).
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

public final class CalendarCellLambda implements kh.p_2 {

    public final boolean visible;

    public final PaperTone cellState;

    public final ColorTheme cellStyle;

    /**
     * The three floats go through as the fourth to sixth arguments of sharePalettesSection;
     * nothing here checks their range.
     */
    public final float paddingStart;

    public final float paddingTop;

    public final float paddingEnd;

    public final String label;

    /**
     * The five callbacks keep their numbering as the last five value arguments, so swapping two at
     * construction swaps them in the section too.
     */
    public final kh.l_2 callback1;

    public final kh.l_2 callback2;

    public final kh.l_2 callback3;

    public final kh.l_2 callback4;

    public final kh.l_2 callback5;

    public CalendarCellLambda(boolean visible, PaperTone cellState, ColorTheme cellStyle, float paddingStart, float paddingTop, float paddingEnd, String label, kh.l_2 callback1, kh.l_2 callback2, kh.l_2 callback3, kh.l_2 callback4, kh.l_2 callback5, int mode) {
        this.visible = visible;
        this.cellState = cellState;
        this.cellStyle = cellStyle;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.label = label;
        this.callback1 = callback1;
        this.callback2 = callback2;
        this.callback3 = callback3;
        this.callback4 = callback4;
        this.callback5 = callback5;
    }

    /**
     * Draws the palettes section with the stored arguments.
     */
    @Override
    public Object invoke(Object content, Object value) {
        n2.v_2 composer = (n2.v_2) content;
        ((Integer) value).getClass();
        int b = n2.b_2.t(1);
        CalendarImageKt.sharePalettesSection(this.visible, this.cellState, this.cellStyle, this.paddingStart, this.paddingTop, this.paddingEnd, this.label, this.callback1, this.callback2, this.callback3, this.callback4, this.callback5, composer, b);
        return qg.m0_2.a;
    }
}
