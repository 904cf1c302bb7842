package com.zalnelor.fireflybookdiary.ui.calendar

import app.support.OptionSelectAction
import androidx.compose.foundation.layout.LayoutWeightElement
import app.ui.StateToggleAction
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.CommonHelpers
import com.zalnelor.fireflybookdiary.data.Reward
import com.zalnelor.fireflybookdiary.data.pro.FireflyProBillingUiState
import df.ShareImageFormat
import app.firefly.ui.NotesHeaderUi
import app.firefly.ui.RewardsUi
import app.firefly.ui.SharedComposables
import app.firefly.ui.ShelfUi
import app.firefly.ui.StateAction
import app.firefly.ui.StateClickAction
import app.firefly.ui.StateContentLambda
import app.awards.ui.ExportOptionAction
import app.calendar.LocaleStrings
import app.calendar.OptionChips
import app.export.ExportPeriod
import app.export.ExportScope
import app.export.NotesExportUi
import app.export.QuoteShareFontStyle
import app.export.QuoteShareStyle
import lf.AdaptiveIcons
import lf.IconResource
import app.message.MessageFilter
import app.message.NoteFilterUi
import app.material.c8_2
import app.material.fd_2
import app.material.gd
import app.material.h8_2
import app.material.mc_2
import v9.ComposeOutlines

/**
 * Composable content lambdas that read a single [state]; [slot] selects which content is emitted.
 */
class CalendarContentLambda(
    @JvmField val slot: Int,
    @JvmField val state: n2.g2_2
) : kh.q_2 {

    private fun exportScopeAllChip(o1: Any?, o2: Any?, o3: Any?): Any? {
        val modifier = o1 as b3.s_2
        val composer = o2 as n2.v_2
        var changed = o3 as Int
        // When bits 0x6 are both clear, the modifier's flag is filled in here: 4 if
        // composer.M(modifier) returns true, 2 otherwise.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.M(modifier)) 4 else 2
        }
        var selected = true
        // The body is skipped only when changed masked with 0x13 equals exactly 18, that is bits
        // 0x10 and 0x2 set and bit 0x1 clear. A modifier flag of 4 leaves bit 0x2 clear, so it
        // always forces the body to run.
        if (composer.E(changed and 1, (changed and 0x13) != 18)) {
            val label = a.a_2.A(R.string.notes_export_scope_all, composer)
            val st = state
            if ((st.value as ExportScope) != ExportScope.ALL) {
                selected = false
            }
            // The click action is built once, stored with composer.G and read back on later
            // passes. It keeps the [state] captured when it was first built.
            var onClick = composer.h()
            if (onClick === n2.u_2.a) {
                onClick = ExportOptionAction(24, st)
                composer.G(onClick)
            }
            // Worked example: changed shl 9 moves a modifier flag of 4 to 0x800 and a flag of 2 to
            // 0x400. Both sit inside the 0x1c00 window for the fourth argument, the modifier, and
            // 0x180 is always or-ed in.
            OptionChips.ExportScopeOption(
                label, selected, onClick as kh.a_2, modifier, false, false, composer,
                ((changed shl 9) and 0x1c00) or 0x180, 48
            )
        } else {
            composer.y()
        }
        return qg.m0_2.a
    }

    private fun exportPeriod30DaysChip(o1: Any?, o2: Any?, o3: Any?): Any? {
        val modifier = o1 as b3.s_2
        val composer = o2 as n2.v_2
        var changed = o3 as Int
        if ((changed and 6) == 0) {
            changed = changed or if (composer.M(modifier)) 4 else 2
        }
        var selected = true
        if (composer.E(changed and 1, (changed and 0x13) != 18)) {
            val label = a.a_2.A(R.string.notes_export_period_30_days, composer)
            val st = state
            if ((st.value as ExportPeriod) != ExportPeriod.LAST_30_DAYS) {
                selected = false
            }
            var onClick = composer.h()
            if (onClick === n2.u_2.a) {
                onClick = ExportOptionAction(23, st)
                composer.G(onClick)
            }
            OptionChips.ExportScopeOption(
                label, selected, onClick as kh.a_2, modifier, false, false, composer,
                ((changed shl 9) and 0x1c00) or 0x180, 48
            )
        } else {
            composer.y()
        }
        return qg.m0_2.a
    }

    private fun exportPeriodYearChip(o1: Any?, o2: Any?, o3: Any?): Any? {
        val modifier = o1 as b3.s_2
        val composer = o2 as n2.v_2
        var changed = o3 as Int
        if ((changed and 6) == 0) {
            changed = changed or if (composer.M(modifier)) 4 else 2
        }
        var selected = true
        if (composer.E(changed and 1, (changed and 0x13) != 18)) {
            val label = a.a_2.A(R.string.notes_export_period_year, composer)
            val st = state
            if ((st.value as ExportPeriod) != ExportPeriod.THIS_YEAR) {
                selected = false
            }
            var onClick = composer.h()
            if (onClick === n2.u_2.a) {
                onClick = ExportOptionAction(25, st)
                composer.G(onClick)
            }
            OptionChips.ExportScopeOption(
                label, selected, onClick as kh.a_2, modifier, false, false, composer,
                ((changed shl 9) and 0x1c00) or 0x180, 48
            )
        } else {
            composer.y()
        }
        return qg.m0_2.a
    }

    private fun awardsExplanationToggleText(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as n2.v_2
        val changed = o3 as Int
        // Without a modifier flag to track, the body is skipped only when bit 0x10 is set and bit
        // 0x1 is clear.
        if (composer.E(changed and 1, (changed and 0x11) != 16)) {
            mc_2.b(
                a.a_2.A(
                    if (state.value as Boolean) R.string.awards_explanation_collapse
                    else R.string.awards_explanation_expand,
                    composer
                ), null, 0L, 0L, null, null,
                0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
            )
        } else {
            composer.y()
        }
        return qg.m0_2.a
    }

    private fun archiveFilterToggle(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as n2.v_2
        val changed = o3 as Int
        if (composer.E(changed and 1, (changed and 0x11) != 16)) {
            // Only MessageFilter.ARCHIVE turns the toggle on; every other filter value passes
            // false.
            NoteFilterUi.NoteFilterToggle((state.value as MessageFilter) == MessageFilter.ARCHIVE, composer, 0)
        } else {
            composer.y()
        }
        return qg.m0_2.a
    }

    private fun monthlySummaryShareContent(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as n2.v_2
        val changed = o3 as Int
        if (composer.E(changed and 1, (changed and 0x11) != 16)) {
            val st: n2.q4_2 = state
            val sharing = st.value as Boolean
            val base = b3.r_2.a
            if (sharing) {
                // Each branch opens its own group key and closes it with composer.F() inside the
                // branch, so the spinner and the icon keep separate groups.
                composer.N(-1554177430)
                c8_2.a(androidx.compose.foundation.layout.s2_2.o(base, 22f), 0L, 2f, 0L, 0, 0.0f, composer, 390, 58)
                composer.F()
            } else {
                composer.N(-1553987958)
                u1.r5_2.b(ad.q0_2.t(), null, null, 0L, composer, 48, 12)
                composer.F()
            }
            val groupKey: Int
            val labelRes: Int
            // The label follows the same flag: preparing text while sharing, the action text
            // otherwise. Each label has its own group key.
            if (st.value as Boolean) {
                groupKey = -1553833826
                labelRes = R.string.monthly_summary_share_preparing
            } else {
                groupKey = -1553724799
                labelRes = R.string.monthly_summary_share_action
            }
            mc_2.b(
                ComposeOutlines.groupedString(composer, groupKey, labelRes, composer),
                androidx.compose.foundation.layout.k_2.A(base, 8f, 0.0f, 0.0f, 0.0f, 14), 0L,
                0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140
            )
        } else {
            composer.y()
        }
        return qg.m0_2.a
    }

    /**
     * Dispatches on [slot]. Slots 0 to 18 are built inline here, and 19 to 24 go to the private
     * methods above. Every other value, including negatives and anything above 24, renders the
     * yearly summary share content. Each slot casts state.value to its own fixed type, so pairing
     * a slot with a state of another type throws ClassCastException during composition.
     */
    override fun e(o1: Any?, o2: Any?, o3: Any?): Any? {
        val slot = this.slot
        val centerVertically: b3.h_2 = b3.c_2.k
        val start: b3.g_2 = b3.c_2.m
        val empty: n2.j2_2 = n2.u_2.a
        val baseModifier: b3.r_2 = b3.r_2.a
        val unit: qg.m0_2 = qg.m0_2.a
        val st = state
        when (slot) {
            0 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // Row node holding the title column and the edit button
                    val rowModifier = androidx.compose.foundation.layout.s2_2.e(baseModifier, 1.0f)
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.g,
                        centerVertically, composer, 54
                    )
                    val rowHash = composer.H()
                    val rowLocals = composer.C()
                    val rowMaterialized = kotlin.text.p_2.C(rowModifier, composer)
                    val nodeFactory = b4.l_2.b
                    // If composer.w() returns null, no node is started and NullPointerException is
                    // thrown.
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
                    // The measure policy, composition locals, hash and materialized modifier are
                    // applied in this order to the node just started. The node stays open until
                    // the composer.L() that follows its children.
                    val setMeasurePolicy = b4.l_2.f
                    n2.b_2.q(rowPolicy, setMeasurePolicy, composer)
                    val setLocals = b4.l_2.e
                    n2.b_2.q(rowLocals, setLocals, composer)
                    val setHash = b4.l_2.g
                    // The hash is written only on the composer.p() path or when the stored value
                    // differs from rowHash.
                    if (composer.p() || composer.h() != rowHash) {
                        j0.f0_2.t(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(rowMaterialized, setModifier, composer)
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Weighted column with title and subtitle
                    val element = LayoutWeightElement(1.0f, true)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.c,
                        start, composer, 0
                    )
                    val columnHash = composer.H()
                    val columnLocals = composer.C()
                    val columnMaterialized = kotlin.text.p_2.C(element, composer)
                    // The column is started inside the still-open row, so it becomes the row's
                    // first child.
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
                    val title = a.a_2.A(R.string.calendar_edit_session_title, composer)
                    val typographyLocal = gd.a
                    val titleStyle = (composer.x(typographyLocal) as fd_2).f
                    mc_2.b(
                        title, null, 0L, 0L, null, o4.n.V, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                        composer, 1572864, 0, 131006
                    )
                    val subtitle = a.a_2.A(R.string.calendar_edit_session_subtitle, composer)
                    val subtitleStyle = (composer.x(typographyLocal) as fd_2).l
                    mc_2.b(
                        subtitle, null, (composer.x(u1.u1_2.a) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, subtitleStyle, composer, 0, 0, 131066
                    )
                    // Closes the title column, so the edit button below is the row's second child.
                    composer.L()
                    var onClick = composer.h()
                    if (onClick === empty) {
                        onClick = StateToggleAction(9, st)
                        composer.G(onClick)
                    }
                    h8_2.x(
                        onClick as kh.a_2, null, false, null, null, null,
                        CalendarSingletons.editSessionButtonContent, composer, 805306374, 510
                    )
                    // Closes the row node started above.
                    composer.L()
                } else {
                    composer.y()
                }
            }

            1 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // The spinner and its 8f spacer appear only while billing is loading; the
                    // purchase label is shown in both cases.
                    if ((st.value as FireflyProBillingUiState).isLoading) {
                        // Each branch opens a group under its own key, and the single composer.F()
                        // after the if/else closes whichever one was opened. An early exit inside
                        // either branch would leave it open.
                        composer.N(1122785876)
                        c8_2.a(
                            androidx.compose.foundation.layout.s2_2.o(baseModifier, 18f),
                            (composer.x(u1.u1_2.a) as u1.t1_2).b, 2f,
                            0L, 0, 0.0f, composer, 390, 56
                        )
                        androidx.compose.foundation.layout.k_2.e(
                            androidx.compose.foundation.layout.s2_2.s(baseModifier, 8f),
                            composer
                        )
                    } else {
                        composer.N(1094224026)
                    }
                    composer.F()
                    mc_2.b(
                        a.a_2.A(R.string.calendar_share_pro_purchase_action, composer),
                        null, 0L, 0L, null, o4.n.q, 0L, null, 0L, 2, false, 1, 0, null, composer, 1572864, 24960,
                        241598
                    )
                } else {
                    composer.y()
                }
            }

            2 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // While preparing, a spinner takes the place of the share icon. The 8f spacer
                    // and the label follow in both cases.
                    if (st.value as Boolean) {
                        composer.N(-1165721686)
                        c8_2.a(
                            androidx.compose.foundation.layout.s2_2.o(baseModifier, 18f), 0L, 2f, 0L, 0, 0.0f,
                            composer, 390, 58
                        )
                        composer.F()
                    } else {
                        composer.N(-1165500594)
                        val shareIcon = ad.q0_2.t()
                        val tint = (composer.x(u1.u1_2.a) as u1.t1_2).b
                        val drawable: Int? = R.drawable.ic_firefly_share
                        AdaptiveIcons.AdaptiveIcon(
                            IconResource.Adaptive, shareIcon, null, null, drawable, 30f, 22f, tint,
                            composer, 1769862, 8
                        )
                        composer.F()
                    }
                    androidx.compose.foundation.layout.k_2.e(
                        androidx.compose.foundation.layout.s2_2.s(baseModifier, 8f),
                        composer
                    )
                    val groupKey: Int
                    val labelRes: Int
                    if (st.value as Boolean) {
                        groupKey = 1486443161
                        labelRes = R.string.calendar_share_preparing
                    } else {
                        groupKey = 1486444927
                        labelRes = R.string.calendar_share_generate_action
                    }
                    mc_2.b(
                        ComposeOutlines.groupedString(composer, groupKey, labelRes, composer), null, 0L, 0L, null,
                        null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241662
                    )
                } else {
                    composer.y()
                }
            }

            3 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // The spinner and spacer appear only while the flag is true. The catalog
                    // action label does not change with the flag.
                    if (st.value as Boolean) {
                        composer.N(-1826477751)
                        c8_2.a(
                            androidx.compose.foundation.layout.s2_2.o(baseModifier, 18f), 0L, 2f, 0L, 0, 0.0f,
                            composer, 390, 58
                        )
                        androidx.compose.foundation.layout.k_2.e(
                            androidx.compose.foundation.layout.s2_2.s(baseModifier, 8f),
                            composer
                        )
                    } else {
                        composer.N(-1888128722)
                    }
                    composer.F()
                    mc_2.b(
                        a.a_2.A(R.string.cover_submit_catalog_action, composer), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.y()
                }
            }

            4 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // A true flag shows the stop-and-save label, and false shows the start label.
                    mc_2.b(
                        a.a_2.A(
                            if (st.value as Boolean) R.string.bd36_audio_stop_save
                            else R.string.bd36_audio_start,
                            composer
                        ), null, 0L, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.y()
                }
            }

            5 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // The subtitle argument is the list size, so an empty list shows 0.
                    NotesHeaderUi.NotesHeaderIcon(
                        0, null, a.a_2.A(R.string.notes_screen_title, composer),
                        a.a_2.B(
                            R.string.qn20_book_notes_hero_subtitle,
                            arrayOf<Any?>((st.value as List<*>).size), composer
                        ),
                        composer
                    )
                } else {
                    composer.y()
                }
            }

            6 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // The shelf icon receives the list size; an empty list passes 0.
                    ShelfUi.ShelfIcon((st.value as List<*>).size, 0, composer)
                } else {
                    composer.y()
                }
            }

            7 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // Row node with the shelves header and its action button
                    val rowModifier = androidx.compose.foundation.layout.s2_2.e(baseModifier, 1.0f)
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.g(12f),
                        centerVertically, composer, 54
                    )
                    val rowHash = composer.H()
                    val rowLocals = composer.C()
                    val rowMaterialized = kotlin.text.p_2.C(rowModifier, composer)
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
                    n2.b_2.q(rowPolicy, b4.l_2.f, composer)
                    n2.b_2.q(rowLocals, b4.l_2.e, composer)
                    val setHash = b4.l_2.g
                    if (composer.p() || composer.h() != rowHash) {
                        j0.f0_2.t(rowHash, composer, rowHash, setHash)
                    }
                    n2.b_2.q(rowMaterialized, b4.l_2.d, composer)
                    val title = a.a_2.A(R.string.collections_my_shelves, composer)
                    val subtitle = a.a_2.A(R.string.home_collections_all, composer)
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The title row takes weight 1 and fills whatever width the action button
                    // leaves.
                    ShelfUi.ShelfTitleRow(0, 0, LayoutWeightElement(1.0f, true), title, subtitle, composer)
                    var onClick = composer.h()
                    if (onClick === empty) {
                        onClick = StateAction(19, st)
                        composer.G(onClick)
                    }
                    h8_2.b(
                        onClick as kh.a_2, null, false, b1.e_2.b(16f), null, null, null, null,
                        SharedComposables.shelfHeaderButtonContent, composer, 805306374,
                        502
                    )
                    composer.L()
                } else {
                    composer.y()
                }
            }

            8 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    ShelfUi.ShelfBackground(!kotlin.text.o_2.h0(st.value as String), composer, 0)
                } else {
                    composer.y()
                }
            }

            9 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // The subtitle count is the list size, so an empty list shows 0.
                    ShelfUi.ShelfTitleRow(
                        0, 4, null,
                        a.a_2.A(R.string.dashboard_shelf_firefly_picks, composer),
                        a.a_2.B(
                            R.string.dashboard_shelf_firefly_picks_subtitle,
                            arrayOf<Any?>((st.value as List<*>).size), composer
                        ),
                        composer
                    )
                } else {
                    composer.y()
                }
            }

            10 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // The continue label is resolved for the locale string held in [state], not
                    // through the plain resource lookup the other slots use.
                    val label = LocaleStrings.localizedStringResource(
                        R.string.language_selection_continue,
                        st.value as String, arrayOf<Any?>(), composer, 0
                    )
                    val labelStyle = (composer.x(gd.a) as fd_2).h
                    mc_2.b(
                        label, null, 0L, 0L, null, o4.n.V, 0L, null, 0L, 0, false, 0, 0, labelStyle,
                        composer, 1572864, 0, 131006
                    )
                } else {
                    composer.y()
                }
            }

            11 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // The flag drives both the spinner with its 10f spacer and the choice between
                    // the checking and activate labels.
                    if (st.value as Boolean) {
                        composer.N(-2104602134)
                        c8_2.a(
                            androidx.compose.foundation.layout.s2_2.o(baseModifier, 18f), 0L, 2f, 0L, 0, 0.0f,
                            composer, 390, 58
                        )
                        androidx.compose.foundation.layout.k_2.e(
                            androidx.compose.foundation.layout.s2_2.s(baseModifier, 10f),
                            composer
                        )
                    } else {
                        composer.N(-2113630605)
                    }
                    composer.F()
                    mc_2.b(
                        a.a_2.A(
                            if (st.value as Boolean) R.string.p52_10_access_code_checking_action
                            else R.string.p52_access_code_activate_action,
                            composer
                        ), null, 0L,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.y()
                }
            }

            12 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // Unlike the option chips, this action is also rebuilt whenever composer.M(st)
                    // reports a different state, not only on the first pass.
                    val stateChanged = composer.M(st)
                    var onClick = composer.h()
                    if (stateChanged || onClick === empty) {
                        onClick = StateClickAction(19, st)
                        composer.G(onClick)
                    }
                    h8_2.j(
                        onClick as kh.a_2, androidx.compose.foundation.layout.s2_2.c(baseModifier, 1.0f), false,
                        null, null, SharedComposables.fullHeightButtonContent, composer, 1572912, 60
                    )
                } else {
                    composer.y()
                }
            }

            13 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // Each entry gets its own remembered click action, rebuilt when composer.j
                    // reports a different ordinal at this loop position.
                    for (font in QuoteShareFontStyle.entries) {
                        val ordinal = font.ordinal
                        val groupKey: Int
                        val labelRes: Int
                        // Labels exist only for ordinals 0 to 2. A fourth QuoteShareFontStyle
                        // entry makes this loop throw from missingBranch on its first composition.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    throw ComposeOutlines.missingBranch(-1465895185, composer)
                                }
                                groupKey = -1465888925
                                labelRes = R.string.quote_share_font_soft
                            } else {
                                groupKey = -1465891387
                                labelRes = R.string.quote_share_font_modern
                            }
                        } else {
                            groupKey = -1465893946
                            labelRes = R.string.quote_share_font_classic
                        }
                        val label = ComposeOutlines.groupedString(composer, groupKey, labelRes, composer)
                        // Exactly one chip is selected when [state] holds one of the entries,
                        // because the comparison is by equality with each entry in turn.
                        val selected = (st.value as QuoteShareFontStyle) == font
                        val fontChanged = composer.j(font.ordinal)
                        var onClick = composer.h()
                        if (fontChanged || onClick === empty) {
                            onClick = OptionSelectAction(21, font, st)
                            composer.G(onClick)
                        }
                        OptionChips.ExportScopeOption(label, selected, onClick as kh.a_2, null, false, false, composer, 0, 56)
                    }
                } else {
                    composer.y()
                }
            }

            14 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    for (format in ShareImageFormat.entries) {
                        // Any format other than PNG gets the "JPEG" label, including any
                        // ShareImageFormat entry added later.
                        val label = if (format == ShareImageFormat.PNG) "PNG" else "JPEG"
                        val selected = (st.value as ShareImageFormat) == format
                        val formatChanged = composer.j(format.ordinal)
                        var onClick = composer.h()
                        if (formatChanged || onClick === empty) {
                            onClick = OptionSelectAction(22, format, st)
                            composer.G(onClick)
                        }
                        OptionChips.ExportScopeOption(label, selected, onClick as kh.a_2, null, false, false, composer, 0, 56)
                    }
                } else {
                    composer.y()
                }
            }

            15 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    for (quoteStyle in QuoteShareStyle.entries) {
                        val ordinal = quoteStyle.ordinal
                        val groupKey: Int
                        val labelRes: Int
                        // Labels exist only for ordinals 0 to 4. A sixth QuoteShareStyle entry
                        // makes this loop throw from missingBranch.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        if (ordinal != 4) {
                                            throw ComposeOutlines.missingBranch(-447327954, composer)
                                        }
                                        groupKey = -447317106
                                        labelRes = R.string.quote_share_style_night
                                    } else {
                                        groupKey = -447319539
                                        labelRes = R.string.quote_share_style_warm
                                    }
                                } else {
                                    groupKey = -447321970
                                    labelRes = R.string.quote_share_style_light
                                }
                            } else {
                                groupKey = -447324403
                                labelRes = R.string.quote_share_style_dark
                            }
                        } else {
                            groupKey = -447326896
                            labelRes = R.string.quote_share_style_minimal
                        }
                        val label = ComposeOutlines.groupedString(composer, groupKey, labelRes, composer)
                        val selected = (st.value as QuoteShareStyle) == quoteStyle
                        val styleChanged = composer.j(quoteStyle.ordinal)
                        var onClick = composer.h()
                        if (styleChanged || onClick === empty) {
                            onClick = OptionSelectAction(20, quoteStyle, st)
                            composer.G(onClick)
                        }
                        OptionChips.ExportScopeOption(label, selected, onClick as kh.a_2, null, false, false, composer, 0, 56)
                    }
                } else {
                    composer.y()
                }
            }

            16 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // Column of reward rows, two rewards per row
                    val columnModifier = androidx.compose.foundation.layout.k_2.x(
                        androidx.compose.foundation.layout.s2_2.e(baseModifier, 1.0f), 16f, 4f
                    )
                    val spacing = 12f
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(spacing),
                        start, composer, 6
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
                    n2.b_2.q(columnPolicy, b4.l_2.f, composer)
                    n2.b_2.q(columnLocals, b4.l_2.e, composer)
                    val setHash = b4.l_2.g
                    if (composer.p() || composer.h() != columnHash) {
                        j0.f0_2.t(columnHash, composer, columnHash, setHash)
                    }
                    n2.b_2.q(columnMaterialized, b4.l_2.d, composer)
                    // This group spans every row and closes at the composer.F() just before the
                    // column node ends. An empty list emits the column with no rows.
                    composer.N(-1055530669)
                    // Rewards are paired two per row: seven rewards give rows of 2, 2, 2 and 1.
                    val rows = kotlin.collections.p_2.g0(st.value as List<*>, 2)
                    val size = rows.size
                    var index = 0
                    while (index < size) {
                        val item = rows.get(index)
                        index++
                        val row = item as List<*>
                        val rowModifier = androidx.compose.foundation.layout.k_2.o(
                            androidx.compose.foundation.layout.s2_2.e(baseModifier, 1.0f),
                            androidx.compose.foundation.layout.t1_2.Max
                        )
                        val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                            androidx.compose.foundation.layout.j_2.g(spacing),
                            b3.c_2.j, composer, 6
                        )
                        val rowHash = composer.H()
                        val rowLocals = composer.C()
                        val rowMaterialized = kotlin.text.p_2.C(rowModifier, composer)
                        val rowFactory = b4.l_2.b
                        if (composer.w() == null) {
                            n2.b_2.k()
                            throw NullPointerException()
                        }
                        composer.u()
                        if (composer.p()) {
                            composer.g(rowFactory)
                        } else {
                            composer.D()
                        }
                        n2.b_2.q(rowPolicy, b4.l_2.f, composer)
                        n2.b_2.q(rowLocals, b4.l_2.e, composer)
                        val setRowHash = b4.l_2.g
                        if (composer.p() || composer.h() != rowHash) {
                            j0.f0_2.t(rowHash, composer, rowHash, setRowHash)
                        }
                        // The row's materialized modifier and its setter are handed to this call
                        // together with the row's rewards. The composer.F() after the loop is its
                        // matching close.
                        val iterator: Iterator<*> = CommonHelpers.beginRowItems(
                            composer, rowMaterialized, b4.l_2.d, -24082166,
                            row
                        )
                        while (iterator.hasNext()) {
                            val reward = iterator.next() as Reward
                            if (!(1.0f > 0.0)) {
                                t0.a_2.a("invalid weight; must be greater than zero")
                            }
                            // Weighted box that stretches to the row height
                            val cellModifier = LayoutWeightElement(
                                if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f,
                                true
                            ).D(androidx.compose.foundation.layout.s2_2.b)
                            val boxPolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.a, false)
                            val boxHash = composer.H()
                            val boxLocals = composer.C()
                            val boxMaterialized = kotlin.text.p_2.C(cellModifier, composer)
                            val boxFactory = b4.l_2.b
                            if (composer.w() == null) {
                                n2.b_2.k()
                                throw NullPointerException()
                            }
                            composer.u()
                            if (composer.p()) {
                                composer.g(boxFactory)
                            } else {
                                composer.D()
                            }
                            n2.b_2.q(boxPolicy, b4.l_2.f, composer)
                            n2.b_2.q(boxLocals, b4.l_2.e, composer)
                            val setBoxHash = b4.l_2.g
                            if (composer.p() || composer.h() != boxHash) {
                                j0.f0_2.t(boxHash, composer, boxHash, setBoxHash)
                            }
                            n2.b_2.q(boxMaterialized, b4.l_2.d, composer)
                            // Each card sits in its own box node, which composer.L() closes before
                            // the next reward starts.
                            RewardsUi.RewardCard(reward, composer, 0)
                            composer.L()
                        }
                        composer.F()
                        // Only a one-item row gets the weighted spacer. With weight 1 on both the
                        // card and the spacer, that single card keeps half the width instead of
                        // filling the row.
                        if (row.size == 1) {
                            composer.N(-24072720)
                            if (!(1.0f > 0.0)) {
                                t0.a_2.a("invalid weight; must be greater than zero")
                            }
                            // Fills the empty second cell of an odd last row
                            androidx.compose.foundation.layout.k_2.e(
                                LayoutWeightElement(
                                    if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true
                                ), composer
                            )
                        } else {
                            composer.N(-758955731)
                        }
                        composer.F()
                        // Closes the row node; rows and boxes are closed in reverse order of
                        // opening.
                        composer.L()
                    }
                    composer.F()
                    composer.L()
                } else {
                    composer.y()
                }
            }

            17 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // The count is converted with toInt: 3.9 becomes 3, and a Long outside the Int
                    // range keeps only its low 32 bits.
                    u1.r5_2.b(org.jsoup.helper.j_2.x(), null, null, 0L, composer, 48, 12)
                    androidx.compose.foundation.layout.k_2.e(
                        androidx.compose.foundation.layout.s2_2.s(baseModifier, 8f),
                        composer
                    )
                    mc_2.b(
                        a.a_2.B(
                            R.string.pack_open_another,
                            arrayOf<Any?>((st.value as Number).toInt()), composer
                        ), null, 0L, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.y()
                }
            }

            18 -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    NotesExportUi.NotesExportPreview(
                        a.a_2.A(R.string.notes_export_period_title, composer),
                        a.a_2.A(R.string.notes_export_period_subtitle, composer), null,
                        w2.p_2.d(185636873, StateContentLambda(24, st), composer), composer, 3072, 4
                    )
                } else {
                    composer.y()
                }
            }

            19 -> return exportScopeAllChip(o1, o2, o3)
            20 -> return exportPeriod30DaysChip(o1, o2, o3)
            21 -> return exportPeriodYearChip(o1, o2, o3)
            22 -> return awardsExplanationToggleText(o1, o2, o3)
            23 -> return archiveFilterToggle(o1, o2, o3)
            24 -> return monthlySummaryShareContent(o1, o2, o3)

            else -> {
                val composer = o2 as n2.v_2
                val changed = o3 as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    // This branch mirrors monthlySummaryShareContent with the yearly strings and
                    // its own group keys.
                    val sharing = st.value as Boolean
                    val base = b3.r_2.a
                    if (sharing) {
                        composer.N(1270784500)
                        c8_2.a(androidx.compose.foundation.layout.s2_2.o(base, 22f), 0L, 2f, 0L, 0, 0.0f, composer, 390, 58)
                        composer.F()
                    } else {
                        composer.N(1270906702)
                        u1.r5_2.b(ad.q0_2.t(), null, null, 0L, composer, 48, 12)
                        composer.F()
                    }
                    val groupKey: Int
                    val labelRes: Int
                    if (st.value as Boolean) {
                        groupKey = 1271060803
                        labelRes = R.string.yearly_summary_share_preparing
                    } else {
                        groupKey = 1271168838
                        labelRes = R.string.yearly_summary_share_action
                    }
                    mc_2.b(
                        ComposeOutlines.groupedString(composer, groupKey, labelRes, composer),
                        androidx.compose.foundation.layout.k_2.A(base, 8f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140
                    )
                } else {
                    composer.y()
                }
            }
        }
        return unit
    }
}
