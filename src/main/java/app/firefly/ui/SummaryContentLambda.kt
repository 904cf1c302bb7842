/*
 * Draws two summary layouts through one three-argument callable. The constructor fixes kind, and
 * the shared fields label and extra hold different types per kind. Kind 0 lays out a row: a
 * weighted column with a title and an optional subtitle, then a trailing row with u1.r1.b, wired
 * to onClick with content built from index, and u1.r5_2.b, fed one of two values chosen by
 * enabled. Kind 1 lays out a column: the "Firefly" heading, a row with an onClick control, index
 * as text and an onAction control, the lifecycle badge, then a subtitle resource chosen by
 * ReadingSummaryLifecycle. Every layout node is emitted through the same fixed sequence of
 * composer calls.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryLifecycle
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarComposeLambda4
import summary.LifecycleBadges
import summary.SummaryComposableSingletons

/**
 * invoke reads p2 as the composer and p3 as an Int; p1 is never read, and both kinds return Unit.
 */
class SummaryContentLambda : Function3<Any?, Any?, Any?, Any?> {
    val kind: Int
    /**
     * A String title for kind 0 and a ReadingSummaryLifecycle for kind 1; invoke casts it to
     * match.
     */
    val label: Any?
    val onClick: () -> Unit
    /**
     * Kind 0 feeds it into CalendarComposeLambda4; kind 1 prints it with toString() between the
     * two controls.
     */
    val index: Int
    /**
     * Kind 0 stores the optional subtitle here, where blank counts as absent; kind 1 stores the
     * onAction callback for the second control.
     */
    val extra: Any?
    val enabled: Boolean

    /**
     * Kind 0 constructor. Its parameter types and order differ from kind 1's, which is how a call
     * site picks the kind.
     */
    constructor(label: String, extra: String?, onClick: () -> Unit, enabled: Boolean, index: Int) {
        this.kind = 0
        this.label = label
        this.extra = extra
        this.onClick = onClick
        this.enabled = enabled
        this.index = index
    }

    /**
     * Kind 1 constructor: the lifecycle goes into label and onAction into extra, matching the
     * casts at the top of invoke's kind 1 branch.
     */
    constructor(summaryLifecycle: ReadingSummaryLifecycle, onClick: () -> Unit, index: Int, onAction: () -> Unit, enabled: Boolean) {
        this.kind = 1
        this.label = summaryLifecycle
        this.onClick = onClick
        this.index = index
        this.extra = onAction
        this.enabled = enabled
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val text = label as String
                var text2 = extra as String?
                val composer = p2 as n2.v_2
                val i = p3 as Int
                // composer.E gets bit 0 of i and whether bits 0 and 4 (mask 0x11) differ from 16:
                // i = 0 gives (0, true), and i = 16 gives (0, false). On false, only composer.y()
                // runs.
                if (composer.E(i and 1, (i and 0x11) != 16)) {
                    val rowModifier = androidx.compose.foundation.layout.k_2.x(
                        androidx.compose.foundation.layout.s2_2.e(b3.r_2.a, 1.0f), 14, 11
                    )
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.g, b3.c_2.k, composer, 54
                    )
                    val rowHash = composer.H()
                    val rowLocals = composer.C()
                    val rowMaterialized = kotlin.text.p_2.C(rowModifier, composer)
                    val nodeFactory = b4.l_2.b
                    // Every node setup in this file has this guard: a null composer.w() calls
                    // n2.b_2.k() and throws NullPointerException before the node is emitted.
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    // composer.p() chooses between creating the node from nodeFactory via g and
                    // calling D(). When p() is true, the hash is also always applied through
                    // j0.f0_2.t.
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    val setMeasurePolicy = b4.l_2.f
                    n2.b_2.q(rowPolicy, setMeasurePolicy, composer)
                    val setLocals = b4.l_2.e
                    n2.b_2.q(rowLocals, setLocals, composer)
                    val setHash = b4.l_2.g
                    if (composer.p() || composer.h() != rowHash) {
                        j0.f0_2.t(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(rowMaterialized, setModifier, composer)

                    // Weighted column holding the title and the optional subtitle.
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Only this column gets a LayoutWeightElement (weight 1.0, fill true); the
                    // trailing row added after it has none.
                    val element = LayoutWeightElement(1.0f, true)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.c, b3.c_2.m, composer, 0
                    )
                    val columnHash = composer.H()
                    val columnLocals = composer.C()
                    val columnMaterialized = kotlin.text.p_2.C(element, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(columnPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(columnLocals, setLocals, composer)
                    if (composer.p() || composer.h() != columnHash) {
                        j0.f0_2.t(columnHash, composer, columnHash, setHash)
                    }
                    n2.b_2.q(columnMaterialized, setModifier, composer)
                    val typography = u1.gd.a
                    val textStyle = (composer.x(typography) as u1.fd_2).i
                    u1.mc_2.b(
                        text, null, 0L, 0L, null, o4.n.V, 0L, null, 0L, 2, false, 1, 0, textStyle, composer,
                        1572864, 24960, 110526
                    )
                    // A blank subtitle is not shown.
                    if (text2.isNullOrBlank()) {
                        // Example: extra "  " or "" turns into null, so the subtitle text and its
                        // style lookup are skipped; "Notes" would be drawn in style l with colour
                        // s.
                        text2 = null
                    }
                    if (text2 == null) {
                        // Both outcomes call composer.N once, with constants one apart, and share
                        // the single composer.F after the if. This keeps the call sequence the
                        // same length either way.
                        composer.N(-873636465)
                    } else {
                        composer.N(-873636464)
                        val subtitleStyle = (composer.x(typography) as u1.fd_2).l
                        u1.mc_2.b(
                            text2, null, (composer.x(u1.u1_2.a) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 2,
                            false, 1, 0, subtitleStyle, composer, 0, 24960, 110586
                        )
                    }
                    composer.F()
                    // Comes after the column's texts, so the trailing row that follows is emitted
                    // as the outer row's next child rather than inside the column.
                    composer.L()

                    val trailingPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.a, b3.c_2.k, composer, 48
                    )
                    val trailingHash = composer.H()
                    val trailingLocals = composer.C()
                    // Unlike the outer row, the trailing row materializes bare b3.r_2.a, with no
                    // s2_2.e, k_2.x or weight applied.
                    val trailingMaterialized = kotlin.text.p_2.C(b3.r_2.a, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(trailingPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(trailingLocals, setLocals, composer)
                    if (composer.p() || composer.h() != trailingHash) {
                        j0.f0_2.t(trailingHash, composer, trailingHash, setHash)
                    }
                    n2.b_2.q(trailingMaterialized, setModifier, composer)
                    // Only index varies in this content: CalendarComposeLambda4 always gets 3 and
                    // 0 besides it. w2.p_2.d wraps it with the fixed constant 828198152 before
                    // u1.r1.b receives it together with onClick.
                    val content = w2.p_2.d(828198152, CalendarComposeLambda4(index, 3, 0.toByte()), composer)
                    u1.r1.b(onClick, content, null, false, null, null, null, null, composer, 48, 2044)
                    // enabled picks the first argument: db.d_2.o() when true and
                    // androidx.work.impl.r_2.u() when false; the other arguments stay the same.
                    u1.r5_2.b(
                        if (enabled) db.d_2.o() else androidx.work.impl.r_2.u(), null, null, 0L, composer, 48, 12
                    )
                    // The three node setups here (outer row, column, trailing row) are matched by
                    // three composer.L() calls: one after the column, then this one for the
                    // trailing row, and the next one for the outer row.
                    composer.L()
                    composer.L()
                } else {
                    composer.y()
                }
            }

            else -> {
                val summaryLifecycle = label as ReadingSummaryLifecycle
                @Suppress("UNCHECKED_CAST")
                val onAction = extra as () -> Unit
                val composer = p2 as n2.v_2
                val i = p3 as Int
                // Same mask test as kind 0: drawing happens only when composer.E returns true;
                // otherwise composer.y() runs.
                if (composer.E(i and 1, (i and 0x11) != 16)) {
                    val columnModifier = androidx.compose.foundation.layout.k_2.x(b3.r_2.a, 16, 18)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(10), b3.c_2.n, composer, 54
                    )
                    val columnHash = composer.H()
                    val columnLocals = composer.C()
                    val columnMaterialized = kotlin.text.p_2.C(columnModifier, composer)
                    val nodeFactory = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    val setMeasurePolicy = b4.l_2.f
                    n2.b_2.q(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = b4.l_2.e
                    n2.b_2.q(columnLocals, setLocals, composer)
                    val setHash = b4.l_2.g
                    if (composer.p() || composer.h() != columnHash) {
                        j0.f0_2.t(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(columnMaterialized, setModifier, composer)
                    val typography = u1.gd.a
                    val titleStyle = (composer.x(typography) as u1.fd_2).m
                    val titleWeight = o4.n.q
                    val colorScheme = u1.u1_2.a
                    // Fixed literal text, independent of every constructor argument; its colour is
                    // member a of the value read through u1.u1_2.a.
                    u1.mc_2.b(
                        "Firefly", null, (composer.x(colorScheme) as u1.t1_2).a, 0L, null, titleWeight, 0L, null, 0L,
                        0, false, 0, 0, titleStyle, composer, 1572870, 0, 131002
                    )

                    // Year row with the previous and next buttons.
                    val rowModifier = androidx.compose.foundation.layout.s2_2.e(b3.r_2.a, 1.0f)
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.g, b3.c_2.k, composer, 54
                    )
                    val rowHash = composer.H()
                    val rowLocals = composer.C()
                    val rowMaterialized = kotlin.text.p_2.C(rowModifier, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(rowPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(rowLocals, setLocals, composer)
                    if (composer.p() || composer.h() != rowHash) {
                        j0.f0_2.t(rowHash, composer, rowHash, setHash)
                    }
                    n2.b_2.q(rowMaterialized, setModifier, composer)
                    // The first control gets onClick with a literal false where the second gets
                    // enabled, so only the second varies with enabled. Their final masks also
                    // differ, 62 versus 58.
                    u1.h8_2.j(
                        onClick, null, false, null, null, SummaryComposableSingletons.previousYearIcon, composer,
                        1572864, 62
                    )
                    // index is printed as plain decimal via toString, with no grouping or padding,
                    // so it appears exactly as the caller passed it.
                    val yearText = index.toString()
                    val yearStyle = (composer.x(typography) as u1.fd_2).e
                    u1.mc_2.b(
                        yearText, null, 0L, 0L, null, o4.n.V, 0L, null, 0L, 0, false, 0, 0, yearStyle, composer,
                        1572864, 0, 131006
                    )
                    u1.h8_2.j(
                        onAction, null, enabled, null, null, SummaryComposableSingletons.nextYearIcon, composer,
                        1572864, 58
                    )
                    composer.L()
                    // The badge and the subtitle below are both driven by the same
                    // summaryLifecycle, so they always describe one state.
                    LifecycleBadges.LifecycleBadge(summaryLifecycle, composer, 0)
                    val groupKey: Int
                    val subtitleRes: Int
                    // Each handled lifecycle gets its own constant and subtitle resource. Any
                    // other value falls to else and throws what v9.b_2.c returns, so a new
                    // lifecycle value needs its own branch here.
                    when (summaryLifecycle) {
                        ReadingSummaryLifecycle.IN_PROGRESS -> {
                            groupKey = -1922337246
                            subtitleRes = R.string.yearly_summary_in_progress_subtitle
                        }
                        ReadingSummaryLifecycle.PREVIEW -> {
                            groupKey = -1922333538
                            subtitleRes = R.string.yearly_summary_preview_subtitle
                        }
                        ReadingSummaryLifecycle.FINAL -> {
                            groupKey = -1922330020
                            subtitleRes = R.string.yearly_summary_final_subtitle
                        }
                        else -> throw v9.b_2.c(-1922339426, composer)
                    }
                    // Uses the pair chosen above; for example, PREVIEW passes -1922333538 with
                    // yearly_summary_preview_subtitle. The text is drawn in colour s with
                    // v4.k_2(3) in the eighth slot.
                    val subtitle = v9.b_2.g(composer, groupKey, subtitleRes, composer)
                    val subtitleStyle = (composer.x(typography) as u1.fd_2).k
                    u1.mc_2.b(
                        subtitle, null, (composer.x(colorScheme) as u1.t1_2).s, 0L, null, null, 0L, v4.k_2(3), 0L,
                        0, false, 0, 0, subtitleStyle, composer, 0, 0, 130042
                    )
                    // The column's setup is matched by this composer.L(); the earlier one after
                    // the second control matched the row, giving two calls for two nodes.
                    composer.L()
                } else {
                    composer.y()
                }
            }
        }
        return Unit
    }
}
