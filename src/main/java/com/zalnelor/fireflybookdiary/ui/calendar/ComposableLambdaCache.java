/*
 * Holds twenty-seven prebuilt w2.c_2 instances as static final fields. They are created once in
 * the static initializer, so every read of a given field returns the same object. Each one wraps
 * either a CalendarActionButtonContent or an IndexedContent built with an int argument, together
 * with false and a fixed int. The class is abstract and has no instance members, so it serves only
 * as a holder for these constants.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import lambdas.IndexedContent;

public abstract class ComposableLambdaCache {

    /**
     * Field numbering follows the order of assignment in the static block, not the int given to
     * the wrapped content; for example slotLambda03 wraps IndexedContent(15), while slotLambda11
     * wraps IndexedContent(16).
     */
    public static final w2.c_2 slotLambda01;
    public static final w2.c_2 slotLambda02;
    public static final w2.c_2 slotLambda03;
    public static final w2.c_2 slotLambda04;
    public static final w2.c_2 slotLambda05;
    public static final w2.c_2 slotLambda06;
    public static final w2.c_2 slotLambda07;
    public static final w2.c_2 slotLambda08;
    public static final w2.c_2 slotLambda09;
    public static final w2.c_2 slotLambda10;
    public static final w2.c_2 slotLambda11;
    public static final w2.c_2 slotLambda12;
    public static final w2.c_2 slotLambda13;
    public static final w2.c_2 slotLambda14;
    public static final w2.c_2 slotLambda15;
    public static final w2.c_2 slotLambda16;
    public static final w2.c_2 slotLambda17;
    public static final w2.c_2 slotLambda18;
    public static final w2.c_2 slotLambda19;
    public static final w2.c_2 slotLambda20;
    public static final w2.c_2 slotLambda21;
    public static final w2.c_2 slotLambda22;
    public static final w2.c_2 slotLambda23;
    public static final w2.c_2 slotLambda24;
    public static final w2.c_2 slotLambda25;
    public static final w2.c_2 slotLambda26;
    public static final w2.c_2 slotLambda27;

    static {
        // Across all fields CalendarActionButtonContent is built with each value from 2 to 15
        // exactly once: 2 and 3 here, 8 to 15 further down, then 4 to 7 at the end.
        slotLambda01 = new w2.c_2(new CalendarActionButtonContent(2), false, 557630449);
        slotLambda02 = new w2.c_2(new CalendarActionButtonContent(3), false, 549631475);

        // Across all fields IndexedContent is built with each value from 11 to 23 exactly once, so
        // no two fields wrap the same index. The int after false is different for every one of the
        // twenty-seven fields.
        slotLambda03 = new w2.c_2(
                new IndexedContent(15), false, 242319224);
        slotLambda04 = new w2.c_2(
                new IndexedContent(17), false, 1211199241);
        slotLambda05 = new w2.c_2(
                new IndexedContent(18), false, 1001131079);
        slotLambda06 = new w2.c_2(
                new IndexedContent(19), false, -183630734);
        slotLambda07 = new w2.c_2(
                new IndexedContent(20), false, 553558142);
        slotLambda08 = new w2.c_2(
                new IndexedContent(21), false, 549664487);
        slotLambda09 = new w2.c_2(
                new IndexedContent(22), false, -557537786);

        // The two kinds are interleaved: after IndexedContent 15 and 17 to 22 the block returns to
        // CalendarActionButtonContent(8), then places IndexedContent 16 and 23 between the button
        // contents.
        slotLambda10 = new w2.c_2(new CalendarActionButtonContent(8), false, 823481548);
        slotLambda11 = new w2.c_2(
                new IndexedContent(16), false, -1108765505);
        slotLambda12 = new w2.c_2(
                new IndexedContent(23), false, 33771492);
        slotLambda13 = new w2.c_2(new CalendarActionButtonContent(9), false, -1060993771);
        slotLambda14 = new w2.c_2(new CalendarActionButtonContent(10), false, -1473364701);
        slotLambda15 = new w2.c_2(new CalendarActionButtonContent(11), false, 1939541381);
        slotLambda16 = new w2.c_2(new CalendarActionButtonContent(12), false, 1120070780);
        slotLambda17 = new w2.c_2(new CalendarActionButtonContent(13), false, -65565128);
        slotLambda18 = new w2.c_2(new CalendarActionButtonContent(14), false, -1050297525);
        slotLambda19 = new w2.c_2(new CalendarActionButtonContent(15), false, -1297665510);

        slotLambda20 = new w2.c_2(
                new IndexedContent(11), false, -271995297);
        slotLambda21 = new w2.c_2(
                new IndexedContent(12), false, -1968018656);
        slotLambda22 = new w2.c_2(
                new IndexedContent(13), false, -476148322);
        slotLambda23 = new w2.c_2(
                new IndexedContent(14), false, -1873493418);
        // These last four fields take CalendarActionButtonContent 4 to 7, which fills the gap
        // between 3 and 8 left by the earlier fields.
        slotLambda24 = new w2.c_2(new CalendarActionButtonContent(4), false, -840367907);
        slotLambda25 = new w2.c_2(new CalendarActionButtonContent(5), false, -1209384133);
        slotLambda26 = new w2.c_2(new CalendarActionButtonContent(6), false, -517069450);
        slotLambda27 = new w2.c_2(new CalendarActionButtonContent(7), false, -655731689);
    }
}
