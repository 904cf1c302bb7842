/*
 * Builds the body of one of three stats cards, picked by branch. Branch 0 lays out a
 * TextLabelContent built from secondArg and timestamp, then the firstArg text, then the thirdArg
 * content. Branch 1 builds a period comparison: a SectionHeader, a StreakBadge next to a weighted
 * block that ends in a ChangeBadge, and then three ComparisonRows. Any other branch builds a year
 * capsule: a SectionHeader, CapsuleMetric entries for pages, time and brightest month, and a
 * TopBookCard when a top book exists. Each branch runs its body only when v.E(...) returns true,
 * and calls v.y() otherwise.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.CommonHelpers
import com.zalnelor.fireflybookdiary.data.stats.BookStats
import com.zalnelor.fireflybookdiary.data.stats.MonthlyActivityStats
import com.zalnelor.fireflybookdiary.data.stats.OverviewStats
import com.zalnelor.fireflybookdiary.data.stats.PeriodComparisonStats
import com.zalnelor.fireflybookdiary.data.stats.PeriodStats
import com.zalnelor.fireflybookdiary.data.stats.YearCapsuleStats
import com.zalnelor.fireflybookdiary.ui.calendar.TextLabelContent
import app.stats.ui.StatisticsChartsKt
import app.stats.ui.StatisticsPanelsKt
import app.stats.ui.StatsCardsKt

/**
 * The three Any? arguments are cast differently in each branch. Branch 0 expects String, String
 * and w2.c_2. Branch 1 expects PeriodComparisonStats, OverviewStats and PeriodStats. Any other
 * value expects String, m0.w1_2 and YearCapsuleStats. If the types don't match, invoke throws
 * ClassCastException.
 */
class StatsCardLambda(
    val timestamp: Long,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val branch: Int
) : Function3<androidx.compose.foundation.layout.e0_2, n2.v_2, Int, Unit> {

    /**
     * This constructor only builds branch 0. Its second parameter goes into thirdArg and its third
     * into secondArg, so callers pass the title, then the content, then the string for
     * TextLabelContent.
     */
    constructor(
        firstArg: String,
        thirdArg: w2.c_2,
        secondArg: String,
        timestamp: Long
    ) : this(timestamp, firstArg, secondArg, thirdArg, 0)

    override fun invoke(p1: androidx.compose.foundation.layout.e0_2, p2: n2.v_2, p3: Int) {
        val m = b3.c_2.m
        val a2 = b3.r_2.a

        // Only 0 and 1 are matched; every other branch value draws the year capsule.
        when (branch) {
            0 -> {
                val s = firstArg as String
                val c = thirdArg as w2.c_2
                val s1 = secondArg as String
                val v = p2
                // The second argument is false only when p3 masked by 0x11 is 16, that is bit 4
                // set and bit 0 clear. Example: p3 16 gives false and the else path runs, while p3
                // 0 or 17 gives true. The other two branches use the same test.
                if (v.E(1 and p3, (p3 and 0x11) != 16)) {
                    val s_ = androidx.compose.foundation.layout.k_2.w(a2, 14)
                    val d0 = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(10), m, v, 6)
                    val i = v.H()
                    val b3 = v.C()
                    val s_1 = kotlin.text.p_2.C(s_, v)
                    val b = b4.l_2.b
                    if (v.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    v.u()
                    if (v.p()) v.g(b) else v.D()
                    n2.b_2.q(d0, b4.l_2.f, v)
                    n2.b_2.q(b3, b4.l_2.e, v)
                    val g1 = b4.l_2.g
                    if (v.p() || v.h() != i) j0.f0_2.t(i, v, i, g1)
                    n2.b_2.q(s_1, b4.l_2.d, v)
                    val d_ = b1.e_2.b(999)
                    val a3 = u1.u1_2.a
                    // secondArg and timestamp feed the TextLabelContent passed here, while
                    // firstArg goes to the text call below.
                    u1.bb_2.a(
                        null, d_, i3.q_2.c(0.78F, (v.x(a3) as u1.t1_2).p), 0L, 0.0F, 0.0F, null,
                        w2.p_2.d(-560810660, TextLabelContent(s1, timestamp, 2), v), v,
                        12582912, 121
                    )
                    val l1 = (v.x(u1.gd.a) as u1.fd_2).l
                    u1.mc_2.b(
                        s, null, (v.x(a3) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, l1, v, 0, 0, 131066
                    )
                    // thirdArg's content is invoked last, after the two calls above, with 0 as its
                    // flags.
                    CommonHelpers.invokeContent(0, v, c)
                    v.L()
                } else {
                    v.y()
                }
            }

            1 -> {
                val stats = firstArg as PeriodComparisonStats
                val stats1 = secondArg as OverviewStats
                val stats2 = thirdArg as PeriodStats
                val v = p2
                if (v.E(p3 and 1, (p3 and 0x11) != 16)) {
                    // This is the header for the comparison card; timestamp is passed through
                    // unchanged, as in the other branches.
                    StatsCardsKt.SectionHeader(
                        R.drawable.ic_firefly_stats_compare,
                        a.a_2.A(R.string.stats3_combo_title, v),
                        a.a_2.A(R.string.stats3_combo_subtitle_real, v),
                        timestamp, null, null, v, 0, 112
                    )
                    val s_ = androidx.compose.foundation.layout.s2_2.e(a2, 1.0F)
                    val o2 = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.g(14), b3.c_2.k, v, 54)
                    val i = v.H()
                    val b3 = v.C()
                    val s_1 = kotlin.text.p_2.C(s_, v)
                    val b = b4.l_2.b
                    if (v.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    v.u()
                    if (v.p()) v.g(b) else v.D()
                    val f = b4.l_2.f
                    n2.b_2.q(o2, f, v)
                    val e1 = b4.l_2.e
                    n2.b_2.q(b3, e1, v)
                    val g1 = b4.l_2.g
                    if (v.p() || v.h() != i) j0.f0_2.t(i, v, i, g1)
                    val d1 = b4.l_2.d
                    n2.b_2.q(s_1, d1, v)
                    // The streak badge reads only OverviewStats; the weighted block after it gets
                    // weight 1.0 with fill set to true.
                    StatisticsChartsKt.StreakBadge(stats1.currentStreakDays, stats1.bestStreakDays, null, v, 0)
                    if (!(1.0F > 0.0)) t0.a_2.a("invalid weight; must be greater than zero")
                    val element = LayoutWeightElement(1.0F, true)
                    val d0 = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(6), m, v, 6)
                    val i1 = v.H()
                    val b3_1 = v.C()
                    val s_2 = kotlin.text.p_2.C(element, v)
                    if (v.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    v.u()
                    if (v.p()) v.g(b) else v.D()
                    n2.b_2.q(d0, f, v)
                    n2.b_2.q(b3_1, e1, v)
                    if (v.p() || v.h() != i1) j0.f0_2.t(i1, v, i1, g1)
                    n2.b_2.q(s_2, d1, v)
                    val s = a.a_2.A(R.string.stats3_combo_real_comparison_title, v)
                    val a3 = u1.gd.a
                    val i2 = (v.x(a3) as u1.fd_2).i
                    val q = o4.n.q
                    val a4 = u1.u1_2.a
                    u1.mc_2.b(
                        s, null, (v.x(a4) as u1.t1_2).q, 0L, null, q, 0L, null, 0L, 0, false, 0, 0, i2, v, 1572864, 0, 131002
                    )
                    // rangeDays from PeriodStats is formatted into the caption, and this is the
                    // only use of thirdArg in this branch.
                    val s1 = a.a_2.B(R.string.stats3_combo_real_comparison_caption, arrayOf<Any>(stats2.rangeDays), v)
                    val l1 = (v.x(a3) as u1.fd_2).l
                    u1.mc_2.b(
                        s1, null, (v.x(a4) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, l1, v, 0, 0, 131066
                    )
                    // The badge shows the change in pages; the same changeBetween value is
                    // computed again for the pages row below.
                    StatsCardsKt.ChangeBadge(StatisticsChartsKt.changeBetween(stats.currentPages, stats.previousPages), 0, null, v)
                    // These two L() calls match the two u() calls above, one for the outer block
                    // and one for the weighted block.
                    v.L()
                    v.L()
                    // Three rows follow, for pages, reading time and active days. Each takes a
                    // title, the current value, the previous value and changeBetween(current,
                    // previous). Minutes are formatted by formatMinutes, and the other two values
                    // through string resources.
                    val t1 = a.a_2.A(R.string.stats3_metric_pages, v)
                    val r5 = a.a_2.B(R.string.stats3_combo_pages_value, arrayOf<Any>(stats.currentPages), v)
                    val r6 = a.a_2.B(R.string.stats3_combo_pages_value, arrayOf<Any>(stats.previousPages), v)
                    val r1 = StatisticsChartsKt.changeBetween(stats.currentPages, stats.previousPages)
                    StatisticsChartsKt.ComparisonRow(t1, r5, r6, r1, null, v, 0)
                    val r2 = a.a_2.A(R.string.stats3_share_metric_time, v)
                    val r9 = StatisticsChartsKt.formatMinutes(stats.currentMinutes, v)
                    val r10 = StatisticsChartsKt.formatMinutes(stats.previousMinutes, v)
                    val r7 = StatisticsChartsKt.changeBetween(stats.currentMinutes, stats.previousMinutes)
                    StatisticsChartsKt.ComparisonRow(r2, r9, r10, r7, null, v, 0)
                    val r3 = a.a_2.A(R.string.stats3_active_days, v)
                    val r12 = a.a_2.B(R.string.stats3_combo_days_value, arrayOf<Any>(stats.currentActiveDays), v)
                    val r13 = a.a_2.B(R.string.stats3_combo_days_value, arrayOf<Any>(stats.previousActiveDays), v)
                    val r4 = StatisticsChartsKt.changeBetween(stats.currentActiveDays, stats.previousActiveDays)
                    StatisticsChartsKt.ComparisonRow(r3, r12, r13, r4, null, v, 0)
                } else {
                    v.y()
                }
            }

            else -> {
                // This is the year capsule branch. firstArg is passed to SectionHeader, and
                // secondArg w1 is applied to the metrics block below.
                val s = firstArg as String
                val w1 = secondArg as m0.w1_2
                val stats = thirdArg as YearCapsuleStats
                val v = p2
                if (v.E(p3 and 1, (p3 and 0x11) != 16)) {
                    val s1 = a.a_2.A(R.string.stats3_year_capsule_title, v)
                    val s2 = a.a_2.A(R.string.stats3_year_capsule_season_subtitle, v)
                    // timestamp is reused for the header, the pages metric and TopBookCard.
                    val b = timestamp
                    StatsCardsKt.SectionHeader(
                        R.drawable.ic_firefly_stats_year_capsule_end, s1, s2, b, s, null, v, 3072, 96
                    )
                    val s_ = androidx.work.impl.r_2.J(androidx.compose.foundation.layout.s2_2.e(a2, 1.0F), w1, false)
                    val o2 = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.g(12), b3.c_2.j, v, 6)
                    val i = v.H()
                    val b3 = v.C()
                    val s_1 = kotlin.text.p_2.C(s_, v)
                    val b2 = b4.l_2.b
                    if (v.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    v.u()
                    if (v.p()) v.g(b2) else v.D()
                    n2.b_2.q(o2, b4.l_2.f, v)
                    n2.b_2.q(b3, b4.l_2.e, v)
                    val g1 = b4.l_2.g
                    if (v.p() || v.h() != i) j0.f0_2.t(i, v, i, g1)
                    n2.b_2.q(s_1, b4.l_2.d, v)
                    // Pages appear as the plain pagesRead number. The Long timestamp sits in the
                    // position where the next two metrics pass values read through v.x(a3).
                    StatisticsPanelsKt.CapsuleMetric(
                        R.drawable.ic_firefly_today_pages,
                        a.a_2.A(R.string.stats3_year_capsule_pages_together, v),
                        stats.pagesRead.toString(),
                        a.a_2.A(R.string.stats3_share_metric_pages, v),
                        b, null, v, 24576
                    )
                    val s3 = a.a_2.A(R.string.stats3_year_capsule_time_together, v)
                    // Minutes go through formatReadingTime rather than being printed as a raw
                    // number.
                    val s4 = StatisticsPanelsKt.formatReadingTime(stats.readingMinutes, v)
                    val s5 = a.a_2.A(R.string.stats3_share_metric_time, v)
                    val a3 = u1.u1_2.a
                    StatisticsPanelsKt.CapsuleMetric(
                        R.drawable.ic_firefly_today_minutes, s3, s4, s5, (v.x(a3) as u1.t1_2).j, null, v, 0
                    )
                    val s6 = a.a_2.A(R.string.stats3_year_capsule_brightest_month, v)
                    // A missing brightestMonth, or one whose month is null, leaves s7 null, and
                    // the metric then shows "—". Otherwise monthName turns the month number into
                    // text. The two paths use different N keys.
                    val brightestMonth: MonthlyActivityStats? = stats.brightestMonth
                    val integer: Int? = brightestMonth?.month
                    val s7: String?
                    if (integer == null) {
                        v.N(-430569934)
                        s7 = null
                        v.F()
                    } else {
                        v.N(-290984017)
                        s7 = StatisticsPanelsKt.monthName(integer, v)
                        v.F()
                    }
                    StatisticsPanelsKt.CapsuleMetric(
                        R.drawable.ic_firefly_nav_calendar,
                        s6,
                        s7 ?: "—",
                        a.a_2.A(R.string.stats3_year_capsule_month_caption, v),
                        (v.x(a3) as u1.t1_2).f,
                        null, v, 0
                    )
                    val topBook: BookStats? = stats.topBook
                    // TopBookCard is drawn only when topBook is present; v.F() below runs on both
                    // paths.
                    if (topBook == null) {
                        v.N(-430356065)
                    } else {
                        v.N(-430356064)
                        StatisticsPanelsKt.TopBookCard(topBook, b, null, v, 48)
                    }
                    v.F()
                    v.L()
                } else {
                    v.y()
                }
            }
        }
    }
}
