/*
 * Runs one of thirteen numbered three-argument bodies, or a fallback body for any other index,
 * behind a single override, and the only state is the immutable captured value and caseIndex. Each
 * body first casts captured and the arguments to the types it expects, so a mismatched pair fails
 * with a ClassCastException. The layout bodies measure one child and report its size to the scope,
 * and the callback bodies forward their arguments or release a lock. The composable bodies test
 * the skip signature with host.E, then either emit nodes or call host.y. Their nodes follow one
 * order: build the policy, hash, locals and modifier, start the node, create or reuse it, set its
 * slots, emit the children, then close it with L.
 */
package app.ui

import app.resources.a_2
import androidx.compose.foundation.layout.d3_2
import app.firefly.ui.LegalSection
import app.firefly.ui.MarkdownRenderer
import app.notification.AppUpdateUiState
import app.stats.ui.StatisticsPanelsKt
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.importer.LibraryImportSelection
import com.zalnelor.fireflybookdiary.data.stats.HabitStats
import com.zalnelor.fireflybookdiary.network.AwardCategoryDto
import com.zalnelor.fireflybookdiary.ui.calendar.QuoteAllTagsTransformPhoto
import java.util.Collections
import app.compose.v_2
import app.material.bb_2
import app.material.fa_2
import app.material.fd_2
import app.material.ga_2
import app.material.gd
import app.material.mc_2

/** Several small function bodies sharing one class; [caseIndex] picks the body that runs. */
class ScreenContentLambda(
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int
) : kh.q_2 {
    /**
     * Fixes caseIndex at 2 and captures the mutex, so invoking the instance runs the mutex body;
     * owner is only used to choose this constructor.
     */
    constructor(mutex: ei.c_2, owner: ei.b_2) : this(mutex, 2)

    /**
     * The meaning of p0 to p2 depends on the case: most bodies return Unit, case 8 returns a
     * Boolean, and the layout cases return whatever scope.G returns.
     */
    override fun e(p0: Any?, p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> {
            val node = captured as c1.j2_2
            val scope = p0 as androidx.compose.ui.layout.f1_2
            val measurable = p1 as androidx.compose.ui.layout.b1_2
            val constraints = p2 as c5.a_2
            // The long packs width in its upper 32 bits and height in its lower 32 bits, as the
            // shifts below show; 0x0000006400000032 unpacks to width 100 and height 50.
            val size = node.f
            val packed = constraints.a
            val minWidth = c5.a_2.j(packed)
            val packed2 = constraints.a
            // Clamps the stored width and height into the incoming constraints.
            val placeable = measurable.J(
                c5.a_2.a(
                    androidx.work.impl.r_2.i((size shr 32).toInt(), minWidth, c5.a_2.h(packed2)),
                    0,
                    androidx.work.impl.r_2.i((0xffffffffL and size).toInt(), c5.a_2.i(packed2), c5.a_2.g(packed2)),
                    0,
                    10,
                    packed
                )
            )
            // The child is placed at its own measured size, and that size is reported with no
            // alignment lines.
            val width = placeable.a
            val height = placeable.b
            val placement = androidx.compose.foundation.layout.l_2(placeable, 5)
            scope.G(width, height, emptyMap(), placement)
        }
        1 -> {
            val onEdit = captured as kh.l_2
            val first = p0 as Float
            val second = p1 as Float
            val third = p2 as Float
            // Keeps the float order unchanged, so p0, p1 and p2 become the first, second and third
            // values of the object handed to onEdit.
            onEdit.invoke(QuoteAllTagsTransformPhoto(first, second, third))
            Unit
        }
        2 -> {
            val mutex = captured as ei.c_2
            // V on the mutex is set to null before d(null) runs, so d sees the cleared value.
            ei.c_2.V.set(mutex, null)
            mutex.d(null)
            Unit
        }
        3 -> {
            val semaphore = captured as ei.h_2
            semaphore.a()
            Unit
        }
        4 -> {
            val selection = captured as LibraryImportSelection
            val host = p1 as v_2
            val sig = p2 as Int
            // Kotlin applies the infix and before !=, so the second argument is (sig and 17) !=
            // 16; sig 16 gives false, while 17 or 0 give true, and a false result from E skips to
            // host.y.
            if (host.E(sig and 1, sig and 17 != 16)) {
                val cardModifier = androidx.compose.foundation.layout.s2_2.e(b3.r_2.a, 1.0f)
                val shape = b1.e_2.b(24f)
                val colorScheme = u1.u1_2.a
                // Passes a full-width modifier, a shape made from 24f, a colour at 0.36 alpha of
                // the scheme's c entry, and a 1f stroke at 0.2 alpha of entry a; the content is
                // d3_2 built from the selection, wrapped under a fixed key.
                bb_2.a(
                    cardModifier,
                    shape,
                    i3.q_2.c(0.36f, (host.x(colorScheme) as u1.t1_2).c),
                    0L,
                    0.0f,
                    0.0f,
                    z.d_2.a(1f, i3.q_2.c(0.2f, (host.x(colorScheme) as u1.t1_2).a)),
                    w2.p_2.d(-1628607142, d3_2(selection, 28), host),
                    host,
                    12582918,
                    56
                )
            } else {
                host.y()
            }

            Unit
        }
        5 -> {
            val group = captured as LegalSection
            val host = p1 as v_2
            val sig = p2 as Int
            if (host.E(sig and 1, sig and 17 != 16)) {
                // The same 18f is used for both padding arguments.
                val padding = 18f
                val columnModifier = androidx.compose.foundation.layout.k_2.x(b3.r_2.a, padding, padding)
                val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                    androidx.compose.foundation.layout.j_2.g(10f),
                    b3.c_2.m,
                    host,
                    6
                )
                val columnHash = host.H()
                val columnLocals = host.C()
                val columnMaterialized = kotlin.text.p_2.C(columnModifier, host)
                val factory = b4.l_2.b
                // A node may only be emitted when w() is non-null; otherwise n2.b_2.k() is called
                // and a NullPointerException is thrown before any node starts.
                if (host.w() == null) {
                    n2.b_2.k()
                    throw NullPointerException()
                }
                host.u()
                // p() decides whether the node is new and must be built from the factory, or
                // already exists and is reused through D().
                if (host.p()) {
                    host.g(factory)
                } else {
                    host.D()
                }
                n2.b_2.q(columnPolicy, b4.l_2.f, host)
                n2.b_2.q(columnLocals, b4.l_2.e, host)
                val setHash = b4.l_2.g
                // The hash is written only for a newly inserted node or when the stored value
                // differs from columnHash, which avoids rewriting it on every recomposition.
                if (host.p() || host.h() != columnHash) {
                    j0.f0_2.t(columnHash, host, columnHash, setHash)
                }
                n2.b_2.q(columnMaterialized, b4.l_2.d, host)
                val title = group.title
                val titleStyle = (host.x(gd.a) as fd_2).h
                val titleWeight = o4.n.q
                mc_2.b(
                    title, null, (host.x(u1.u1_2.a) as u1.t1_2).q, 0L, null, titleWeight, 0L, null, 0L, 0, false,
                    0, 0, titleStyle, host, 1572864, 0, 131002
                )
                // Each line is rendered through MarkdownRenderer.paragraph in list order inside
                // this keyed group, so an empty list opens and closes the group with no
                // paragraphs; F closes the group and L closes the column.
                host.N(70672844)
                group.lines.forEach { line -> MarkdownRenderer.paragraph(line, host, 0) }
                host.F()
                host.L()
            } else {
                host.y()
            }

            Unit
        }
        6 -> {
            // Only null versus non-null matters here: a present id adds the linked line below the
            // hint.
            val noteId = captured as Long?
            val host = p1 as v_2
            val sig = p2 as Int
            if (host.E(sig and 1, sig and 17 != 16)) {
                val columnModifier = androidx.compose.foundation.layout.k_2.w(
                    androidx.compose.foundation.layout.s2_2.e(b3.r_2.a, 1.0f),
                    16f
                )
                val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                    androidx.compose.foundation.layout.j_2.g(8f),
                    b3.c_2.m,
                    host,
                    6
                )
                val columnHash = host.H()
                val columnLocals = host.C()
                val columnMaterialized = kotlin.text.p_2.C(columnModifier, host)
                val factory = b4.l_2.b
                if (host.w() == null) {
                    n2.b_2.k()
                    throw NullPointerException()
                }
                host.u()
                if (host.p()) {
                    host.g(factory)
                } else {
                    host.D()
                }
                n2.b_2.q(columnPolicy, b4.l_2.f, host)
                n2.b_2.q(columnLocals, b4.l_2.e, host)
                val setHash = b4.l_2.g
                if (host.p() || host.h() != columnHash) {
                    j0.f0_2.t(columnHash, host, columnHash, setHash)
                }
                n2.b_2.q(columnMaterialized, b4.l_2.d, host)
                val title = a_2.A(R.string.quote_add_screen_title, host)
                val typography = gd.a
                val titleStyle = (host.x(typography) as fd_2).f
                mc_2.b(
                    title, null, 0L, 0L, null, o4.n.q, 0L, null, 0L, 0, false, 0, 0, titleStyle, host,
                    1572864, 0, 131006
                )
                mc_2.b(
                    a_2.A(R.string.quote_add_quick_hint, host), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, (host.x(typography) as fd_2).k, host, 0, 0, 131070
                )
                // Both branches open a group, each under its own key, so the composer keeps the
                // shown and absent states apart; the F after the branch closes whichever group was
                // opened.
                if (noteId != null) {
                    host.N(-1737758977)
                    val linked = a_2.A(R.string.quote_add_session_linked, host)
                    val linkedStyle = (host.x(typography) as fd_2).l
                    mc_2.b(
                        linked, null, (host.x(u1.u1_2.a) as u1.t1_2).a, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, linkedStyle, host, 0, 0, 131066
                    )
                } else {
                    host.N(-1750611701)
                }
                host.F()
                host.L()
            } else {
                host.y()
            }

            Unit
        }
        7 -> {
            val award = captured as AwardCategoryDto
            val composer = p1 as v_2
            val sig = p2 as Int
            if (composer.E(sig and 1, sig and 17 != 16)) {
                val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                    androidx.compose.foundation.layout.j_2.g(4f),
                    b3.c_2.m,
                    composer,
                    6
                )
                val columnHash = composer.H()
                val columnLocals = composer.C()
                // This column uses the plain base modifier, so it has no padding or width fill,
                // only the 4f spacing between children.
                val columnMaterialized = kotlin.text.p_2.C(b3.r_2.a, composer)
                val factory = b4.l_2.b
                if (composer.w() == null) {
                    n2.b_2.k()
                    throw NullPointerException()
                }
                composer.u()
                if (composer.p()) {
                    composer.g(factory)
                } else {
                    composer.D()
                }
                n2.b_2.q(columnPolicy, b4.l_2.f, composer)
                n2.b_2.q(columnLocals, b4.l_2.e, composer)
                val setHash = b4.l_2.g
                if (composer.p() || composer.h() != columnHash) {
                    j0.f0_2.t(columnHash, composer, columnHash, setHash)
                }
                n2.b_2.q(columnMaterialized, b4.l_2.d, composer)
                val title = award.title
                val titleStyle = (composer.x(gd.a) as fd_2).g
                val titleWeight = o4.n.V
                val colorScheme = u1.u1_2.a
                mc_2.b(
                    title, null, (composer.x(colorScheme) as u1.t1_2).a, 0L, null, titleWeight, 0L, null, 0L, 0,
                    false, 0, 0, titleStyle, composer, 1572864, 0, 131002
                )
                // A null, empty or whitespace-only description, such as "   ", becomes null, so
                // only text with visible characters produces the second line.
                var description = award.description
                if (description == null || description.isBlank()) {
                    description = null
                }
                if (description == null) {
                    // The empty branch still opens and closes a group, under a key next to the one
                    // the text branch uses, so group structure stays balanced.
                    composer.N(-1252057108)
                    composer.F()
                } else {
                    composer.N(-1252057107)
                    mc_2.b(
                        description, null, (composer.x(colorScheme) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262138
                    )
                    composer.F()
                }
                composer.L()
            } else {
                composer.y()
            }

            Unit
        }
        8 -> {
            val node = captured as m1.g_2
            // Case 8 takes a start, an end and a flag saying whether they are already mapped, and
            // returns true only when it pushes a new value through g0.v.
            var start = p0 as Int
            var end = p1 as Int
            val alreadyMapped = p2 as Boolean
            // Unmapped indices are converted through node.k0.h one at a time before they are
            // compared with the current selection.
            if (!alreadyMapped) {
                start = node.k0.h(start)
            }
            if (!alreadyMapped) {
                end = node.k0.h(end)
            }
            val changed: Boolean
            // When i0 is false the request is ignored and false is returned without touching l0 or
            // g0.
            if (node.i0) {
                val selection = node.f0.b
                // The current selection packs start in the high 32 bits and end in the low bits,
                // and a request equal to it returns false without calling the callback.
                if (start != (selection shr 32).toInt() || end != (0xffffffffL and selection).toInt()) {
                    val low = Math.min(start, end)
                    val none = c1.y0_2.None
                    // Reversed ranges pass because min and max are compared; with a text of length
                    // 5, the pair (4, 1) is accepted, while (2, 7) fails since 7 > 5 and resets
                    // l0.
                    if (low >= 0 && Math.max(start, end) <= node.f0.a.b.length) {
                        // Only an unmapped, non-collapsed range calls l0.h(true); a mapped or
                        // collapsed range calls s(false) and sets the state to None instead.
                        if (!alreadyMapped && start != end) {
                            node.l0.h(true)
                        } else {
                            val manager = node.l0
                            manager.s(false)
                            manager.p(none)
                        }
                        // The new value keeps the existing text f0.a and replaces only the range
                        // built from start and end.
                        node.g0.v.invoke(p4.a0_2(node.f0.a, l4.m0_2.a(start, end), null))
                        changed = true
                    } else {
                        val manager = node.l0
                        manager.s(false)
                        manager.p(none)
                        changed = false
                    }
                } else {
                    changed = false
                }
            } else {
                changed = false
            }
            changed
        }
        9 -> {
            val owner = captured as androidx.compose.foundation.text.selection.i0_2
            val event = p1 as w3.u_2
            val position = event.c
            // Only the event's c position is forwarded; p0 and p2 are unused here.
            owner.b.a(position)
            Unit
        }
        10 -> {
            val slider = captured as ga_2
            val scope = p0 as androidx.compose.ui.layout.f1_2
            // The child is measured with the incoming constraints unchanged.
            val placeable = (p1 as androidx.compose.ui.layout.b1_2).J((p2 as c5.a_2).a)
            // When the check on the NaN pair holds, the alignment value is half the placeable's a
            // for a Vertical slider and half its b otherwise; integer division turns 49 into 24.
            val reference = if (c5.f_2.b(Float.NaN, Float.NaN)) {
                if (slider.l == q0.p1_2.Vertical) placeable.a / 2 else placeable.b / 2
            } else {
                scope.t1(Float.NaN)
            }
            val width = placeable.a
            val height = placeable.b
            // The layout reports exactly one alignment line, fa_2.f, mapped to the value computed
            // above.
            val alignmentLines = Collections.singletonMap(fa_2.f, reference)
            scope.G(width, height, alignmentLines, androidx.compose.foundation.layout.l_2(placeable, 13))
        }
        11 -> {
            val stats = captured as HabitStats
            val host = p1 as v_2
            val sig = p2 as Int
            // Builds a padded column holding a header and two rows, each row holding two stat
            // tiles.
            if (host.E(sig and 1, sig and 17 != 16)) {
                val columnModifier = androidx.compose.foundation.layout.k_2.w(b3.r_2.a, 16f)
                val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                    androidx.compose.foundation.layout.j_2.g(12f),
                    b3.c_2.m,
                    host,
                    6
                )
                val columnHash = host.H()
                val columnLocals = host.C()
                val columnMaterialized = kotlin.text.p_2.C(columnModifier, host)
                val factory = b4.l_2.b
                if (host.w() == null) {
                    n2.b_2.k()
                    throw NullPointerException()
                }
                host.u()
                if (host.p()) {
                    host.g(factory)
                } else {
                    host.D()
                }
                // The slot setters are kept in locals because the two rows below reuse them,
                // together with factory and setHash, for their own nodes.
                val setMeasurePolicy = b4.l_2.f
                n2.b_2.q(columnPolicy, setMeasurePolicy, host)
                val setLocals = b4.l_2.e
                n2.b_2.q(columnLocals, setLocals, host)
                val setHash = b4.l_2.g
                if (host.p() || host.h() != columnHash) {
                    j0.f0_2.t(columnHash, host, columnHash, setHash)
                }
                val setModifier = b4.l_2.d
                n2.b_2.q(columnMaterialized, setModifier, host)
                StatisticsPanelsKt.SectionHeader(
                    R.drawable.ic_firefly_reading_streak,
                    a_2.A(R.string.stats34_rhythm_brief_title, host),
                    a_2.A(R.string.stats34_rhythm_brief_subtitle, host),
                    null,
                    host,
                    0
                )

                // First row: current streak and record streak.
                val rowModifier = androidx.compose.foundation.layout.s2_2.e(b3.r_2.a, 1.0f)
                val rowSpacing = 10f
                val rowArrangement = androidx.compose.foundation.layout.j_2.g(rowSpacing)
                val top = b3.c_2.j
                val rowPolicy = androidx.compose.foundation.layout.m2_2.a(rowArrangement, top, host, 6)
                val rowHash = host.H()
                val rowLocals = host.C()
                val rowMaterialized = kotlin.text.p_2.C(rowModifier, host)
                if (host.w() == null) {
                    n2.b_2.k()
                    throw NullPointerException()
                }
                host.u()
                if (host.p()) {
                    host.g(factory)
                } else {
                    host.D()
                }
                n2.b_2.q(rowPolicy, setMeasurePolicy, host)
                n2.b_2.q(rowLocals, setLocals, host)
                if (host.p() || host.h() != rowHash) {
                    j0.f0_2.t(rowHash, host, rowHash, setHash)
                }
                n2.b_2.q(rowMaterialized, setModifier, host)
                val streakLabel = a_2.A(R.string.stats34_streak, host)
                // The day count is passed as the single format argument of the shared days string;
                // the record tile below uses the same string with bestStreakDays.
                val streakValue = a_2.B(
                    R.string.stats34_days_value,
                    arrayOf<Any?>(stats.currentStreakDays),
                    host
                )
                val rowScope = androidx.compose.foundation.layout.q2_2.a
                // Every tile in both rows is given the same 1.0f value through rowScope.a, so
                // tiles in a row are treated alike.
                StatisticsPanelsKt.StatTile(0, rowScope.a(b3.r_2.a, 1.0f), streakLabel, streakValue, host)
                val recordLabel = a_2.A(R.string.stats34_record, host)
                val recordValue = a_2.B(
                    R.string.stats34_days_value,
                    arrayOf<Any?>(stats.bestStreakDays),
                    host
                )
                StatisticsPanelsKt.StatTile(0, rowScope.a(b3.r_2.a, 1.0f), recordLabel, recordValue, host)
                // Closes the first row node; the second row is built with the same sequence of
                // steps.
                host.L()

                // Second row: average session and favourite time of day.
                val secondRowModifier = androidx.compose.foundation.layout.s2_2.e(b3.r_2.a, 1.0f)
                val secondRowPolicy = androidx.compose.foundation.layout.m2_2.a(
                    androidx.compose.foundation.layout.j_2.g(rowSpacing),
                    top,
                    host,
                    6
                )
                val secondRowHash = host.H()
                val secondRowLocals = host.C()
                val secondRowMaterialized = kotlin.text.p_2.C(secondRowModifier, host)
                if (host.w() == null) {
                    n2.b_2.k()
                    throw NullPointerException()
                }
                host.u()
                if (host.p()) {
                    host.g(factory)
                } else {
                    host.D()
                }
                n2.b_2.q(secondRowPolicy, setMeasurePolicy, host)
                n2.b_2.q(secondRowLocals, setLocals, host)
                if (host.p() || host.h() != secondRowHash) {
                    j0.f0_2.t(secondRowHash, host, secondRowHash, setHash)
                }
                n2.b_2.q(secondRowMaterialized, setModifier, host)
                val averageLabel = a_2.A(R.string.stats34_average_session, host)
                val averageSessionMinutes = stats.averageSessionMinutes
                val placeholder = "\u2014"
                val averageValue: String
                // Only a positive average is formatted, so 12.5 goes through mh.a_2.j0 into the
                // minutes string, while 0.0 or a negative value shows the placeholder.
                if (averageSessionMinutes > 0.0f) {
                    host.N(-1653057679)
                    averageValue = a_2.B(
                        R.string.stats34_minutes_value,
                        arrayOf<Any?>(mh.a_2.j0(stats.averageSessionMinutes)),
                        host
                    )
                    host.F()
                } else {
                    // Each branch opens and closes its own keyed group, even when it emits
                    // nothing, so group order matches across recompositions.
                    host.N(294918328)
                    host.F()
                    averageValue = "\u2014"
                }
                StatisticsPanelsKt.StatTile(0, rowScope.a(b3.r_2.a, 1.0f), averageLabel, averageValue, host)
                val timeOfDayLabel = a_2.A(R.string.stats34_time_of_day, host)
                val favoriteTimeOfDay = stats.favoriteTimeOfDay
                // A missing favourite time of day and a null slot are treated the same way, and
                // both end in the placeholder.
                val slot = favoriteTimeOfDay?.slot
                val slotLabel: String?
                if (slot == null) {
                    host.N(295121754)
                    host.F()
                    slotLabel = null
                } else {
                    host.N(-1653047929)
                    slotLabel = StatisticsPanelsKt.timeSlotLabel(slot, host)
                    host.F()
                }
                val timeOfDayValue = slotLabel ?: placeholder
                StatisticsPanelsKt.StatTile(0, rowScope.a(b3.r_2.a, 1.0f), timeOfDayLabel, timeOfDayValue, host)
                // The first L closes the second row and the second L closes the column opened at
                // the top of this case.
                host.L()
                host.L()
            } else {
                host.y()
            }
            Unit
        }
        12 -> {
            val handler = captured as androidx.compose.foundation.layout.y0_2
            // Only p0 is read, and the throwable is passed to the handler unchanged.
            val code = p0 as Throwable
            handler.invoke(code)
            Unit
        }
        else -> {
            // Any caseIndex outside 0 to 12 lands here, so captured must then be an
            // AppUpdateUiState.
            val state = captured as AppUpdateUiState
            val host = p1 as v_2
            val sig = p2 as Int
            if (host.E(sig and 1, sig and 17 != 16)) {
                val hiddenPhases = listOf(
                    AppUpdateUiState.Phase.PENDING,
                    AppUpdateUiState.Phase.DOWNLOADING,
                    AppUpdateUiState.Phase.INSTALLING
                )
                val groupKey: Int
                val labelRes: Int
                // PENDING, DOWNLOADING and INSTALLING select the hide label, and any other phase
                // selects the later label; the group key changes together with the label, so
                // DOWNLOADING always pairs -1585983915 with the hide action.
                if (hiddenPhases.contains(state.phase)) {
                    groupKey = -1585983915
                    labelRes = R.string.update38_hide_action
                } else {
                    groupKey = -1585981514
                    labelRes = R.string.update38_later_action
                }
                mc_2.b(
                    v9.b_2.g(host, groupKey, labelRes, host), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, null, host, 0, 0, 262142
                )
            } else {
                host.y()
            }
            Unit
        }
    }
}
