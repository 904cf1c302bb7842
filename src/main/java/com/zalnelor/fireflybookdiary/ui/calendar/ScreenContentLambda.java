/*
 * Puts one of six UI calls behind a single two-argument invoke. kind is set by the constructor
 * used, or by the caller through the general constructor, and picks the branch. Four untyped
 * Object slots carry that branch's arguments. invoke casts o to n2.v_2 and o2 to Integer, casts
 * the slots back to the types the branch expects, and passes bits and changedFlags along. The
 * meaning of each slot changes with kind, so a slot must hold what its branch casts to, or a
 * ClassCastException follows.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.data.pro.ShareExportEntitlementState;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsSnapshot;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsVisualizationPreferences;

import screens.BookViewModel;
import app.firefly.ui.ProfileUi;
import app.firefly.ui.QuoteShareComposables;
import app.stats.ui.StatisticsPanelsKt;
import app.stats.ui.StatsChartsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ScreenContentLambda implements kh.p_2 {
    public final int kind;
    /**
     * Depending on kind, bits is passed through unchanged or has 1 ORed in before n2.b_2.t: kinds
     * 0, 2 and 4 OR it, while kinds 1, 3 and the default branch pass it as is.
     */
    public final int bits;
    /**
     * Kinds 0 to 4 pass this unchanged; only the default branch ORs in 1 and runs it through
     * n2.b_2.t.
     */
    public final int changedFlags;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Always produces kind 1; the trailing i is not read.
     */
    public ScreenContentLambda(final int bits, final List first, final int changedFlags, final kh.a_2 second, final kh.a_2 third, final kh.l_2 fourth, final int i) {
        this.kind = 1;
        this.bits = bits;
        this.first = first;
        this.changedFlags = changedFlags;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * kind 5 has no case of its own and runs the default branch, as does any kind outside 0 to 4
     * given to the general constructor.
     */
    public ScreenContentLambda(final StatisticsSnapshot first, final int bits, final StatisticsVisualizationPreferences second, final List third, final b3.s_2 fourth, final int changedFlags) {
        this.kind = 5;
        this.first = first;
        this.bits = bits;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * kind comes straight from i. second is typed Serializable so it can take the ArrayList that
     * kind 4 reads as labels or the String that kind 0 reads as its label.
     */
    public ScreenContentLambda(final Object first, final Serializable second, final Object third, final Object fourth, final int bits, final int changedFlags, final int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.bits = bits;
        this.changedFlags = changedFlags;
    }

    /**
     * Note the swap: the first parameter is stored in second and the second parameter in first,
     * matching how case 2 reads them.
     */
    public ScreenContentLambda(final String second, final b3.s_2 first, final String third, final w2.c_2 fourth, final int bits, final int changedFlags) {
        this.kind = 2;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.bits = bits;
        this.changedFlags = changedFlags;
    }

    /**
     * Always produces kind 3; the trailing i is not read.
     */
    public ScreenContentLambda(final int bits, final int changedFlags, final BookViewModel first, final ShareExportEntitlementState second, final kh.a_2 third, final kh.a_2 fourth, final int i) {
        this.kind = 3;
        this.bits = bits;
        this.changedFlags = changedFlags;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                final StatisticsSnapshot statisticsSnapshot = (StatisticsSnapshot) this.first;
                final StatisticsVisualizationPreferences statisticsVisualizationPreferences = (StatisticsVisualizationPreferences) this.second;
                final List list = (List) this.third;
                final b3.s_2 modifier = (b3.s_2) this.fourth;
                // In every branch o2 is unboxed only for the cast, and its value is unused; a
                // non-Integer o2 throws.
                final n2.v_2 composer = (n2.v_2) o;
                ((Integer) o2).intValue();
                // The reverse of kinds 0, 2 and 4: bits goes through unchanged while changedFlags
                // gets its low bit set before n2.b_2.t.
                StatisticsPanelsKt.showOverviewSection(statisticsSnapshot, this.bits, statisticsVisualizationPreferences, list, modifier, composer, n2.b_2.t(this.changedFlags | 0x1));
                break;
            }
            case 4: {
                ArrayList values = (ArrayList) this.first;
                ArrayList labels = (ArrayList) this.second;
                b3.s_2 modifier = (b3.s_2) this.third;
                Float scale = (Float) this.fourth;
                n2.v_2 composer = (n2.v_2) o;
                ((Integer) o2).intValue();
                // Here n2.b_2.t receives bits with its low bit set, and changedFlags follows
                // unchanged as the last argument.
                StatsChartsKt.drawRadarChart(values, labels, modifier, scale, composer, n2.b_2.t(bits | 0x1), changedFlags);
                break;
            }
            case 3: {
                final BookViewModel bookViewModel = (BookViewModel) first;
                final ShareExportEntitlementState shareExportEntitlementState = (ShareExportEntitlementState) second;
                final kh.a_2 firstAction = (kh.a_2) third;
                final kh.a_2 secondAction = (kh.a_2) fourth;
                final n2.v_2 composer = (n2.v_2) o;
                ((Integer) o2).intValue();
                // n2.b_2.t always receives 1 here, whatever the fields hold, while bits and
                // changedFlags lead the argument list unchanged.
                QuoteShareComposables.QuoteStudioScreen(this.bits, this.changedFlags, bookViewModel, shareExportEntitlementState, firstAction, secondAction, composer, n2.b_2.t(0x1));
                break;
            }
            case 2: {
                final String text = (String) second;
                final b3.s_2 modifier = (b3.s_2) first;
                final String label = (String) third;
                final w2.c_2 content = (w2.c_2) fourth;
                final n2.v_2 composer = (n2.v_2) o;
                ((Integer) o2).intValue();
                ProfileUi.showTextButton(text, modifier, label, content, composer, n2.b_2.t(this.bits | 0x1), this.changedFlags);
                break;
            }
            case 1: {
                final List list = (List) this.first;
                final kh.a_2 firstAction = (kh.a_2) this.second;
                final kh.a_2 secondAction = (kh.a_2) this.third;
                final kh.l_2 callback = (kh.l_2) this.fourth;
                final n2.v_2 composer = (n2.v_2) o;
                ((Integer) o2).intValue();
                // The last argument is n2.b_2.t of the fixed 224257, independent of any field,
                // while bits and changedFlags pass through unchanged.
                CalendarScreenKt.CalendarWeekRows(this.bits, list, this.changedFlags, firstAction, secondAction, callback, composer, n2.b_2.t(224257));
                break;
            }
            case 0: {
                final p3.e_2 iconResource = (p3.e_2) this.first;
                final String label = (String) this.second;
                final kh.p_2 slot = (kh.p_2) this.third;
                final w2.c_2 content = (w2.c_2) this.fourth;
                final n2.v_2 composer = (n2.v_2) o;
                ((Integer) o2).intValue();
                // Same pattern as kind 2: bits gets its low bit set before n2.b_2.t, and
                // changedFlags is passed last, unchanged.
                CalendarScreenKt2.LabeledIcon(iconResource, label, slot, content, composer, n2.b_2.t(this.bits | 0x1), this.changedFlags);
                break;
            }
        }
        return qg.m0_2.a;
    }
}
