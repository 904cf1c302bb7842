/*
 * Bundles many small two-argument callbacks into one class: each instance holds one captured value
 * and a caseIndex, and invoke picks a body by that index and casts captured to the type that body
 * expects. Most bodies take a composer and a changed-bits Int and emit Compose UI for rewards,
 * goals, quotes, backup settings, donors, award results and statistics. A few bodies do other
 * work: they filter snapshot change sets, build bottom-sheet anchors, search for delimiters or
 * compare two rectangles. The larger bodies live in private helpers that invoke calls with both
 * arguments unchanged. A caller must pair the captured value with the matching caseIndex, because
 * a wrong pairing fails at that body's cast.
 */
package app.firefly.ui

import android.graphics.RectF
import androidx.compose.foundation.layout.LayoutWeightElement
import app.awards.ui.AwardsComposables
import app.awards.ui.AwardsUiState
import app.calendar.CatalogComponents
import app.calendar.PromoKind
import app.cards.BookFinishedUiKt
import app.cards.PackPalette
import app.menu.LambdaCache
import app.profile.ReaderGender
import app.stats.ui.StatisticsPanelsKt
import app.theme.ColorPalette
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.GoogleDriveAutoBackupMode
import com.zalnelor.fireflybookdiary.data.GoogleDriveAutoBackupTime
import com.zalnelor.fireflybookdiary.data.Quote
import com.zalnelor.fireflybookdiary.data.ReadingGoal
import com.zalnelor.fireflybookdiary.data.Reward
import com.zalnelor.fireflybookdiary.data.cards.RewardGrantPayload
import com.zalnelor.fireflybookdiary.data.stats.FormatStats
import com.zalnelor.fireflybookdiary.data.stats.StatisticsVisualizationPreferences
import com.zalnelor.fireflybookdiary.network.AwardResultDto
import com.zalnelor.fireflybookdiary.network.AwardResultsSummaryDto

/**
 * captured and caseIndex are set once and never reassigned. Every call of a given instance
 * therefore runs the same branch, and a captured value of the wrong type throws ClassCastException
 * at that branch's cast.
 */
class UiContentLambda(@JvmField val captured: Any?, @JvmField val caseIndex: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The middle Int is dropped, so an instance built this way behaves exactly like one built from
     * captured and caseIndex alone.
     */
    constructor(captured: Any?, ignored: Int, caseIndex: Int) : this(captured, caseIndex)

    /**
     * Case 14 draws a 72-unit square box holding a 36-unit icon tinted with the captured palette's
     * iconColor. When the changed-bits check fails, composer.y runs and nothing is emitted.
     */
    private fun packIconBox(p1: Any?, p2: Any?): Any? {
        val palette = captured as PackPalette
        val composer = p1 as n2.v_2
        val changed = p2 as Int
        // The first argument is the lowest bit of changed. The second is false only when the low
        // two bits equal 2: changed = 2 gives false, while 0, 1 or 3 give true. The other
        // composable branches in this class repeat this same test.
        if (composer.E(changed and 1, (changed and 3) != 2)) {
            val baseModifier = b3.r_2.a
            val boxModifier = androidx.compose.foundation.layout.s2_2.o(baseModifier, 72f)
            val boxPolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.e, false)
            // The hash from H, the locals from C and the modifier built by p_2.C are all read
            // before the node step, because they are handed to n2.b_2.q and j0.f0_2.t after it.
            val boxHash = composer.H()
            val boxLocals = composer.C()
            val materializedBox = kotlin.text.p_2.C(boxModifier, composer)
            val nodeConstructor = b4.l_2.b
            // n2.b_2.k is called only when composer.w() returns null. This check comes before the
            // node step in every layout node of the class.
            if (composer.w() == null) {
                n2.b_2.k()
            }
            composer.u()
            // composer.p() picks the path: when it is true, g receives the constructor from
            // b4.l_2.b; otherwise D runs and no constructor is passed.
            if (composer.p()) {
                composer.g(nodeConstructor)
            } else {
                composer.D()
            }
            // Policy, locals and modifier go to n2.b_2.q with the setter fields f, e and d of
            // b4.l_2. The same order is used for every box, row and column in this class.
            n2.b_2.q(boxPolicy, b4.l_2.f, composer)
            n2.b_2.q(boxLocals, b4.l_2.e, composer)
            val setHash = b4.l_2.g
            // The hash reaches j0.f0_2.t only when p() is true or composer.h() differs from the
            // value H returned. A reused node with an unchanged hash skips that call.
            if (composer.p() || composer.h() != boxHash) {
                j0.f0_2.t(boxHash, composer, boxHash, setHash)
            }
            n2.b_2.q(materializedBox, b4.l_2.d, composer)
            val icon = kotlin.text.p_2.x()
            val tint = palette.iconColor
            // The 36-unit icon sits inside the 72-unit box. The null second argument is the
            // position where case 3 passes its description.
            u1.r5_2.b(icon, null, androidx.compose.foundation.layout.s2_2.o(baseModifier, 36f), tint, composer, 432, 0)
            // This L follows the single u call made for the box.
            composer.L()
        } else {
            composer.y()
        }
        return Unit
    }

    /**
     * Case 18 renders a column whose height comes from the captured state, with a title above a
     * promo card of kind PromoKind.PROMO that uses LambdaCache.onCtaClick.
     */
    private fun labMatrixPreview(p1: Any?, p2: Any?): Any? {
        // captured must be an n2.e2_2 instance, but only its n2.m1_2 view is used, and only to
        // read the height through e().
        val heightState: n2.m1_2 = captured as n2.e2_2
        val composer = p1 as n2.v_2
        val changed = p2 as Int
        if (composer.E(changed and 1, (changed and 3) != 2)) {
            // The height is read once per run of this body and passed to s2_2.s, so the column is
            // sized from whatever the state holds at the moment the body executes.
            val height = heightState.e()
            val baseModifier = b3.r_2.a
            val columnModifier = androidx.compose.foundation.layout.k_2.y(
                androidx.compose.foundation.layout.s2_2.s(baseModifier, height),
                0.0f, 4f, 1
            )
            // Children are spaced 10 units apart and aligned with b3.c_2.m, the same value invoke
            // stores as horizontalAlignment.
            val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                androidx.compose.foundation.layout.j_2.g(10f),
                b3.c_2.m, composer, 6
            )
            val columnHash = composer.H()
            val columnLocals = composer.C()
            val materializedColumn = kotlin.text.p_2.C(columnModifier, composer)
            val nodeConstructor = b4.l_2.b
            if (composer.w() == null) {
                n2.b_2.k()
            }
            composer.u()
            if (composer.p()) {
                composer.g(nodeConstructor)
            } else {
                composer.D()
            }
            n2.b_2.q(columnPolicy, b4.l_2.f, composer)
            n2.b_2.q(columnLocals, b4.l_2.e, composer)
            val setHash = b4.l_2.g
            if (composer.p() || composer.h() != columnHash) {
                j0.f0_2.t(columnHash, composer, columnHash, setHash)
            }
            n2.b_2.q(materializedColumn, b4.l_2.d, composer)
            val title = a.a_2.A(R.string.firefly_lab_matrix_preview, composer)
            val titleStyle = (composer.x(u1.gd.a) as u1.fd_2).g
            // The title uses typography field g and weight o4.n.V; case 10 uses the same pair for
            // its results title.
            u1.mc_2.b(title, null, 0L, 0L, null, o4.n.V, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006)
            // The card gets the same s2_2.e(baseModifier, 1.0f) modifier that other branches use
            // for their rows. The three nulls leave those parameters at whatever the card uses
            // when nothing is given.
            CatalogComponents.promoCard(
                androidx.compose.foundation.layout.s2_2.e(baseModifier, 1.0f), PromoKind.PROMO,
                null, null, null, LambdaCache.onCtaClick, composer, 196662, 28
            )
            // This L follows the u call made for the column.
            composer.L()
        } else {
            composer.y()
        }
        return Unit
    }

    /**
     * Case 19 draws the captured image with k_2.w padding of 10 and tints it with colour field a
     * from the u1.u1_2.a lookup. It builds no layout node of its own.
     */
    private fun paddedIcon(p1: Any?, p2: Any?): Any? {
        val icon = captured as p3.e_2
        val composer = p1 as n2.v_2
        val changed = p2 as Int
        if (composer.E(changed and 1, (changed and 3) != 2)) {
            u1.r5_2.b(
                icon, null, androidx.compose.foundation.layout.k_2.w(b3.r_2.a, 10f),
                (composer.x(u1.u1_2.a) as u1.t1_2).a, composer, 432, 0
            )
        } else {
            composer.y()
        }
        return Unit
    }

    /**
     * Case 21 records the changed objects into recomposer.g under the recomposer's lock, then
     * resumes the continuation returned by recomposer.x(). Nothing is recorded or resumed while
     * the recomposer state is below Idle.
     */
    private fun onSnapshotApplied(p1: Any?, p2: Any?): Any? {
        val recomposer = captured as n2.n3_2
        val changedObjects = p1 as Set<*>
        // The lock on recomposer.b covers the state read, every write to recomposer.g and the call
        // to x(). The block's value, either x()'s result or null, becomes the continuation.
        val continuation: vh.l_2? = synchronized(recomposer.b) {
            // Enum compareTo compares declaration order, so any state declared at or after Idle
            // passes. Any state declared before Idle makes the block yield null.
            if ((recomposer.t.getValue() as n2.l3_2).compareTo(n2.l3_2.Idle) >= 0) {
                val pending = recomposer.g
                // A q2.d_2 set is walked through its backing scatter-set arrays directly. Any
                // other Set goes through the plain loop further down, which applies the same
                // filter.
                if (changedObjects is q2.d_2) {
                    val scatterSet = changedObjects.a
                    val elements = scatterSet.b
                    val metadata = scatterSet.a
                    // lastGroup is metadata.size - 2, so a metadata array of fewer than two words
                    // gives a negative value and skips the scan entirely.
                    val lastGroup = metadata.size - 2
                    // Scans the packed metadata groups; a control byte below 0x80 marks a filled slot.
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // When this whole-word test fails, the per-slot loop is skipped for
                            // that group, but the last-group check below still runs.
                            if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                                // slotCount is 8 for every group before lastGroup and 7 on
                                // lastGroup itself. For group 0 with lastGroup 2, (0 - 2).inv() is
                                // 1 and ushr 31 gives 0, so slotCount is 8. For group 2, (0).inv()
                                // is -1 and ushr 31 gives 1, so slotCount is 7.
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((0xffL and slots) < 128L) {
                                        // The element index is group * 8 + slot, so group 2, slot
                                        // 5 reads elements[21].
                                        val element = elements[(group shl 3) + slot]
                                        // Only y2.e0_2 elements for which r(1) returns false are
                                        // skipped. Every other element, whatever its type, goes to
                                        // pending.a.
                                        if (element !is y2.e0_2 || element.r(1)) {
                                            pending.a(element)
                                        }
                                    }
                                    // Shifting right by 8 brings the next slot's control byte into
                                    // the low byte tested above.
                                    slots = slots shr 8
                                }
                                // Only lastGroup scans fewer than 8 slots, so the walk ends right
                                // after it.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                } else {
                    // This loop keeps the same rule as the scatter-set scan: only a y2.e0_2 whose
                    // r(1) is false is left out.
                    for (element in changedObjects) {
                        if (element is y2.e0_2 && !element.r(1)) {
                            continue
                        }
                        pending.a(element)
                    }
                }
                // x() runs while the lock is still held and after every element has been recorded.
                // Its result is the continuation resumed further down.
                recomposer.x()
            } else {
                null
            }
        }
        // The resume happens after the synchronized block has ended, so the resumed code does not
        // run under recomposer.b from this call. The continuation is cast to vh.m_2 before
        // resumeWith.
        if (continuation != null) {
            (continuation as vh.m_2).resumeWith(Result.success(Unit))
        }
        return Unit
    }

    /**
     * Case 22 sends the whole changed set to the captured channel once, as soon as one element
     * passes the filter. The filter matches onSnapshotApplied's except that it calls r(4). The
     * channel receives the set itself, not the matching element, and nothing is sent when no
     * element passes.
     */
    private fun onSnapshotAppliedToChannel(p1: Any?, p2: Any?): Any? {
        val channel: xh.y_2 = captured as xh.g_2
        val changedObjects = p1 as Set<*>
        if (changedObjects is q2.d_2) {
            val scatterSet = changedObjects.a
            val elements = scatterSet.b
            val metadata = scatterSet.a
            // This is the same metadata scan as in onSnapshotApplied. Here the first qualifying
            // element triggers channel.c and returns at once, so later elements are not checked
            // and the set is sent at most once.
            val lastGroup = metadata.size - 2
            // Scans the packed metadata groups; a control byte below 0x80 marks a filled slot.
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var slots = metadata[group]
                    if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                        val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            if ((0xffL and slots) < 128L) {
                                val element = elements[(group shl 3) + slot]
                                if (element !is y2.e0_2 || element.r(4)) {
                                    channel.c(changedObjects)
                                    return Unit
                                }
                            }
                            slots = slots shr 8
                        }
                        if (slotCount != 8) {
                            break
                        }
                    }
                    if (group == lastGroup) {
                        break
                    }
                    group++
                }
            }
            // This return is reached when the scatter set held no qualifying element. The Iterable
            // path below is never tried for a q2.d_2.
            return Unit
        }
        val iterable = changedObjects as Iterable<*>
        // An empty Collection returns without iterating. A non-Collection Iterable goes straight
        // to the loop, which also sends nothing when it is empty.
        if (iterable is Collection<*> && iterable.isEmpty()) {
            return Unit
        }
        for (element in iterable) {
            if (element is y2.e0_2 && !element.r(4)) {
                continue
            }
            // The whole changedObjects set is sent, and the return right after it keeps the send
            // to a single one per call.
            channel.c(changedObjects)
            return Unit
        }
        return Unit
    }

    /**
     * Case 23 passes node and both floats into a new q0.o2_2 and hands it, with node.T1(), to
     * vh.k0_2.r. Once that call returns, it reports true to the caller.
     */
    private fun launchWithDelta(p1: Any?, p2: Any?): Any? {
        val node = captured as q0.p2_2
        val first = p1 as Float
        val second = p2 as Float
        vh.k0_2.r(node.T1(), null, q0.o2_2(node, first, second, null), 3)
        return true
    }

    /**
     * Case 25 forwards the composer and n2.b_2.t(1) to the captured content's a method.
     */
    private fun recomposeContent(p1: Any?, p2: Any?): Any? {
        val content = captured as u1.g6_2
        val composer = p1 as n2.v_2
        // The Int argument is cast, which throws if it is not an Int, but its value is never used.
        // This body also has no changed-bits check.
        p2 as Int
        content.a(n2.b_2.t(1), composer)
        return Unit
    }

    /**
     * Case 26 builds the anchor map for the captured sheet state and chooses a target value. It
     * returns both as a Pair, or returns null for an unexpected ordinal.
     */
    private fun calculateSheetAnchors(p1: Any?, p2: Any?): Any? {
        val sheetState = captured as u1.k9_2
        val layoutSize = p1 as c5.o_2
        // p2 must be a c5.a_2 box. Its field a is converted by c5.a_2.g into the full height as a
        // Float.
        val fullHeight = c5.a_2.g((p2 as c5.a_2).a)
        val anchors: MutableMap<u1.l9, Float> = LinkedHashMap()
        var target = u1.l9.Hidden
        // Hidden always gets an anchor at the full height, so the fallback target chosen below
        // always has a matching entry.
        anchors.put(target, fullHeight)
        // The low 32 bits of layoutSize.a are read as the sheet height. contentHeight further down
        // reads the same bits, but as an Int.
        val sheetHeight = (layoutSize.a and 0xffffffffL).toInt().toFloat()
        val halfHeight = fullHeight / 2
        val partiallyExpanded = u1.l9.PartiallyExpanded
        // PartiallyExpanded is anchored at half the full height only when the sheet is taller than
        // that half and sheetState.a is false. With fullHeight 2000 and a sheet of 1200, 1200 >
        // 1000, so it is anchored at 1000. A 600-high sheet gets no PartiallyExpanded anchor.
        if (sheetHeight > halfHeight && !sheetState.a) {
            anchors.put(partiallyExpanded, fullHeight / 2.0f)
        }
        val contentHeight = (0xffffffffL and layoutSize.a).toInt()
        val expanded = u1.l9.Expanded
        // Expanded is anchored at fullHeight minus the sheet height, clamped at 0. With fullHeight
        // 2000, a 1200 sheet gives 800 and a 2500 sheet gives 0. A zero height leaves Expanded
        // out, so Hidden may be the only anchor.
        if (contentHeight != 0) {
            anchors.put(expanded, Math.max(0.0f, fullHeight - contentHeight))
        }
        // The map is a LinkedHashMap, so w1.p0_2 receives the entries in insertion order: Hidden,
        // then PartiallyExpanded and Expanded if they were added.
        val draggableAnchors = w1.p0_2(anchors)
        // Keeps the current sheet value when it still has an anchor, else falls back.
        val ordinal = (sheetState.d.h.getValue() as u1.l9).ordinal
        // Ordinal 0 keeps Hidden. Ordinal 1 switches to Expanded only if Expanded has an anchor.
        // Ordinal 2 prefers PartiallyExpanded, then Expanded, and keeps Hidden when neither
        // exists. Any other ordinal calls ti.e_2.b and returns null instead of a Pair.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    ti.e_2.b()
                    return null
                }
                if (anchors.containsKey(partiallyExpanded)) {
                    target = partiallyExpanded
                } else if (anchors.containsKey(expanded)) {
                    target = expanded
                }
            } else if (anchors.containsKey(expanded)) {
                target = expanded
            }
        }
        return Pair(draggableAnchors, target)
    }

    /**
     * Case 27 does the same forwarding as recomposeContent, but to a u1.u8_2 content with
     * n2.b_2.t(7), and also skips the changed-bits check.
     */
    private fun recomposeContentWithDefaults(p1: Any?, p2: Any?): Any? {
        val content = captured as u1.u8_2
        val composer = p1 as n2.v_2
        p2 as Int
        content.a(n2.b_2.t(7), composer)
        return Unit
    }

    /**
     * Case 28 shows the enabled or disabled label according to preferences.fireflyInsightsEnabled.
     * Each branch passes its own group key, together with the string id, to v9.b_2.g.
     */
    private fun insightsStatusText(p1: Any?, p2: Any?): Any? {
        val preferences = captured as StatisticsVisualizationPreferences
        val composer = p1 as n2.v_2
        val changed = p2 as Int
        if (composer.E(changed and 1, (changed and 3) != 2)) {
            val groupKey: Int
            val labelRes: Int
            if (preferences.fireflyInsightsEnabled) {
                groupKey = 930183247
                labelRes = R.string.stats3_enabled
            } else {
                groupKey = 930184688
                labelRes = R.string.stats3_disabled
            }
            u1.mc_2.b(
                v9.b_2.g(composer, groupKey, labelRes, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                null, composer, 0, 0, 262142
            )
        } else {
            composer.y()
        }
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // These alignment and modifier values are read on every call, before dispatch, even for
        // branches that never use them.
        val verticalAlignment = b3.c_2.j
        val horizontalAlignment = b3.c_2.m
        val baseModifier = b3.r_2.a
        // Dispatch goes by caseIndex. Any value not listed, meaning 29 and above or any negative
        // value, runs the FormatStats branch at the end.
        return when (caseIndex) {
            0 -> {
                // Case 0 shows a column with the reward title, a description line, and a row
                // holding the xp and dust stats side by side.
                val reward = captured as CombinationReward
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // The value 10 serves as both the column's vertical spacing and the row's
                    // horizontal spacing.
                    val spacing = 10f
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(spacing),
                        horizontalAlignment, composer, 6
                    )
                    val columnHash = composer.H()
                    val columnLocals = composer.C()
                    // The outer column is built from baseModifier with no padding or size of its
                    // own.
                    val materializedColumn = kotlin.text.p_2.C(baseModifier, composer)
                    val nodeConstructor = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeConstructor)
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
                    n2.b_2.q(materializedColumn, setModifier, composer)
                    val title = reward.title
                    val titleStyle = (composer.x(u1.gd.a) as u1.fd_2).h
                    u1.mc_2.b(title, null, 0L, 0L, null, o4.n.q, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0,
                        131006)
                    // The description uses colour field s from the u1.u1_2.a lookup, the same
                    // field case 3 uses for the non-favourite tint.
                    u1.mc_2.b(a.a_2.A(R.string.combination_reveal_desc, composer), null,
                        (composer.x(u1.u1_2.a) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        0, 0, 262138)
                    val rowArrangement = androidx.compose.foundation.layout.j_2.g(spacing)
                    val rowModifier = androidx.compose.foundation.layout.s2_2.e(baseModifier, 1.0f)
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(rowArrangement, verticalAlignment,
                        composer, 6)
                    val rowHash = composer.H()
                    val rowLocals = composer.C()
                    // The row reuses nodeConstructor and the setter fields read for the column, so
                    // both nodes go through identical setup steps.
                    val materializedRow = kotlin.text.p_2.C(rowModifier, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeConstructor)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(rowPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(rowLocals, setLocals, composer)
                    // The row's hash goes through the same p()-or-changed test as the column's,
                    // with rowHash in place of columnHash.
                    if (composer.p() || composer.h() != rowHash) {
                        j0.f0_2.t(rowHash, composer, rowHash, setHash)
                    }
                    n2.b_2.q(materializedRow, setModifier, composer)
                    val xpLabel = a.a_2.A(R.string.combination_reward_xp_short, composer)
                    val xpValue = androidx.camera.camera2.internal.i_2.e(reward.xp, "+")
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Each stat gets a LayoutWeightElement of weight 1 with fill true, so the two
                    // stats split the row evenly. For example, a 310-unit row with its 10-unit gap
                    // gives each stat 150.
                    StateHelpers.rewardStat(0, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                        xpLabel, xpValue, composer)
                    val dustLabel = a.a_2.A(R.string.combination_reward_dust_short, composer)
                    val dustValue = androidx.camera.camera2.internal.i_2.e(reward.dust, "+")
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    StateHelpers.rewardStat(0, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                        dustLabel, dustValue, composer)
                    // The first L follows the row and the second follows the column, the reverse
                    // of the order in which their u calls ran.
                    composer.L()
                    composer.L()
                } else {
                    composer.y()
                }
                Unit
            }
            1 -> {
                // Case 1 shows the goal editor title: a null goal selects the add title, and any
                // non-null goal selects the edit title.
                val goal = captured as ReadingGoal?
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val groupKey: Int
                    val labelRes: Int
                    if (goal == null) {
                        groupKey = -114152067
                        labelRes = R.string.goal_editor_title_add
                    } else {
                        groupKey = -114150402
                        labelRes = R.string.goal_editor_title_edit
                    }
                    u1.mc_2.b(v9.b_2.g(composer, groupKey, labelRes, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
                Unit
            }
            2 -> {
                val item = captured as GoalUiModel
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val groupKey: Int
                    val labelRes: Int
                    // A progress equal to the target already counts as done: 12 of 12 shows the
                    // done label, while 11 of 12 shows the in-progress label.
                    if (item.progress >= item.goal.target) {
                        groupKey = -943570662
                        labelRes = R.string.goal_status_done
                    } else {
                        groupKey = -943569151
                        labelRes = R.string.goal_status_in_progress
                    }
                    u1.mc_2.b(v9.b_2.g(composer, groupKey, labelRes, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
                Unit
            }
            3 -> {
                // Case 3 draws a star icon whose image, description and tint all follow
                // quote.isFavorite.
                val quote = captured as Quote
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    var icon: p3.e_2?
                    if (quote.isFavorite) {
                        // Favourites take their image from androidx.work.impl.r_2.A(), with no
                        // caching in this branch.
                        icon = androidx.work.impl.r_2.A()
                    } else {
                        icon = kotlin.text.p_2.l
                        if (icon == null) {
                            // Builds the outlined star once and caches it.
                            val builder = p3.d_2("Outlined.StarOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false,
                                96)
                            val defaultFillType = p3.i0_2.a
                            val fill = i3.u0_2(i3.q_2.b)
                            // The path holds two runs, each started with k and ended with b: the
                            // first from (22, 9.24) and the second from (12, 15.4). Both
                            // coordinates fall within the 24-unit space given to the builder.
                            val path = androidx.camera.core.impl.g2_2()
                            path.k(22.0f, 9.24f)
                            path.j(-7.19f, -0.62f)
                            path.i(12.0f, 2.0f)
                            path.i(9.19f, 8.63f)
                            path.i(2.0f, 9.24f)
                            path.j(5.46f, 4.73f)
                            path.i(5.82f, 21.0f)
                            path.i(12.0f, 17.27f)
                            path.i(18.18f, 21.0f)
                            path.j(-1.63f, -7.03f)
                            path.i(22.0f, 9.24f)
                            path.b()
                            path.k(12.0f, 15.4f)
                            path.j(-3.76f, 2.27f)
                            path.j(1.0f, -4.28f)
                            path.j(-3.32f, -2.88f)
                            path.j(4.38f, -0.38f)
                            path.i(12.0f, 6.1f)
                            path.j(1.71f, 4.04f)
                            path.j(4.38f, 0.38f)
                            path.j(-3.32f, 2.88f)
                            path.j(1.0f, 4.28f)
                            path.i(12.0f, 15.4f)
                            path.b()
                            // The path's point list path.a and the fill are added to the builder
                            // before builder.b() produces the image that gets stored in p_2.l.
                            p3.d_2.a(builder, path.a, fill)
                            icon = builder.b()
                            kotlin.text.p_2.l = icon
                        }
                    }
                    val groupKey: Int
                    val labelRes: Int
                    if (quote.isFavorite) {
                        groupKey = -892542128
                        labelRes = R.string.quote_favorite_remove
                    } else {
                        groupKey = -892427149
                        labelRes = R.string.quote_favorite_add
                    }
                    // The description flips with the favourite flag, so it names the opposite
                    // state: a favourite gets the remove label and any other quote gets the add
                    // label.
                    val description = v9.b_2.g(composer, groupKey, labelRes, composer)
                    val tint: Long
                    // In the favourite branch, F is called before the fixed tint is assigned. In
                    // the other branch, the x lookup of the colour happens between N and F.
                    if (quote.isFavorite) {
                        composer.N(-444424753)
                        composer.F()
                        tint = ColorPalette.favoriteTint
                    } else {
                        composer.N(-444423372)
                        tint = (composer.x(u1.u1_2.a) as u1.t1_2).s
                        composer.F()
                    }
                    // No modifier is passed here, unlike the sized icons in the other branches.
                    u1.r5_2.b(icon, description, null, tint, composer, 0, 4)
                } else {
                    composer.y()
                }
                Unit
            }
            4 -> {
                // Case 4 shows one text chosen by ReadingSessionScreens.genderedString from the
                // male, female and neutral big-jump strings, based on the captured gender.
                val gender = captured as ReaderGender
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    u1.mc_2.b(ReadingSessionScreens.genderedString(gender, R.string.reading_gender_big_jump_male,
                        R.string.reading_gender_big_jump_female,
                        R.string.reading_gender_big_jump_neutral, composer), null, 0L,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
                Unit
            }
            5 -> {
                // Case 5 delegates to RewardsUi.rewardCard. The Int argument is cast but unused,
                // and with no changed-bits check, the card call runs on every invocation.
                val reward = captured as Reward
                val composer = p1 as n2.v_2
                p2 as Int
                RewardsUi.rewardCard(reward, composer, n2.b_2.t(1))
                Unit
            }
            6 -> {
                // Case 6 labels the backup mode: each of the four modes has its own string and
                // group key. Any other value throws the exception built by v9.b_2.c instead of
                // rendering text.
                val mode = captured as GoogleDriveAutoBackupMode
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val groupKey: Int
                    val labelRes: Int
                    when (mode) {
                        GoogleDriveAutoBackupMode.MANUAL -> {
                            groupKey = -1741057542
                            labelRes = R.string.settings_backup_google_drive_auto_mode_manual
                        }
                        GoogleDriveAutoBackupMode.DAILY -> {
                            groupKey = -1741052231
                            labelRes = R.string.settings_backup_google_drive_auto_mode_daily
                        }
                        GoogleDriveAutoBackupMode.WEEKLY -> {
                            groupKey = -1741046918
                            labelRes = R.string.settings_backup_google_drive_auto_mode_weekly
                        }
                        GoogleDriveAutoBackupMode.MONTHLY -> {
                            groupKey = -1741041541
                            labelRes = R.string.settings_backup_google_drive_auto_mode_monthly
                        }
                        else -> throw v9.b_2.c(-1741060393, composer)
                    }
                    u1.mc_2.b(v9.b_2.g(composer, groupKey, labelRes, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
                Unit
            }
            7 -> {
                val time = captured as GoogleDriveAutoBackupTime
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val label: String
                    // NIGHT and the else branch both show the night string but under different
                    // group keys. A value outside the four listed therefore still renders text,
                    // unlike in case 6.
                    when (time) {
                        GoogleDriveAutoBackupTime.NIGHT -> label = v9.b_2.g(composer, 514316878,
                            R.string.settings_backup_google_drive_auto_time_night_2, composer)
                        GoogleDriveAutoBackupTime.MORNING -> label = v9.b_2.g(composer, 514322448,
                            R.string.settings_backup_google_drive_auto_time_morning_9, composer)
                        GoogleDriveAutoBackupTime.DAY -> label = v9.b_2.g(composer, 514327949,
                            R.string.settings_backup_google_drive_auto_time_day_13, composer)
                        GoogleDriveAutoBackupTime.EVENING -> label = v9.b_2.g(composer, 514333489,
                            R.string.settings_backup_google_drive_auto_time_evening_21, composer)
                        else -> label = v9.b_2.g(composer, 514338062,
                            R.string.settings_backup_google_drive_auto_time_night_2, composer)
                    }
                    u1.mc_2.b(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
                Unit
            }
            8 -> {
                // Case 8 shows the donor's name after a fixed emoji prefix and a space. The text
                // is padded by 12 and 6 through k_2.x and drawn in the fixed colour from
                // i3.o0_2.d.
                val donor = captured as Donor
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val text = "\ud83d\udc9b " + donor.name
                    val textModifier = androidx.compose.foundation.layout.k_2.x(baseModifier, 12f, 6f)
                    val textStyle = (composer.x(u1.gd.a) as u1.fd_2).n
                    val textWeight = o4.n.f
                    u1.mc_2.b(text, textModifier, i3.o0_2.d(4284301367L), 0L, null, textWeight, 0L, null, 0L, 0, false, 0, 0,
                        textStyle, composer, 1573296, 0, 131000)
                } else {
                    composer.y()
                }
                Unit
            }
            9 -> {
                val state = captured as AwardsUiState
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Matching uses exact, case-sensitive string equality. A contact type of
                    // 'Telegram', a null type, or any type not listed all fall through to the
                    // phone hint.
                    val hintRes = when (state.contactType) {
                        "telegram" -> R.string.awards_raffle_telegram_hint
                        "email" -> R.string.awards_raffle_email_hint
                        "viber" -> R.string.awards_raffle_viber_hint
                        "whatsapp" -> R.string.awards_raffle_whatsapp_hint
                        else -> R.string.awards_raffle_phone_hint
                    }
                    u1.mc_2.b(a.a_2.A(hintRes, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.y()
                }
                Unit
            }
            10 -> {
                // Case 10 shows a padded column with the results title. Only when results is
                // non-null does it add a block of four stats in two rows. Optional lines for the
                // published date, the policy note and winner ties follow.
                val results = captured as AwardResultsSummaryDto?
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val columnModifier = androidx.compose.foundation.layout.k_2.w(baseModifier, 16f)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(12f),
                        horizontalAlignment, composer, 6
                    )
                    val columnHash = composer.H()
                    val columnLocals = composer.C()
                    val materializedColumn = kotlin.text.p_2.C(columnModifier, composer)
                    val nodeConstructor = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeConstructor)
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
                    n2.b_2.q(materializedColumn, setModifier, composer)
                    val title = a.a_2.A(R.string.awards_results_overview, composer)
                    val localTypography = u1.gd.a
                    val titleStyle = (composer.x(localTypography) as u1.fd_2).g
                    val titleWeight = o4.n.V
                    val localColors = u1.u1_2.a
                    u1.mc_2.b(title, null, (composer.x(localColors) as u1.t1_2).a, 0L, null, titleWeight, 0L, null, 0L, 0,
                        false, 0, 0, titleStyle, composer, 1572864, 0, 131002)
                    // With null results, the stats block is skipped and N(382463222) opens a group
                    // that the shared F below closes. The same key also marks the empty branches
                    // of the policy-note and ties checks.
                    if (results != null) {
                        composer.N(420010112)
                        // The stats column is a second column nested inside the padded one, with
                        // 10-unit spacing instead of the outer 12.
                        val statsPolicy = androidx.compose.foundation.layout.b0_2.a(
                            androidx.compose.foundation.layout.j_2.g(10f),
                            horizontalAlignment, composer, 6
                        )
                        val statsHash = composer.H()
                        val statsLocals = composer.C()
                        val materializedStats = kotlin.text.p_2.C(baseModifier, composer)
                        if (composer.w() == null) {
                            n2.b_2.k()
                        }
                        composer.u()
                        if (composer.p()) {
                            composer.g(nodeConstructor)
                        } else {
                            composer.D()
                        }
                        n2.b_2.q(statsPolicy, setMeasurePolicy, composer)
                        n2.b_2.q(statsLocals, setLocals, composer)
                        if (composer.p() || composer.h() != statsHash) {
                            j0.f0_2.t(statsHash, composer, statsHash, setHash)
                        }
                        n2.b_2.q(materializedStats, setModifier, composer)
                        val firstRowModifier = androidx.compose.foundation.layout.s2_2.e(baseModifier, 1.0f)
                        val startArrangement = androidx.compose.foundation.layout.j_2.a
                        // Both stat rows start-align their children with j_2.a and pass 0 where
                        // the other branches pass 6.
                        val firstRowPolicy = androidx.compose.foundation.layout.m2_2.a(startArrangement,
                            verticalAlignment, composer, 0)
                        val firstRowHash = composer.H()
                        val firstRowLocals = composer.C()
                        val materializedFirstRow = kotlin.text.p_2.C(firstRowModifier, composer)
                        if (composer.w() == null) {
                            n2.b_2.k()
                        }
                        composer.u()
                        if (composer.p()) {
                            composer.g(nodeConstructor)
                        } else {
                            composer.D()
                        }
                        n2.b_2.q(firstRowPolicy, setMeasurePolicy, composer)
                        n2.b_2.q(firstRowLocals, setLocals, composer)
                        if (composer.p() || composer.h() != firstRowHash) {
                            j0.f0_2.t(firstRowHash, composer, firstRowHash, setHash)
                        }
                        n2.b_2.q(materializedFirstRow, setModifier, composer)
                        // In the first row, each count goes through toString and is weighted 1 via
                        // rowScope.a, so the categories and nominees stats split the row equally.
                        val categoriesCount = results.categoriesCount.toString()
                        val categoriesLabel = a.a_2.A(R.string.awards_summary_categories, composer)
                        val rowScope = androidx.compose.foundation.layout.q2_2.a
                        AwardsComposables.summaryStat(0, rowScope.a(baseModifier, 1.0f), categoriesCount, categoriesLabel,
                            composer)
                        val nomineesCount = results.nomineesCount.toString()
                        val finalistsLabel = a.a_2.A(R.string.awards_summary_finalists, composer)
                        AwardsComposables.summaryStat(0, rowScope.a(baseModifier, 1.0f), nomineesCount, finalistsLabel,
                            composer)
                        // This L follows the first row's two stats, and the second row's node step
                        // starts only after it.
                        composer.L()
                        val secondRowModifier = androidx.compose.foundation.layout.s2_2.e(baseModifier, 1.0f)
                        val secondRowPolicy = androidx.compose.foundation.layout.m2_2.a(startArrangement,
                            verticalAlignment, composer, 0)
                        val secondRowHash = composer.H()
                        val secondRowLocals = composer.C()
                        val materializedSecondRow = kotlin.text.p_2.C(secondRowModifier, composer)
                        if (composer.w() == null) {
                            n2.b_2.k()
                        }
                        composer.u()
                        if (composer.p()) {
                            composer.g(nodeConstructor)
                        } else {
                            composer.D()
                        }
                        n2.b_2.q(secondRowPolicy, setMeasurePolicy, composer)
                        n2.b_2.q(secondRowLocals, setLocals, composer)
                        if (composer.p() || composer.h() != secondRowHash) {
                            j0.f0_2.t(secondRowHash, composer, secondRowHash, setHash)
                        }
                        n2.b_2.q(materializedSecondRow, setModifier, composer)
                        // The second row pairs total votes with unique voters, again at weight 1
                        // each.
                        val totalVotes = results.totalVotes.toString()
                        val votesLabel = a.a_2.A(R.string.awards_summary_votes, composer)
                        AwardsComposables.summaryStat(0, rowScope.a(baseModifier, 1.0f), totalVotes, votesLabel, composer)
                        val uniqueVoters = results.uniqueVoters.toString()
                        val readersLabel = a.a_2.A(R.string.awards_summary_readers, composer)
                        AwardsComposables.summaryStat(0, rowScope.a(baseModifier, 1.0f), uniqueVoters, readersLabel,
                            composer)
                        // These two L calls follow the second row and then the stats column.
                        composer.L()
                        composer.L()
                    } else {
                        composer.N(382463222)
                    }
                    composer.F()
                    // When results is null, publishedAt is null too and the published line is
                    // skipped. A non-null value goes through AwardsComposables.formatPublishedAt
                    // before being placed into the awards_published_at string.
                    val publishedAt: String? = results?.publishedAt
                    if (publishedAt == null) {
                        composer.N(420909700)
                        composer.F()
                    } else {
                        composer.N(420909701)
                        val publishedText = a.a_2.B(R.string.awards_published_at,
                            arrayOf<Any?>(AwardsComposables.formatPublishedAt(publishedAt)), composer)
                        val noteStyle = (composer.x(localTypography) as u1.fd_2).l
                        u1.mc_2.b(publishedText, null, (composer.x(localColors) as u1.t1_2).s, 0L, null, null, 0L, null, 0L,
                            0, false, 0, 0, noteStyle, composer, 0, 0, 131066)
                        composer.F()
                    }
                    // Only the exact value frozen_shortlist_rank shows the policy note. Null
                    // results yield null, which never equals that string.
                    if (results?.tieBreakRule == "frozen_shortlist_rank") {
                        composer.N(421282104)
                        val policyNote = a.a_2.A(R.string.awards_result_policy_note, composer)
                        val noteStyle = (composer.x(localTypography) as u1.fd_2).l
                        u1.mc_2.b(policyNote, null, (composer.x(localColors) as u1.t1_2).s, 0L, null, null, 0L, null, 0L,
                            0, false, 0, 0, noteStyle, composer, 0, 0, 131066)
                    } else {
                        composer.N(382463222)
                    }
                    composer.F()
                    // A null results or a null count becomes 0 and hides the line. A count of 2
                    // shows the ties string formatted with 2.
                    if ((results?.winnerTiesCount ?: 0) > 0) {
                        composer.N(421625956)
                        val tiesText = a.a_2.B(R.string.awards_result_winner_ties_count,
                            arrayOf<Any?>(results?.winnerTiesCount ?: 0), composer)
                        val tiesStyle = (composer.x(localTypography) as u1.fd_2).n
                        val tiesWeight = o4.n.q
                        u1.mc_2.b(tiesText, null, (composer.x(localColors) as u1.t1_2).a, 0L, null, tiesWeight, 0L, null,
                            0L, 0, false, 0, 0, tiesStyle, composer, 1572864, 0, 131002)
                    } else {
                        composer.N(382463222)
                    }
                    composer.F()
                    // This final L follows the outer padded column's u call.
                    composer.L()
                } else {
                    composer.y()
                }
                Unit
            }
            11 -> {
                // Case 11 shows a padded column with the winners title and one row per entry
                // returned by kotlin.collections.p_2.I0 for the winners list and j0_2(3). Each row
                // holds an icon and a weighted text column, with the category title above the
                // winner's title.
                val winners = captured as ArrayList<*>
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val columnModifier = androidx.compose.foundation.layout.k_2.w(baseModifier, 16f)
                    val spacing = 10f
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(spacing),
                        horizontalAlignment, composer, 6
                    )
                    val columnHash = composer.H()
                    val columnLocals = composer.C()
                    val materializedColumn = kotlin.text.p_2.C(columnModifier, composer)
                    val columnConstructor = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(columnConstructor)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(columnPolicy, b4.l_2.f, composer)
                    n2.b_2.q(columnLocals, b4.l_2.e, composer)
                    val columnSetHash = b4.l_2.g
                    if (composer.p() || composer.h() != columnHash) {
                        j0.f0_2.t(columnHash, composer, columnHash, columnSetHash)
                    }
                    n2.b_2.q(materializedColumn, b4.l_2.d, composer)
                    val title = a.a_2.A(R.string.awards_category_winners_title, composer)
                    val titleStyle = (composer.x(u1.gd.a) as u1.fd_2).h
                    u1.mc_2.b(title, null, 0L, 0L, null, o4.n.V, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0,
                        131006)
                    // All the winner rows are emitted between N(-1956866817) and the F that
                    // follows the loop.
                    composer.N(-1956866817)
                    // The cast to List<AwardResultDto> is not checked per element. An entry of
                    // another type fails only when the loop reaches it.
                    for (dto in kotlin.collections.p_2.I0(com.google.android.gms.location.j0_2(3),
                        winners) as List<AwardResultDto>) {
                        val rowModifier = androidx.compose.foundation.layout.s2_2.e(baseModifier, 1.0f)
                        // Row children are spaced 10 apart and aligned with b3.c_2.k, whereas case
                        // 0's row uses b3.c_2.j.
                        val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                            androidx.compose.foundation.layout.j_2.g(spacing),
                            b3.c_2.k, composer, 54
                        )
                        val rowHash = composer.H()
                        val rowLocals = composer.C()
                        val materializedRow = kotlin.text.p_2.C(rowModifier, composer)
                        val nodeConstructor = b4.l_2.b
                        if (composer.w() == null) {
                            n2.b_2.k()
                        }
                        composer.u()
                        if (composer.p()) {
                            composer.g(nodeConstructor)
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
                        n2.b_2.q(materializedRow, setModifier, composer)
                        val icon = androidx.camera.core.impl.utils.f_2.A()
                        val localColors = u1.u1_2.a
                        val iconTint = (composer.x(localColors) as u1.t1_2).a
                        // The icon is fixed at 22 units and tinted with colour field a, so it
                        // keeps its size while the text column takes the rest of the row.
                        u1.r5_2.b(icon, null, androidx.compose.foundation.layout.s2_2.o(baseModifier, 22f), iconTint,
                            composer, 432, 0)
                        if (!(1.0f > 0.0)) {
                            t0.a_2.a("invalid weight; must be greater than zero")
                        }
                        // Weight 1 with fill true gives the text column all the row width left
                        // after the 22-unit icon and the 10-unit gap.
                        val element = LayoutWeightElement(1.0f, true)
                        val textColumnPolicy = androidx.compose.foundation.layout.b0_2.a(
                            androidx.compose.foundation.layout.j_2.c,
                            horizontalAlignment, composer, 0
                        )
                        val textColumnHash = composer.H()
                        val textColumnLocals = composer.C()
                        // The weight element itself is materialized as this column's modifier, so
                        // the column has no padding or size beyond its weight.
                        val materializedTextColumn = kotlin.text.p_2.C(element, composer)
                        if (composer.w() == null) {
                            n2.b_2.k()
                        }
                        composer.u()
                        if (composer.p()) {
                            composer.g(nodeConstructor)
                        } else {
                            composer.D()
                        }
                        n2.b_2.q(textColumnPolicy, setMeasurePolicy, composer)
                        n2.b_2.q(textColumnLocals, setLocals, composer)
                        if (composer.p() || composer.h() != textColumnHash) {
                            j0.f0_2.t(textColumnHash, composer, textColumnHash, setHash)
                        }
                        n2.b_2.q(materializedTextColumn, setModifier, composer)
                        val categoryTitle = dto.categoryTitle
                        val categoryStyle = (composer.x(u1.gd.a) as u1.fd_2).n
                        // The category title uses typography field n and colour field s, so it is
                        // drawn apart from the winner title below it.
                        u1.mc_2.b(categoryTitle, null, (composer.x(localColors) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 0,
                            false, 0, 0, categoryStyle, composer, 0, 0, 131066)
                        u1.mc_2.b(dto.title, null, 0L, 0L, null, o4.n.q, 0L, null, 0L, 2, false, 2, 0, null,
                            composer, 1572864, 24960, 241598)
                        // Once per winner, these L calls follow the text column and then the row,
                        // in that order.
                        composer.L()
                        composer.L()
                    }
                    composer.F()
                    composer.L()
                } else {
                    composer.y()
                }
                Unit
            }
            12 -> {
                // Case 12 shows the rank with a '#' argument passed to i_2.e, padded by 8 and 5
                // through k_2.x, in weight o4.n.V.
                val dto = captured as AwardResultDto
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    u1.mc_2.b(androidx.camera.camera2.internal.i_2.e(dto.rank, "#"),
                        androidx.compose.foundation.layout.k_2.x(baseModifier, 8f, 5f), 0L, 0L, null, o4.n.V, 0L, null, 0L,
                        0, false, 0, 0, null, composer, 1572912, 0, 262076)
                } else {
                    composer.y()
                }
                Unit
            }
            13 -> {
                // Case 13 delegates to BookFinishedUiKt.rewardGrantCard with the payload. Like
                // case 5, it has no changed-bits check.
                val payload = captured as RewardGrantPayload
                val composer = p1 as n2.v_2
                p2 as Int
                BookFinishedUiKt.rewardGrantCard(payload, composer, n2.b_2.t(1))
                Unit
            }
            // The delegating branches pass both arguments unchanged to the private helpers above.
            14 -> packIconBox(p1, p2)
            15 -> {
                // Case 15 does the same forwarding as recomposeContent, with a k0.m0_2 content.
                val content = captured as k0.m0_2
                val composer = p1 as n2.v_2
                p2 as Int
                content.a(n2.b_2.t(1), composer)
                Unit
            }
            16 -> {
                // Case 16 finds the first delimiter at or after startIndex with case-sensitive
                // matching. It reports the match as (index, 1), or null when no delimiter remains.
                // With delimiters ',' and sequence "a,b", start 0 gives (1, 1) and start 2 gives
                // null.
                val delimiters = captured as CharArray
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                val index = sequence.indexOfAny(delimiters, startIndex, false)
                val match: Pair<Int, Int>?
                if (index < 0) {
                    match = null
                } else {
                    // The second value is always 1, because each delimiter is a single Char.
                    match = Pair(index, 1)
                }
                match
            }
            17 -> {
                // Case 17 converts both RectF values through i3.o0_2.F and returns whatever
                // strategy.b returns for them, in argument order.
                val strategy = captured as l4.s0_2
                val first = p1 as RectF
                val second = p2 as RectF
                strategy.b(i3.o0_2.F(first), i3.o0_2.F(second))
            }
            18 -> labMatrixPreview(p1, p2)
            19 -> paddedIcon(p1, p2)
            20 -> {
                // Case 20 casts the Int argument but never uses it. p2 is tested against three
                // types in turn, and a value matching more than one receives each matching call,
                // in the order q_2, t3_2, i3_2.
                val tracker = captured as n2.r3_2
                p1 as Int
                if (p2 is n2.q_2) {
                    tracker.d(p2)
                }
                if (p2 is n2.t3_2) {
                    tracker.g(p2)
                }
                if (p2 is n2.i3_2) {
                    p2.c()
                }
                Unit
            }
            21 -> onSnapshotApplied(p1, p2)
            22 -> onSnapshotAppliedToChannel(p1, p2)
            23 -> launchWithDelta(p1, p2)
            // Case 24 ignores both arguments and returns the captured object itself, cast to
            // k0.c0_2. A captured value of any other type throws.
            24 -> captured as k0.c0_2
            25 -> recomposeContent(p1, p2)
            26 -> calculateSheetAnchors(p1, p2)
            27 -> recomposeContentWithDefaults(p1, p2)
            28 -> insightsStatusText(p1, p2)
            else -> {
                // The default case draws a box holding the icon for stats.format, which
                // StatisticsPanelsKt.formatIconRes picks and z.d_2.L loads, at 33 units.
                val stats = captured as FormatStats
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // The box uses alignment b3.c_2.e with false, the same policy call as
                    // packIconBox, but its modifier is baseModifier with no size.
                    val boxPolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.e, false)
                    val boxHash = composer.H()
                    val boxLocals = composer.C()
                    val materializedBox = kotlin.text.p_2.C(baseModifier, composer)
                    val nodeConstructor = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeConstructor)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(boxPolicy, b4.l_2.f, composer)
                    n2.b_2.q(boxLocals, b4.l_2.e, composer)
                    val setHash = b4.l_2.g
                    if (composer.p() || composer.h() != boxHash) {
                        j0.f0_2.t(boxHash, composer, boxHash, setHash)
                    }
                    n2.b_2.q(materializedBox, b4.l_2.d, composer)
                    // The null and default arguments leave the description and the remaining image
                    // parameters unset. Only the painter and the 33-unit size modifier are
                    // supplied.
                    androidx.camera.core.impl.utils.executor.i_2.d(
                        z.d_2.L(StatisticsPanelsKt.formatIconRes(stats.format), 0, composer),
                        null, androidx.compose.foundation.layout.s2_2.o(baseModifier, 33f), null, null, 0.0f, composer, 432,
                        120
                    )
                    // This L follows the single u call made for the box.
                    composer.L()
                } else {
                    composer.y()
                }
                Unit
            }
        }
    }
}
